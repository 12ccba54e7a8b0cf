/*
 * Represents one invoice for a company and restaurant in a given year and month, holding its
 * amounts, lifecycle dates, status, logs, external invoices and billets. Every accessor stores or
 * returns the given object as is, including the three lists, so a caller that modifies a returned
 * list modifies this invoice. Nothing here ties the fields together: status, parsedStatus, value
 * and paidValue are each set independently, so keeping them consistent is up to the code that
 * fills the bean. It does not implement Serializable.
 */
package com.miretec.webservice.model.billing;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Invoice {
    
    private Integer idInvoice;
    private Integer companyId;
    private Integer restaurantId;
    private Integer year;
    private Integer month;
    /**
     * value and paidValue are separate amounts. No code here derives one from the other or checks
     * paidValue against value, and both stay null until set.
     */
    private BigDecimal value;
    private BigDecimal paidValue;
    private Date closingDate;
    private Date sentDate;
    /**
     * The expiration, expected expiration and payment dates are independent fields with no
     * ordering checks between them; each Date is stored and returned as the same mutable object.
     */
    private Date expirationDate;
    private Date expectedExpirationDate;
    private Date paymentDate;
    private InvoiceStatusEnum status;

    /**
     * The list fields stay null until a setter is called, so reading code must handle null as well
     * as an empty list.
     */
    private List<InvoiceLog> invoiceLogs;

    private List<ExternalInvoice> externalInvoices;

    private List<Billet> billets;

    /**
     * parsedStatus is a free String kept apart from status. Setting status does not update it, so
     * callers must fill it themselves.
     */
    private String parsedStatus;

    public Integer getIdInvoice() {
        return idInvoice;
    }

    public void setIdInvoice(final Integer idInvoice) {
        this.idInvoice = idInvoice;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(final Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(final Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(final Integer month) {
        this.month = month;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(final BigDecimal value) {
        this.value = value;
    }

    public Date getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(final Date closingDate) {
        this.closingDate = closingDate;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(final Date sentDate) {
        this.sentDate = sentDate;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(final Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public BigDecimal getPaidValue() {
        return paidValue;
    }

    public void setPaidValue(BigDecimal paidValue) {
        this.paidValue = paidValue;
    }

    public InvoiceStatusEnum getStatus() {
        return status;
    }

    public void setStatus(InvoiceStatusEnum status) {
        this.status = status;
    }

    public List<InvoiceLog> getInvoiceLogs() {
        return invoiceLogs;
    }

    public void setInvoiceLogs(List<InvoiceLog> invoiceLogs) {
        this.invoiceLogs = invoiceLogs;
    }

    public List<ExternalInvoice> getExternalInvoices() {
        return externalInvoices;
    }

    public void setExternalInvoices(List<ExternalInvoice> externalInvoices) {
        this.externalInvoices = externalInvoices;
    }

    public List<Billet> getBillets() {
        return billets;
    }

    public void setBillets(List<Billet> billets) {
        this.billets = billets;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }
    
    public Date getExpectedExpirationDate() {
        return expectedExpirationDate;
    }
    
    public void setExpectedExpirationDate(Date expectedExpirationDate) {
        this.expectedExpirationDate = expectedExpirationDate;
    }

    public void setParsedStatus(String parsedStatus) {
        this.parsedStatus = parsedStatus;
    }
    
    public String getParsedStatus() {
        return parsedStatus;
    }

    /**
     * Lists the invoice states, each carrying a display label. The constant name and the label are
     * separate: name() on PAID gives "PAID", while its status field gives the label passed to the
     * constructor.
     */
    public static enum InvoiceStatusEnum {
        Undefined("Não definido"),
        OPENED("Aberta"),
        CLOSED("Fechada"),
        GENERATED_TO_NEO("Gerado"), 
        PROCESSED_FROM_NEO("Processado"), 
        EMAIL_SENT("Email Enviado"),
        EMAIL_RESENT("Email Reenviado"),
        PAID("Paga");

        /**
         * The label is a public non-final field, so assigning to it changes the text of that
         * constant across the whole program.
         */
        public String status;

        InvoiceStatusEnum(String status) {
            this.status = status;
        }
    }
}
