/*
 * Serializable model of one delivery job: the customer account, order, worker and current Status,
 * plus estimated and actual times, free-text notes and the results of confirmation checks. Status
 * exists twice, as int STATUS_ constants and as the nested Status enum whose numberCode values
 * match them. getStatusByNumberCode turns a stored int back into the enum. Every other member is a
 * plain field with a getter and setter; no method here moves the status forward, stamps a time or
 * checks a code, so callers must keep those fields consistent themselves.
 */
package com.miretec.webservice.model.delivery;

import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.Order;

import java.io.Serializable;
import java.util.Date;

public class DeliveryOrder implements Serializable {

	private static final long serialVersionUID = 6931251089667309387L;

	/**
	 * Each STATUS_ int equals the numberCode of the Status constant with the same suffix, e.g.
	 * STATUS_DCL and DCL are both 3. When a state is added, both lists must change together,
	 * because getStatusByNumberCode reads only the enum.
	 */
	public static final int STATUS_CRI = 0;
	
	/**
	 * Pendente / Liberado para o entregador
	 */
	public static final int STATUS_DRE = 1;
	
	/**
	 * Aguardando atribuicao (momento em que as informacoes do entregador ja deveriam aparecer)
	 */
	public static final int STATUS_NRE = 2;
	
	/**
	 * Caminho ate o destino
	 */
	public static final int STATUS_DCL = 3;
	
	/**
	 * Pronto, Aguarddando Entrega
	 */
	public static final int STATUS_NCL = 4;
	
	/**
	 * Entregue
	 */
	public static final int STATUS_ENT = 5;
	
	/**
	 * Pagamento/Confirmacao do cliente
	 */
	public static final int STATUS_REC = 6;
	
	/**
	 * Cancelado
	 */
	public static final int STATUS_CAN = 7;
	
	/**
	 * Entregador verificando retorno do pedido no restaurante
	 */
	public static final int STATUS_VRE = 8;
	
	/**
	 * Em trânsito para o restaurante
	 */
	public static final int STATUS_CON = 9;

	/**
	 * Codes are set explicitly rather than taken from ordinal(), so lookups by number stay the
	 * same if constants are reordered; today each code also equals its position.
	 */
	public static enum Status {

		CRI(0),
		DRE(1),		 // Pendente / Liberado para o entregador
		NRE(2),		 // Aguardando atribuicao
		DCL(3),		 // Caminho ate o destino
		NCL(4),		 // Pronto, Aguarddando Entrega
		ENT(5),		 // Entregue
		REC(6),		 // Pagamento/Confirmacao do cliente
		CAN(7),		 // Cancelado
		VRE(8),		 // Veririfcando retorno do restaurante
		CON(9);	     // Em trânsito para o restaurante
		
		/**
		 * Set only by the constructor; getNumberCode unboxes it to int.
		 */
		Integer numberCode;
		Status(int numberCode){
			this.numberCode = numberCode;
		}
		
		public int getNumberCode(){
			return this.numberCode;
		}

		/**
		 * Returns the declared constant name, e.g. NCL for code 4, not the descriptive text in the
		 * comments.
		 */
		public String getNameCode(){
			return this.name();
		}

		/**
		 * Linear scan over all ten values; an unknown code such as 10 or -1 yields null instead of
		 * an exception, so callers must check the result before use.
		 */
		public static Status getStatusByNumberCode(int numberCode){
			for(Status status : Status.values()){
				if(status.getNumberCode() == numberCode){
					return status;
				}
			}
			return null;
		}
	}

	private Long id;
	/**
	 * Holds the enum, not the int; use getNumberCode when the numeric form is needed.
	 */
	private Status status;
	private Account customer;
	private Order order;
	private DeliveryWorker worker;
	
	// Base Time
	private Date actualDeviceTime;
	
	// Estimated Time
	private Date estimatedRestaurantTime;
	/**
	 * Each estimate is set on its own; estimatedTotalTime is not computed from the restaurant and
	 * customer estimates here.
	 */
	private Date estimatedCustomerTime;
	private Date estimatedTotalTime;
	
	// Actual Time
	private Date actualDRETime;
	/**
	 * Along with actualDRETime, these four are the only status timestamps; states such as ENT, CAN
	 * or CON have no time field here.
	 */
	private Date actualNRETime;
	private Date actualDCLTime;
	private Date actualNCLTime;

	private String obs;

