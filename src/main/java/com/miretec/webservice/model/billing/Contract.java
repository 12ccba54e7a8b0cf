/*
 * Carries one contract's data as a serializable bean: the restaurant it belongs to, its contract
 * and sales-force numbers, its Plan, four dates, a responsible name and a renegotiation indicator.
 * Every accessor stores or returns the given reference unchanged and nothing checks values, so
 * callers must do any validation, such as keeping the end date after the initial date.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;
import java.util.Date;

public class Contract implements Serializable {

    /**
     * This fixed id keeps serialized Contract instances readable after compatible edits to the
     * class. Changing it makes older serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2594733644115895850L;

    private Long restaurantId;
    private Long contractNumber;
    private String salesForceNumber;
    /**
     * Plan must itself be serializable, or serializing a Contract with a non-null plan throws
     * NotSerializableException.
     */
    private Plan contractPlan;
    /**
     * The Date objects are shared, not copied, so mutating a returned date changes this contract's
     * state.
     */
    private Date initialDate;
    private Date endDate;
    private Date activateDate;
    private Date createDate;
    private String responsibleName;
    /**
     * The indicator is a free String, and no allowed values are defined or checked here.
     */
    private String renegotiationIndicator;

    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Long getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Long contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getSalesForceNumber() {
        return salesForceNumber;
    }

    public void setSalesForceNumber(String salesForceNumber) {
        this.salesForceNumber = salesForceNumber;
    }

    public Plan getContractPlan() {
        return contractPlan;
    }

    public void setContractPlan(Plan contractPlan) {
        this.contractPlan = contractPlan;
    }

    public Date getInitialDate() {
        return initialDate;
    }

    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getActivateDate() {
        return activateDate;
    }

    public void setActivateDate(Date activateDate) {
        this.activateDate = activateDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    public String getRenegotiationIndicator() {
        return renegotiationIndicator;
    }

    public void setRenegotiationIndicator(String renegotiationIndicator) {
        this.renegotiationIndicator = renegotiationIndicator;
    }

}
