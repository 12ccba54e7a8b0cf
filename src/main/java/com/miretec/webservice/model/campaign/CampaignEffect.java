/*
 * Holds one campaign effect as a serializable bean: the campaign and effect number it belongs to,
 * the effect type code and amount, and the item and garnish identifiers it points at. The
 * identifiers come in two independent sets, plain fields and fields with a "Value" suffix. Every
 * field starts null and changes only through its setter, and nothing here validates or links them.
 * The nested Type enum pairs each effect type constant with its stored code string.
 */
package com.miretec.webservice.model.campaign;

import java.io.Serializable;
import java.math.BigDecimal;

public class CampaignEffect implements Serializable {
    /**
     * Keep this number fixed so that serialized instances stay readable, because changing it makes
     * deserializing older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6390818861402809018L;
    private String indTriggerItem;
    private Long numAction;

    /**
     * campaignId and effectNumber are Long here, while CampaignRule keeps its effect number as a
     * String, so matching the two needs a conversion.
     */
    private Long campaignId;
    private Long effectNumber;
    /**
     * Stored as a String rather than a Type, and nothing in this class checks it against the Type
     * codes, so an unknown code is kept as given.
     */
    private String campaignTypeEffectCode;
    /**
     * May be null until set, so any arithmetic on it has to check for null first.
     */
    private BigDecimal effectValue;
    /**
     * The "Value" fields form a second set alongside itemIdFrn, itemCode, garnishTypeCode,
     * garnishIdFrn and garnishCode below, and each set is written and read on its own. The garnish
     * id here is named frnGarnishIdValue, not garnishIdFrnValue as in CampaignTrigger.
     */
    private String itemIdFrnValue;
    private String itemCodeValue;
    private String garnishTypeCodeValue;
    private String frnGarnishIdValue;
    private String garnishCodeValue;

    private String itemIdFrn;
    private String itemCode;
    private String garnishTypeCode;
    private String garnishIdFrn;
    private String garnishCode;

    private String notProductDesc;

    public void setIndTriggerItem(String indTriggerItem) {
        this.indTriggerItem = indTriggerItem;
    }

    public String getIndTriggerItem() {
        return indTriggerItem;
    }

    public void setNumAction(Long numAction) {
        this.numAction = numAction;
    }

    public Long getNumAction() {
        return numAction;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Long getEffectNumber() {
        return effectNumber;
    }

    public void setEffectNumber(Long effectNumber) {
        this.effectNumber = effectNumber;
    }

    public String getCampaignTypeEffectCode() {
        return campaignTypeEffectCode;
    }

    public void setCampaignTypeEffectCode(String campaignTypeEffectCode) {
        this.campaignTypeEffectCode = campaignTypeEffectCode;
    }

    public BigDecimal getEffectValue() {
        return effectValue;
    }

    public void setEffectValue(BigDecimal effectValue) {
        this.effectValue = effectValue;
    }

    public String getItemIdFrn() {
        return itemIdFrn;
    }

    public void setItemIdFrn(String itemIdFrn) {
        this.itemIdFrn = itemIdFrn;
    }

    public String getGarnishIdFrn() {
        return garnishIdFrn;
    }

    public void setGarnishIdFrn(String garnishIdFrn) {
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

    public String getFrnGarnishIdValue() {
        return frnGarnishIdValue;
    }

    public void setFrnGarnishIdValue(String frnGarnishIdValue) {
        this.frnGarnishIdValue = frnGarnishIdValue;
    }

    public String getGarnishCodeValue() {
        return garnishCodeValue;
    }

    public void setGarnishCodeValue(String garnishCodeValue) {
        this.garnishCodeValue = garnishCodeValue;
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

    public String getNotProductDesc() {
        return notProductDesc;
    }

    public void setNotProductDesc(String notProductDesc) {
        this.notProductDesc = notProductDesc;
    }

    /**
     * Each code uses spaces where the constant name has underscores, so DSC_PER_ITEM has the code
     * "DSC PER ITEM". Type.valueOf on a stored code therefore throws IllegalArgumentException, and
     * the constant has to be found by comparing getCode.
     */
    public enum Type {
        DSC_FIX_TPOCOMP("DSC FIX TPOCOMP"),
        VLR_FIX_TAXAENT("VLR FIX TAXAENT"),
        MSG_BRINDE("MSG BRINDE"),

        DSC_PER_PDD("DSC PER PDD"),
        DSC_FIX_PDD("DSC FIX PDD"),

        DSC_PER_ITEM("DSC PER ITEM"),
        DSC_FIX_ITEM("DSC FIX ITEM"),

        DSC_PER_COMP("DSC PER COMP"),
        DSC_FIX_COMP("DSC FIX COMP"),

        ADD_ITM_DESCPER("ADD ITM DESCPER"),
        ADD_ITM_DESCFIX("ADD ITM DESCFIX"),
        ADD_ITEM("ADD ITEM"),

        ADD_DSC_TO_ITEM("ADD DSC TO ITEM"),
        ADD_RULE_2_ITEM("ADD RULE 2 ITEM"),

        VLR_FIX_TPOCOMP("VLR FIX TPOCOMP"),

        ALTER_CREDIT("ALTER CREDIT"),

        DSC_FIX_PED("DSC FIX PED"),
        DSC_PER_PED("DSC PER PED"),

        TAXAENT_GRATIS("TAXAENT GRATIS");

        /**
         * Set once by the constructor and with no setter, so each constant's code stays as
         * declared.
         */
        private String code;

        Type(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