	/**
	 * Each of the four checks (sampling, restaurant, customer and leaving) has a question here.
	 * The restaurant, customer and leaving checks also have a request flag, a code and a
	 * was-correct flag further down.
	 */
	private String samplingQuestion;
	private String restaurantConfirmationQuestion;
	private String customerConfirmationQuestion;
	private String leavingConfirmationQuestion;
	
	/**
	 * These flags are Boolean wrappers, so null means not recorded; unboxing a null one in an if
	 * throws NullPointerException.
	 */
	private Boolean changedPaymentOption;
	private Boolean mayDeliverySampling;
	private Boolean requestRestaurantCode;
	/**
	 * Stores an outcome set by the caller; nothing in this class compares a spoken code with the
	 * stored one.
	 */
	private Boolean wasRestaurantConfirmationCodeCorrect;
	private Boolean requestCustomerCode;
	private Boolean wasCustomerConfirmationCodeCorrect;
	private Boolean wasSamplingDelivered;
	/**
	 * Not linked to changedPaymentOption; a reason without the flag, or the flag without a reason,
	 * is accepted.
	 */
	private String changedPaymentReason;
	
	private Boolean requestLeavingCode;
	private Boolean wasLeavingConfirmationCodeCorrect;
	/**
	 * Free text with no link to the CAN status; it can be set whatever the status is.
	 */
	private String refusedReason;
	/**
	 * Codigo a ser falado pelo cliente na saida do pedido
	 */
	private String leavingConfirmationCode;

