/*
 * Holds the state of one card payment as a serializable value object: order, customer and store
 * ids, amount and currency, and the codes and messages returned at each stage (authorization,
 * capture, cancellation). Nested enums give the vocabularies: Status is the stored lifecycle state
 * with a three-letter code, and IntegrationStatus pairs a short result code with a Portuguese
 * message. No method checks or derives anything, and no call order is required, so the flags,
 * status and codes agree only as far as callers keep them in step.
 */
package com.miretec.webservice.model.transaction;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * Entidade responsável pelo registro das informações referentes a transação.
 *
 */
public class Transaction implements Serializable {

	/**
	 * The fixed UID keeps serialized instances readable after fields are added or removed; missing
	 * fields come back as Java defaults (null for these boxed types), not the false initializers
	 * below.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant carries the short code used to store or exchange the state; getCode and
	 * getStatusFromCode convert in each direction.
	 */
	public enum Status {

		CAPTURED("CAP"), CANCELLED("CAN"), ERROR("ERR"), NOT_PROCESSED("NPR"), PENDING_APPROVAL("PEN");

		private String code;

		private Status(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Linear, case-sensitive scan over the constants: "CAP" gives CAPTURED, while "cap", an
		 * unknown code or null gives null, so callers must handle a null result.
		 */
		public static Status getStatusFromCode(String code) {
			for (Status status : Status.values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}
	}

	public enum Type {
		CREDITCARD
	}
	
	/**
	 * Codes are not unique: LATECAPTURE_INSERT_ERROR and CAPTURE_AUTOMATICCAPTURE_ORDER both use
	 * "-6", so a code alone does not identify one constant. The code "00" marks success and the
	 * others are negative strings.
	 */
	public enum IntegrationStatus{
		SUCCESS("00", "Sucesso"),
		UNEXPECTED_ERROR("-1", "Erro inesperado"),
		LATECAPTURE_INSERT_ERROR("-6", "Erro ao inserir late capture info"),

		AUTHORIZATION_THIRDPARTY_ERROR("-2", "Erro em aplicações de terceiros"),		
		AUTHORIZATION_REQUEST_ERROR("-3", "Erro na transação"),
		AUTHORIZATION_MANUALLY_APPROVED("-10", "Aprovado pela validação manual"),
		
		CAPTURE_ALREADYCAPTURED_ERROR("-4", "Transação já capturada"),
		CAPTURE_CREDITCARDADAPTER_ERROR("-5", "Configuração de creditCardAdapter incorreto"), 
		CAPTURE_AUTOMATICCAPTURE_ORDER("-6", "Captura automatica"),
		CAPTURE_LATECAPTURE_ORDER("-7", "Pedido com late capture"),
		CAPTURE_ERROR("-11", "Erro durante a captura"),
		
		CANCELLATION_ALREADYCANCELLED_ERROR("-8", "Transação já cancelada"),
		CANCELLATION_MANUALLY_CANCELLED("-9", "Cancelado pela validação manual");

		private String code;
		private String msg;
		
		/**
		 * Enum constructors are implicitly private, so only the constants listed above exist.
		 */
		IntegrationStatus(String code, String msg) {
			this.code= code;
			this.msg = msg;
		}

		public String getCode() {
			return code;
		}
		
		public String getMsg() {
			return msg;
		}
		
		/**
		 * Searches the outer Status codes, not the integration codes: "CAP" gives CAPTURED, while
		 * an integration code such as "00" or "-6" finds no match and gives null.
		 */
		public static Status getStatusFromCode(String code) {
			for (Status status : Status.values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}
	}

	// Attributes

	private Long id;

	private Long orderId;

	private Long customerId;

	private BigDecimal value;

	private String cancelReturnMessage;

	private String cancelReturnCode;

	private String captureReturnMessage;

	private String captureReturnCode;

	/**
	 * The state flags start as false rather than null, so a new transaction reads as not captured,
	 * not cancelled and not authorized until a setter changes them.
	 */
	private Boolean captured = false;

	private Boolean cancelled = false;

	private Boolean authorized = false;

	private String authorizationReturnCode;

	private String authorizationReturnMessage;

	private String authorizationTId;

	private String authorizationSequentialNumber;

	private String authorizationOrigemBin;

	private String authorizationDate;

	private String authorizationNumCV;

	private String authorizationCode;

	private String authorizationOrderNumber;

	private String authorizationAuthentication;

	/**
	 * Unlike the flags above, this has no initializer and stays null until set, so unboxing it
	 * without a check throws NullPointerException.
	 */
	private Boolean lateCapture;

	private String paymentOptionCode;

	private String paymentOptionDescription;

	private String companyCode;

	private Long storeId;

	private String returnCode;

	private String returnMessage;

	/**
	 * Lifecycle state as the Status enum; it is not updated by setCaptured or setCancelled, so
	 * callers set both.
	 */
	private Status status;

	private String gatewayCode;

	private Long acquirerStoreId;

	private String acquirerCode;

	private String acquirerFiliationCode;

	private String receptionAccountCompanyCode;

	private Boolean oneClickPayment = false;

	/**
	 * Stored as a free String, not as the nested Type enum.
	 */
	private String type;

	/**
	 * A java.util.Currency instance, kept apart from value; the BigDecimal amount carries no
	 * currency of its own.
	 */
	private Currency currency;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public Boolean getLateCapture() {
		return lateCapture;
	}

	/**
	 * Accepts null, which replaces the unset state with an explicit null rather than false.
	 */
	public void setLateCapture(Boolean lateCaptured) {
		this.lateCapture = lateCaptured;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getPaymentOptionCode() {
		return paymentOptionCode;
	}

	public void setPaymentOptionCode(String paymentOptionCode) {
		this.paymentOptionCode = paymentOptionCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getCaptureReturnMessage() {
		return captureReturnMessage;
	}

	public void setCaptureReturnMessage(String captureReturnMessage) {
		this.captureReturnMessage = captureReturnMessage;
	}

	public String getCaptureReturnCode() {
		return captureReturnCode;
	}

	public void setCaptureReturnCode(String captureReturnCode) {
		this.captureReturnCode = captureReturnCode;
	}

	/**
	 * Returns the boxed field as is, so it may be null if setCaptured(null) was called. Standard
	 * JavaBeans introspection treats is-prefixed getters as accessors only for primitive boolean,
	 * so getCaptured is the one that exposes this field as a property.
	 */
	public Boolean isCaptured() {
		return captured;
	}

	public void setCaptured(Boolean captured) {
		this.captured = captured;
	}

	public Boolean isAuthorized() {
		return authorized;
	}

	/**
	 * Same field as isAuthorized; this get-prefixed form is the one JavaBeans-based mappers
	 * recognise for a Boolean.
	 */
	public Boolean getAuthorized() {
		return authorized;
	}

	public void setAuthorized(Boolean authorized) {
		this.authorized = authorized;
	}

	public String getAuthorizationReturnCode() {
		return authorizationReturnCode;
	}

	public void setAuthorizationReturnCode(String returnCode) {
		this.authorizationReturnCode = returnCode;
	}

	public String getAuthorizationReturnMessage() {
		return authorizationReturnMessage;
	}

	public void setAuthorizationReturnMessage(String returnMessage) {
		this.authorizationReturnMessage = returnMessage;
	}

	public String getAuthorizationTId() {
		return authorizationTId;
	}

	public void setAuthorizationTId(String tId) {
		this.authorizationTId = tId;
	}

	/**
	 * The property name here is authorizationNumSqn while the field is
	 * authorizationSequentialNumber, so bean-based mapping and serialization by accessors use the
	 * shorter name.
	 */
	public String getAuthorizationNumSqn() {
		return authorizationSequentialNumber;
	}

	public void setAuthorizationNumSqn(String numSqn) {
		this.authorizationSequentialNumber = numSqn;
	}

	public String getAuthorizationOrigemBin() {
		return authorizationOrigemBin;
	}

	public void setAuthorizationOrigemBin(String origemBin) {
		this.authorizationOrigemBin = origemBin;
	}

	/**
	 * Accessor pair named authorizationData backs the authorizationDate field; the value is a raw
	 * String with no date parsing or format check.
	 */
	public String getAuthorizationData() {
		return authorizationDate;
	}

	public void setAuthorizationData(String data) {
		this.authorizationDate = data;
	}

	public String getAuthorizationNumCV() {
		return authorizationNumCV;
	}

	public void setAuthorizationNumCV(String numCV) {
		this.authorizationNumCV = numCV;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String code) {
		this.authorizationCode = code;
	}

	public String getAuthorizationOrderNumber() {
		return authorizationOrderNumber;
	}

	public void setAuthorizationOrderNumber(String orderNumber) {
		this.authorizationOrderNumber = orderNumber;
	}

	public String getAuthorizationAuthentication() {
		return authorizationAuthentication;
	}

	public void setAuthorizationAuthentication(String authentication) {
		this.authorizationAuthentication = authentication;
	}

	/**
	 * Second reader of the captured flag alongside isCaptured; both return the same boxed value.
	 */
	public Boolean getCaptured() {
		return captured;
	}

	public String getPaymentOptionDescription() {
		return paymentOptionDescription;
	}

	public void setPaymentOptionDescription(String paymentOptionDescription) {
		this.paymentOptionDescription = paymentOptionDescription;
	}

	public Long getCustomerId() {
		return customerId;
	}

	/**
	 * Takes the customer id as is, including null; nothing ties it to orderId.
	 */
	public void setCustomertId(Long customerId) {
		this.customerId = customerId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getCancelReturnMessage() {
		return cancelReturnMessage;
	}

	public void setCancelReturnMessage(String cancelReturnMessage) {
		this.cancelReturnMessage = cancelReturnMessage;
	}

	public String getCancelReturnCode() {
		return cancelReturnCode;
	}

	public void setCancelReturnCode(String cancelReturnCode) {
		this.cancelReturnCode = cancelReturnCode;
	}

	public String getGatewayCode() {
		return gatewayCode;
	}

	public void setGatewayCode(String gatewayCode) {
		this.gatewayCode = gatewayCode;
	}

	public Long getAcquirerStoreId() {
		return acquirerStoreId;
	}

	public void setAcquirerStoreId(Long acquirerStoreId) {
		this.acquirerStoreId = acquirerStoreId;
	}

	public String getAcquirerCode() {
		return acquirerCode;
	}

	public void setAcquirerCode(String acquirerCode) {
		this.acquirerCode = acquirerCode;
	}

	/**
	 * No isCancelled form exists, so this is the only reader of the cancelled flag.
	 */
	public Boolean getCancelled() {
		return cancelled;
	}

	public void setCancelled(Boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * Defaults to false like the other flags; it is not derived from any other field.
	 */
	public Boolean getOneClickPayment() {
		return oneClickPayment;
	}

	public void setOneClickPayment(Boolean oneClickPayment) {
		this.oneClickPayment = oneClickPayment;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Replaces the currency only; value is left unchanged, so the amount is not converted.
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public String getAcquirerFiliationCode() {
		return acquirerFiliationCode;
	}

	public void setAcquirerFiliationCode(String acquirerFiliationCode) {
		this.acquirerFiliationCode = acquirerFiliationCode;
	}

	/**
	 * A plain String code with no link to companyCode; both are stored independently.
	 */
	public String getReceptionAccountCompanyCode() {
		return receptionAccountCompanyCode;
	}

	public void setReceptionAccountCompanyCode(String receptionAccountCompanyCode) {
		this.receptionAccountCompanyCode = receptionAccountCompanyCode;
	}

}
