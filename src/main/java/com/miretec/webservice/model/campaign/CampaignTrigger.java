/*
 * Holds one campaign trigger as a serializable bean: the campaign it belongs to, a trigger number,
 * and the item and garnish identifiers it refers to. Each identifier is kept both as a plain field
 * and as a matching "Value" field. All fields start null and change only through setters.
 */
package com.miretec.webservice.model.campaign;

import java.io.Serializable;

public class CampaignTrigger implements Serializable {
    private static final long serialVersionUID = -5098320659038788982L;
    /**
     * A Long, like CampaignEffect.campaignId, so compare the two with equals rather than ==, since
     * == tests identity for Long values outside the small cached range.
     */
    private Long campaignId;
    /**
     * A String, so any ordering by it is textual, and "10" would sort before "9".
     */
    private String triggerNum;
    private String itemIdFrn;
    private String itemCode;
    private String garnishTypeCode;
    /**
     * A Long here, while CampaignEffect keeps garnishIdFrn as a String and garnishIdFrnValue below
     * is a String. Matching them needs a conversion, and a null must be checked before unboxing.
     */
    private Long garnishIdFrn;
    private String garnishCode;

    /**
     * A second set of identifiers, independent of the fields above, so setting one set leaves the
     * other unchanged.
     */
    private String itemIdFrnValue;
    private String itemCodeValue;
    private String garnishTypeCodeValue;
    private String garnishIdFrnValue;
    private String garnishCodeValue;

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getTriggerNum() {
        return triggerNum;
    }

    public void setTriggerNum(String triggerNum) {
        this.triggerNum = triggerNum;
    }

    public String getItemIdFrn() {
        return itemIdFrn;
    }

    public void setItemIdFrn(String itemIdFrn) {
        this.itemIdFrn = itemIdFrn;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getGarnishTypeCode() {
        return garnishTypeCode;
    }

    public void setGarnishTypeCode(String garnishTypeCode) {
        this.garnishTypeCode = garnishTypeCode;
    }

    public Long getGarnishIdFrn() {
        return garnishIdFrn;
    }

    public void setGarnishIdFrn(Long garnishIdFrn) {
        this.garnishIdFrn = garnishIdFrn;
    }

    public String getGarnishCode() {
        return garnishCode;
    }

    public void setGarnishCode(String garnishCode) {
        this.garnishCode = garnishCode;
    }

    public String getItemIdFrnValue() {
        return itemIdFrnValue;
    }

    public void setItemIdFrnValue(String itemIdFrnValue) {
        this.itemIdFrnValue = itemIdFrnValue;
    }

    public String getItemCodeValue() {
        return itemCodeValue;
    }

    public void setItemCodeValue(String itemCodeValue) {
        this.itemCodeValue = itemCodeValue;
    }

    public String getGarnishTypeCodeValue() {
        return garnishTypeCodeValue;
    }

    public void setGarnishTypeCodeValue(String garnishTypeCodeValue) {
        this.garnishTypeCodeValue = garnishTypeCodeValue;
    }

    public String getGarnishIdFrnValue() {
        return garnishIdFrnValue;
    }

    public void setGarnishIdFrnValue(String garnishIdFrnValue) {
        this.garnishIdFrnValue = garnishIdFrnValue;
    }

    public String getGarnishCodeValue() {
        return garnishCodeValue;
    }

    public void setGarnishCodeValue(String garnishCodeValue) {
        this.garnishCodeValue = garnishCodeValue;
    }


}