	/**
	 * Codigo dado pelo restaurante a ser falado para ele
	 */
	private String restaurantConfirmationCode;
	/**
	 * Codigo dado pela entregador a ser falado para ele
	 */
	private String customerConfirmationCode;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}	
	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		// Only replaces the enum value; no actual-time field is stamped, so callers that track
		// times must set the matching one, such as actualDCLTime for DCL, themselves.
		this.status = status;
	}
	/**
	 * @return the order
	 */
	public Order getOrder() {
		return order;
	}
	/**
	 * @param order the order to set
	 */
	public void setOrder(Order order) {
		this.order = order;
	}
	/**
	 * @return the worker
	 */
	public DeliveryWorker getWorker() {
		return worker;
	}
	/**
	 * @param worker the worker to set
	 */
	public void setWorker(DeliveryWorker worker) {
		this.worker = worker;
	}
	/**
	 * @return the customer
	 */
	public Account getCustomer() {
		return customer;
	}
	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(Account customer) {
		this.customer = customer;
	}
	
	public Date getEstimatedRestaurantTime() {
		return estimatedRestaurantTime;
	}
	public void setEstimatedRestaurantTime(Date estimatedRestaurantTime) {
		this.estimatedRestaurantTime = estimatedRestaurantTime;
	}
	public Date getEstimatedCustomerTime() {
		return estimatedCustomerTime;
	}
	public void setEstimatedCustomerTime(Date estimatedCustomerTime) {
		this.estimatedCustomerTime = estimatedCustomerTime;
	}
	public Date getEstimatedTotalTime() {
		return estimatedTotalTime;
	}
	public void setEstimatedTotalTime(Date estimatedTotalTime) {
		this.estimatedTotalTime = estimatedTotalTime;
	}
	public Date getActualDeviceTime() {
		return actualDeviceTime;
	}
	/**
	 * The device time is stored as passed; no other date is shifted relative to it here.
	 */
	public void setActualDeviceTime(Date actualDeviceTime) {
		this.actualDeviceTime = actualDeviceTime;
	}
	
	
	
	public Date getActualDRETime() {
		return actualDRETime;
	}
	public void setActualDRETime(Date actualDRETime) {
		this.actualDRETime = actualDRETime;
	}
	public Date getActualNRETime() {
		return actualNRETime;
	}
	public void setActualNRETime(Date actualNRETime) {
		this.actualNRETime = actualNRETime;
	}
	public Date getActualDCLTime() {
		return actualDCLTime;
	}
	public void setActualDCLTime(Date actualDCLTime) {
		this.actualDCLTime = actualDCLTime;
	}
	public Date getActualNCLTime() {
		return actualNCLTime;
	}
	public void setActualNCLTime(Date actualNCLTime) {
		this.actualNCLTime = actualNCLTime;
	}
	public Boolean getChangedPaymentOption() {
		return changedPaymentOption;
	}
	public Boolean getMayDeliverySampling() {
		return mayDeliverySampling;
	}
	public String getSamplingQuestion() {
		return samplingQuestion;
	}
	public String getObs() {
		return obs;
	}
	public Boolean getRequestRestaurantCode() {
		return requestRestaurantCode;
	}
	public String getRestaurantConfirmationQuestion() {
		return restaurantConfirmationQuestion;
	}
	public String getRestaurantConfirmationCode() {
		return restaurantConfirmationCode;
	}
	public Boolean getWasRestaurantConfirmationCodeCorrect() {
		return wasRestaurantConfirmationCodeCorrect;
	}
	public Boolean getRequestCustomerCode() {
		return requestCustomerCode;
	}
	public String getCustomerConfirmationQuestion() {
		return customerConfirmationQuestion;
	}
	public String getCustomerConfirmationCode() {
		return customerConfirmationCode;
	}
	public Boolean getWasCustomerConfirmationCodeCorrect() {
		return wasCustomerConfirmationCodeCorrect;
	}
	public Boolean getRequestLeavingCode() {
		return requestLeavingCode;
	}
	public String getLeavingConfirmationQuestion() {
		return leavingConfirmationQuestion;
	}
	public String getLeavingConfirmationCode() {
		return leavingConfirmationCode;
	}
	public Boolean getWasLeavingConfirmationCodeCorrect() {
		return wasLeavingConfirmationCodeCorrect;
	}
	public void setChangedPaymentOption(Boolean changedPaymentOption) {
		this.changedPaymentOption = changedPaymentOption;
	}
	public void setMayDeliverySampling(Boolean mayDeliverySampling) {
		this.mayDeliverySampling = mayDeliverySampling;
	}
	public void setSamplingQuestion(String samplingQuestion) {
		this.samplingQuestion = samplingQuestion;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}
	public void setRequestRestaurantCode(Boolean requestRestaurantCode) {
		this.requestRestaurantCode = requestRestaurantCode;
	}
	public void setRestaurantConfirmationQuestion(String restaurantConfirmationQuestion) {
		this.restaurantConfirmationQuestion = restaurantConfirmationQuestion;
	}
	/**
	 * Codes are stored exactly as given; this class neither generates nor checks them.
	 */
	public void setRestaurantConfirmationCode(String restaurantConfirmationCode) {
		this.restaurantConfirmationCode = restaurantConfirmationCode;
	}
	public void setWasRestaurantConfirmationCodeCorrect(Boolean wasRestaurantConfirmationCodeCorrect) {
		this.wasRestaurantConfirmationCodeCorrect = wasRestaurantConfirmationCodeCorrect;
	}
	public void setRequestCustomerCode(Boolean requestCustomerCode) {
		this.requestCustomerCode = requestCustomerCode;
	}
	public void setCustomerConfirmationQuestion(String customerConfirmationQuestion) {
		this.customerConfirmationQuestion = customerConfirmationQuestion;
	}
	public void setCustomerConfirmationCode(String customerConfirmationCode) {
		this.customerConfirmationCode = customerConfirmationCode;
	}
	public void setWasCustomerConfirmationCodeCorrect(Boolean wasCustomerConfirmationCodeCorrect) {
		this.wasCustomerConfirmationCodeCorrect = wasCustomerConfirmationCodeCorrect;
	}
	public void setRequestLeavingCode(Boolean requestLeavingCode) {
		this.requestLeavingCode = requestLeavingCode;
	}
	public void setLeavingConfirmationQuestion(String leavingConfirmationQuestion) {
		this.leavingConfirmationQuestion = leavingConfirmationQuestion;
	}
	public void setLeavingConfirmationCode(String leavingConfirmationCode) {
		this.leavingConfirmationCode = leavingConfirmationCode;
	}
	public void setWasLeavingConfirmationCodeCorrect(Boolean wasLeavingConfirmationCodeCorrect) {
		this.wasLeavingConfirmationCodeCorrect = wasLeavingConfirmationCodeCorrect;
	}
	public Boolean getWasSamplingDelivered() {
		return wasSamplingDelivered;
	}
	public void setWasSamplingDelivered(Boolean wasSamplingDelivered) {
		this.wasSamplingDelivered = wasSamplingDelivered;
	}
	public String getChangedPaymentReason() {
		return changedPaymentReason;
	}
	public void setChangedPaymentReason(String changedPaymentReason) {
		this.changedPaymentReason = changedPaymentReason;
	}
	public String getRefusedReason() {
		return refusedReason;
	}
	public void setRefusedReason(String refusedReason) {
		this.refusedReason = refusedReason;
	}
	
}
