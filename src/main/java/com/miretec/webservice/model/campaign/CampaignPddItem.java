/*
 * Carries one order item as a serializable bean: an id, a dish code, a note, a quantity, a unit
 * value, an addition and a discount as BigDecimal, an indicator string, and the campaign code and
 * description attached to it. Every field is null until set, and nothing here computes totals.
 */
package com.miretec.webservice.model.campaign;

import java.io.Serializable;
import java.math.BigDecimal;

public class CampaignPddItem implements Serializable {
    private static final long serialVersionUID = 184375637218275154L;

    private Integer frnId;
    private String codDish;
    private String obs;
    /**
     * Amounts are BigDecimal so sums stay exact. Compare them with compareTo, because equals also
     * weighs scale: new BigDecimal("2.0") and new BigDecimal("2.00") are not equal but compare as
     * 0.
     */
    private BigDecimal qty;
    private BigDecimal unitValue;
    private BigDecimal addition;
    private String indFatherSon;
    private String campaignDescription;
    private String campaignCode;

    /**
     * Kept apart from the other amounts, and no total is derived here. Code that combines qty,
     * unitValue, addition and discount has to handle any of them being null.
     */
    private BigDecimal discount;

    public Integer getFrnId() {
        return frnId;
    }

    public void setFrnId(Integer frnId) {
        this.frnId = frnId;
    }

    public String getCodDish() {
        return codDish;
    }

    public void setCodDish(String codDish) {
        this.codDish = codDish;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(BigDecimal unitValue) {
        this.unitValue = unitValue;
    }

    public BigDecimal getAddition() {
        return addition;
    }

    public void setAddition(BigDecimal addition) {
        this.addition = addition;
    }

    public String getIndFatherSon() {
        return indFatherSon;
    }

    public void setIndFatherSon(String indFatherSon) {
        this.indFatherSon = indFatherSon;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
