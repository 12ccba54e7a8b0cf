/*
 * Gathers what is recorded about one order into a serializable bean. It holds the order and
 * restaurant ids, customer contact data, status and cancel details, the order's monetary breakdown
 * and an Entry. It also holds processing dates, the platform, payment and voucher details with
 * their companies, and restaurant company data. Each getter returns the stored field and each
 * setter replaces it with no checks, so any field may be null and any combination of values is
 * accepted. The class also defines five status strings that callers can compare against or assign.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ServiceEntry implements Serializable {

    /**
     * This fixed version id is used by Java serialization. Changing it makes previously serialized
     * ServiceEntry objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3247609140972888110L;

    /**
     * The status values are String constants rather than an enum, so comparing them with strings
     * that come from elsewhere must use equals, not ==.
     */
    public static final String STATUS_PROCESSED = "PROCESSED"; // processado
    public static final String STATUS_PREPARED = "PREPARED"; // preparado
    public static final String STATUS_CLOSED = "CLOSED";
    public static final String STATUS_SENT = "SENT"; // enviado
    public static final String STATUS_ERROR = "ERROR";

    /**
     * orderId is an Integer while restaurantId below is a Long. Code that copies restaurant ids
     * between this class and Invoice, whose restaurantId is an Integer, must convert between the
     * two.
     */
    private Integer orderId;

    private Long restaurantId;
    private String restaurantName;

    /**
     * customerId is an Integer identifier; the name, email and phone are free strings with no
     * format checks.
     */
    private Integer customerId;
    private String customerName;
    private String customerEmail;
    private String customerPhone;

    /**
     * cancelCode is a free string, and nothing here links it to the status fields.
     */
    private String cancelCode;
    /**
     * lastStatus, status and statusMessage are three independent strings. Setting one never
     * touches the others, and nothing restricts them to the STATUS_ constants above.
     */
    private String lastStatus;
    private String statusMessage;
    private String product;

    /**
     * Dates are stored and returned as the same mutable java.util.Date objects, so changing a
     * returned date changes this entry.
     */
    private Date lastStatusDate;
    private Date deliveryDate;

    /**
     * medium is a plain string, and no allowed set of values is defined here.
     */
    private String medium;
    /**
     * No amount is derived from the others here. Each is set separately and stays null until set,
     * so arithmetic over them must check for null first.
     */
    private BigDecimal itemsTotalAmount;
    private BigDecimal deliveryFee;
    private BigDecimal discountValue;
    private BigDecimal increaseValue;
    private BigDecimal totalComission;
    /**
     * onlinePaymentFee and onlinePaymentAmount are separate values; neither is computed from
     * paymentValue or from the other in this class.
     */
    private BigDecimal onlinePaymentFee;
    private BigDecimal onlinePaymentAmount;

    /**
     * Entry must be serializable, or serializing a ServiceEntry whose entry is set throws
     * NotSerializableException.
     */
    private Entry entry;

    private String paymentDescription;

    /**
     * startDate through denialDate, together with lastSuccessValue, form their own group of dates
     * and an amount. Each is set independently, with no ordering checks between the dates.
     */
    private Date startDate;
    private Date updateDate;
    private Date successDate;
    private Date denialDate;
    private BigDecimal lastSuccessValue;

    private String platform;

    /**
     * The payment and voucher blocks have the same shape: a code, a BigDecimal value, and a
     * company code and name. The two blocks are set separately and never cross-filled.
     */
    private String paymentCode;
    private BigDecimal paymentValue;
    private String paymentCompanyCode;
    private String paymentCompanyName;

    private String voucherCode;
    private BigDecimal voucherValue;
    private String voucherCompanyCode;
    private String voucherCompanyName;
    
    private String restaurantCompanyCode;
    private String status;
    /**
     * key is a plain String, and nothing here checks it for uniqueness or format.
     */
    private String key;
    
    private String restaurantCompanyName;
    /**
     * restaurantPayment and restaurantVoucher are boxed Booleans and can be null. Unboxing a null
     * one in an if condition or a boolean assignment throws NullPointerException.
     */
    private Boolean restaurantPayment;
    
    private Boolean restaurantVoucher;
    /**
     * restaurantCompleteName is kept apart from restaurantName and restaurantCompanyName, and no
     * setter fills one from another.
     */
    private String restaurantCompleteName;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCancelCode() {
        return cancelCode;
    }

    public void setCancelCode(String cancelCode) {
        this.cancelCode = cancelCode;
    }

    public String getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(String lastStatus) {
        this.lastStatus = lastStatus;
    }

    public Date getLastStatusDate() {
        return lastStatusDate;
    }

    public void setLastStatusDate(Date lastStatusDate) {
        this.lastStatusDate = lastStatusDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public BigDecimal getItemsTotalAmount() {
        return itemsTotalAmount;
    }

    public void setItemsTotalAmount(BigDecimal itemsTotalAmount) {
        this.itemsTotalAmount = itemsTotalAmount;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }

    public BigDecimal getIncreaseValue() {
        return increaseValue;
    }

    public void setIncreaseValue(BigDecimal increaseValue) {
        this.increaseValue = increaseValue;
    }

    public BigDecimal getTotalComission() {
        return totalComission;
    }

    public void setTotalComission(BigDecimal totalComission) {
        this.totalComission = totalComission;
    }

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Date getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(Date successDate) {
        this.successDate = successDate;
    }

    public Date getDenialDate() {
        return denialDate;
    }

    public void setDenialDate(Date denialDate) {
        this.denialDate = denialDate;
    }

    public BigDecimal getLastSuccessValue() {
        return lastSuccessValue;
    }

    public void setLastSuccessValue(BigDecimal lastSuccessValue) {
        this.lastSuccessValue = lastSuccessValue;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public BigDecimal getOnlinePaymentFee() {
        return onlinePaymentFee;
    }

    public void setOnlinePaymentFee(BigDecimal onlinePaymentFee) {
        this.onlinePaymentFee = onlinePaymentFee;
    }

    public BigDecimal getOnlinePaymentAmount() {
        return onlinePaymentAmount;
    }

    public void setOnlinePaymentAmount(BigDecimal onlinePaymentAmount) {
        this.onlinePaymentAmount = onlinePaymentAmount;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public BigDecimal getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(BigDecimal paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getPaymentCompanyCode() {
        return paymentCompanyCode;
    }

    public void setPaymentCompanyCode(String paymentCompanyCode) {
        this.paymentCompanyCode = paymentCompanyCode;
    }

    public String getPaymentCompanyName() {
        return paymentCompanyName;
    }

    public void setPaymentCompanyName(String paymentCompanyName) {
        this.paymentCompanyName = paymentCompanyName;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public BigDecimal getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(BigDecimal voucherValue) {
        this.voucherValue = voucherValue;
    }

    public String getVoucherCompanyCode() {
        return voucherCompanyCode;
    }

    public void setVoucherCompanyCode(String voucherCompanyCode) {
        this.voucherCompanyCode = voucherCompanyCode;
    }

    public String getVoucherCompanyName() {
        return voucherCompanyName;
    }

    public void setVoucherCompanyName(String voucherCompanyName) {
        this.voucherCompanyName = voucherCompanyName;
    }

    public String getRestaurantCompanyCode() {
        return restaurantCompanyCode;
    }

    public void setRestaurantCompanyCode(String restaurantCompanyCode) {
        this.restaurantCompanyCode = restaurantCompanyCode;
    }

    public String getRestaurantCompanyName() {
        return restaurantCompanyName;
    }

    public void setRestaurantCompanyName(String restaurantCompanyName) {
        this.restaurantCompanyName = restaurantCompanyName;
    }

    public Boolean getRestaurantPayment() {
        return restaurantPayment;
    }

    public void setRestaurantPayment(Boolean restaurantPayment) {
        this.restaurantPayment = restaurantPayment;
    }

    public Boolean getRestaurantVoucher() {
        return restaurantVoucher;
    }

    public void setRestaurantVoucher(Boolean restaurantVoucher) {
        this.restaurantVoucher = restaurantVoucher;
    }

    public String getRestaurantCompleteName() {
        return restaurantCompleteName;
    }

    public void setRestaurantCompleteName(String restaurantCompleteName) {
        this.restaurantCompleteName = restaurantCompleteName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * This static accessor returns the serialization id declared above and does not depend on any
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
