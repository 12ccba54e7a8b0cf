package com.miretec.webservice.model.transaction;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Plain serializable holder for the data a late capture needs; every field starts null and no
 * setter checks its input.
 */
public class LateCaptureInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable only while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String merchantId;

	private String merchantKey;

	private String merchantUrl;

	private String statusOrder;

	private String orderKey;

	private String tID;

	private String identEmpresa;

	private String authorizationOrderNumber;

	/**
	 * Amount kept as BigDecimal, so the scale given by the caller is preserved.
	 */
	private BigDecimal value;
	
	private String distribuidor;

	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * @param merchantId
	 *            the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * @return the merchantKey
	 */
	public String getMerchantKey() {
		return merchantKey;
	}

	/**
	 * @param merchantKey
	 *            the merchantKey to set
	 */
	public void setMerchantKey(String merchantKey) {
		this.merchantKey = merchantKey;
	}

	/**
	 * @return the merchantUrl
	 */
	public String getMerchantUrl() {
		return merchantUrl;
	}

	/**
	 * @param merchantUrl
	 *            the merchantUrl to set
	 */
	public void setMerchantUrl(String merchantUrl) {
		this.merchantUrl = merchantUrl;
	}

	/**
	 * @return the statusOrder
	 */
	public String getStatusOrder() {
		return statusOrder;
	}

	/**
	 * @param statusOrder
	 *            the statusOrder to set
	 */
	public void setStatusOrder(String statusOrder) {
		this.statusOrder = statusOrder;
	}

	/**
	 * @return the orderKey
	 */
	public String getOrderKey() {
		return orderKey;
	}

	/**
	 * @param orderKey
	 *            the orderKey to set
	 */
	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	/**
	 * @return the tID
	 */
	public String getTID() {
		return tID;
	}

	/**
	 * @param tID
	 *            the tID to set
	 */
	public void setTID(String tID) {
		this.tID = tID;
	}

	/**
	 * @return the identEmpresa
	 */
	public String getIdentEmpresa() {
		return identEmpresa;
	}

	/**
	 * @param identEmpresa
	 *            the identEmpresa to set
	 */
	public void setIdentEmpresa(String identEmpresa) {
		this.identEmpresa = identEmpresa;
	}

	/**
	 * @return the authorizationOrderNumber
	 */
	public String getAuthorizationOrderNumber() {
		return authorizationOrderNumber;
	}

	/**
	 * @param authorizationOrderNumber
	 *            the authorizationOrderNumber to set
	 */
	public void setAuthorizationOrderNumber(String authorizationOrderNumber) {
		this.authorizationOrderNumber = authorizationOrderNumber;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public String getDistribuidor() {
		return distribuidor;
	}

	public void setDistribuidor(String distribuidor) {
		this.distribuidor = distribuidor;
	}
}
