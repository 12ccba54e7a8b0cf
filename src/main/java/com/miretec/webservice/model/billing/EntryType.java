/*
 * Describes one entry type as a serializable bean: an id, a description, a neoCode, an integration
 * code and a fiscal flag, with plain accessors and no validation.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;

public class EntryType implements Serializable {

    private static final long serialVersionUID = -8093088690175948407L;

    private Integer idEntryType;
    private String description;
    /**
     * neoCode is numeric while integrationCode is free text; both stay null until set.
     */
    private Integer neoCode;
    private String integrationCode;
    /**
     * fiscal is a boxed Boolean, so null marks an unset flag, and unboxing it into a boolean
     * throws NullPointerException.
     */
    private Boolean fiscal;

    public Integer getIdEntryType() {
        return idEntryType;
    }

    public void setIdEntryType(Integer idEntryType) {
        this.idEntryType = idEntryType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getNeoCode() {
        return neoCode;
    }

    public void setNeoCode(Integer neoCode) {
        this.neoCode = neoCode;
    }

    public String getIntegrationCode() {
        return integrationCode;
    }

    public void setIntegrationCode(String integrationCode) {
        this.integrationCode = integrationCode;
    }

    public Boolean getFiscal() {
        return fiscal;
    }

    public void setFiscal(Boolean fiscal) {
        this.fiscal = fiscal;
    }

}
