/*
 * Describes one campaign rule as a serializable bean: the campaign and effect number it belongs
 * to, a rule type, a comparison operator with the value to compare, a logical condition and a
 * trigger flag. The type, operator and logical condition are stored as Strings, and the nested
 * enums list the texts they are matched against.
 */
package com.miretec.webservice.model.campaign;

import java.io.Serializable;

public class CampaignRule implements Serializable {
    private static final long serialVersionUID = 5339009064273447051L;
    private Long campaignId;
    /**
     * Stored as a String, unlike the Long effectNumber of CampaignEffect.
     */
    private String effectNumber;
    private String comparisonCondition;
    /**
     * Held as a String for every rule type, and nothing here parses it.
     */
    private String valueToCompare;

    /**
     * A Boolean, so it can be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean useTrigger;
    private String type;
    private String logicalCondition;

    public void setValueToCompare(String valueToCompare) {
        this.valueToCompare = valueToCompare;
    }

    public String getValueToCompare() {
        return valueToCompare;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUseTrigger(Boolean useTrigger) {
        this.useTrigger = useTrigger;
    }

    public Boolean getUseTrigger() {
        return useTrigger;
    }

    /**
     * This accessor pair reads and writes campaignId despite its name.
     */
    public void setIdCampanha(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Long getIdCampanha() {
        return campaignId;
    }

    /**
     * This accessor pair reads and writes the effectNumber field despite its name.
     */
    public void setNumRule(String effectNumber) {
        this.effectNumber = effectNumber;
    }

    public String getNumRule() {
        return effectNumber;
    }

    public String getLogicalCondition() {
        return logicalCondition;
    }

    public void setLogicalCondition(String logicalCondition) {
        this.logicalCondition = logicalCondition;
    }

    public String getComparisonCondition() {
        return comparisonCondition;
    }

    public void setComparisonCondition(String comparisonCondition) {
        this.comparisonCondition = comparisonCondition;
    }

    /**
     * getText returns the stored string, and OR returns "OU", which differs from the constant
     * name, so valueOf cannot read these texts.
     */
    public enum LogicalCondition {
        AND("E"),
        OR("OU");

        private String text;

        LogicalCondition(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * getText returns the operator symbol, so GREATER_OR_EQUAL returns ">=". Only IN has a text
     * equal to its constant name.
     */
    public enum ComparisonCondition {
        GREATER_OR_EQUAL(">="),
        LESS_OR_EQUAL("<="),
        EQUAL("="),
        NOT_EQUAL("!="),
        GREATER(">"),
        LESS("<"),
        IN("IN");

        private String text;

        ComparisonCondition(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Most codes use spaces where the constant name has underscores. HAS_DGWT, CPF_LIMIT,
     * USER_LIST and WITH_PROMO keep their underscores, so only these four survive
     * Type.valueOf(code), and the others must be matched by getCode.
     */
    public enum Type {
        FIRST_ORDER("FIRST ORDER"),
        FIRST_FRN_ORDER("FIRST FRN ORDER"),
        FIRST_APP_ORDER("FIRST APP ORDER"),

        HAS_DIA("HAS DIA"),
        HAS_COMPL("HAS COMPL"),
        HAS_GROUP("HAS GROUP"),
        HAS_ITEM("HAS ITEM"),
        HAS_TOGO("HAS TOGO"),
        HAS_MIN("HAS MIN"),
        REPET_CMP("REPET CMP"),
        HAS_BAIRRO("HAS BAIRRO"),
        HAS_FRNID("HAS FRNID"),
        PDD_MULTP("PDD MULTP"),
        HAS_SITE("HAS SITE"),
        HAS_VLRPDD("HAS VLRPDD"),
        HAS_VLRTX("HAS VLRTX"),
        HAS_EMP("HAS EMP"),
        HAS_HORA("HAS HORA"),
        HAS_PGTO("HAS PGTO"),
        HAS_DGWT("HAS_DGWT"),
        CPF_LIMIT("CPF_LIMIT"),
        USER_LIST("USER_LIST"),
        WITH_PROMO("WITH_PROMO");

        private String code;

        Type(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
