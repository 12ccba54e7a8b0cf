/*
 * Carries the settings of one point-of-sale terminal as a mutable bean: network endpoint, schedule
 * dates, display and printer sizes, timing values and several yes/no switches. The switches are
 * kept as raw strings. Each has a plain getter and a boolean getter that passes the string through
 * one private helper, where only "S" counts as true. Every other member is a direct field read or
 * write with no checks, so the object holds whatever a caller or mapper last set.
 */
package com.miretec.webservice.model.pos;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so every value arrives through a setter.
 */
public class PosConfigurations {
	
	private String url;
	/**
	 * Date fields are stored and returned by reference, so a caller that mutates the returned Date
	 * changes this object too.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * Primitive int fields start at 0 when never set, so a deliveryTime of 0 cannot be told apart
	 * from a missing value.
	 */
	private int deliveryTime;
	private String fantasyName;
	private String type;
	private String ip;
	private int port;
	private String apn;
	private Long terminalCode;
	/**
	 * Long identifiers stay null until set, so unboxing one into a long throws
	 * NullPointerException.
	 */
	private Long restaurantId;
	private String serialNumber;
	/**
	 * Kept and returned exactly as given.
	 */
	private String password;
	private String applicationVersion;
	private int numberColumnsPrinter;
	private int numberLinesDisplay;
	private int numberColumnsDisplay;
	private int quantityReceivedReceipts;
	private String operationType;
	private String idleMessage;
	/**
	 * Raw flag read as a boolean by getBooleanPermiteAltHorarioTurno; only "S" yields true.
	 */
	private String allowChangeOpenHours;
	private String typeChangeOpenHours;
	private int timeEarlyClosing;
	private String connectionType;
	private int timeReestablishConnection;
	private int timeConnectionBeforeOpening;
	private int timeConnectionAfterClosing;
	private int timeWarningManualOpening;
	private int timeOrderConfirmation;
	private Date nextUpdateTime;
	/**
	 * Raw flag behind getBooleanAtualizasoft.
	 */
	private String updateSoftware;
	/**
	 * Raw flag behind getBooleanObterPedidosDiskCook.
	 */
	private String obtainDiskCookOrders;
	private Date creationDate;
	/**
	 * Raw flag behind getBooleanAtivo; a null value reads as false there.
	 */
	private String active;
	private Date updateDt;
	private Long userId;
	private String terminalVersion;
	private String terminalNumberSimCard;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public int getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(int deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public String getFantasyName() {
		return fantasyName;
	}
	public void setFantasyName(String fantasyName) {
		this.fantasyName = fantasyName;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Compares with "S" on the constant side, so null returns false instead of throwing; lowercase
	 * "s", "N" or "true" also give false.
	 */
	private boolean getBooleanFromString(String value) {
		if ("S".equals(value)) {
			return true;
		}
		return false;
	}
	
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public String getApn() {
		return apn;
	}
	public void setApn(String apn) {
		this.apn = apn;
	}
	public Long getTerminalCode() {
		return terminalCode;
	}
	public void setTerminalCode(Long terminalCode) {
		this.terminalCode = terminalCode;
	}
	public Long getRestaurantId() {
		return restaurantId;
	}
	public void setRestaurantId(Long restaurantId) {
		this.restaurantId = restaurantId;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getApplicationVersion() {
		return applicationVersion;
	}
	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	public int getNumberColumnsPrinter() {
		return numberColumnsPrinter;
	}
	public void setNumberColumnsPrinter(int numberColumnsPrinter) {
		this.numberColumnsPrinter = numberColumnsPrinter;
	}
	public int getNumberLinesDisplay() {
		return numberLinesDisplay;
	}
	public void setNumberLinesDisplay(int numberLinesDisplay) {
		this.numberLinesDisplay = numberLinesDisplay;
	}
	public int getNumberColumnsDisplay() {
		return numberColumnsDisplay;
	}
	public void setNumberColumnsDisplay(int numberColumnsDisplay) {
		this.numberColumnsDisplay = numberColumnsDisplay;
	}
	public int getQuantityReceivedReceipts() {
		return quantityReceivedReceipts;
	}
	public void setQuantityReceivedReceipts(int quantityReceivedReceipts) {
		this.quantityReceivedReceipts = quantityReceivedReceipts;
	}
	public String getOperationType() {
		return operationType;
	}
	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}
	public String getIdleMessage() {
		return idleMessage;
	}
	public void setIdleMessage(String idleMessage) {
		this.idleMessage = idleMessage;
	}
	/**
	 * Returns the raw string, not its boolean form.
	 */
	public String getAllowChangeOpenHours() {
		return allowChangeOpenHours;
	}
	/**
	 * Unlike the other boolean getters this one returns a boxed Boolean, yet it is never null
	 * because the helper returns a primitive.
	 */
	public Boolean getBooleanPermiteAltHorarioTurno(){
		return getBooleanFromString(allowChangeOpenHours);
	}
	/**
	 * Accepts any string; a value such as "Y" is stored but later reads as false in the boolean
	 * getter.
	 */
	public void setAllowChangeOpenHours(String allowChangeOpenHours) {
		this.allowChangeOpenHours = allowChangeOpenHours;
	}
	public String getTypeChangeOpenHours() {
		return typeChangeOpenHours;
	}
	public void setTypeChangeOpenHours(String typeChangeOpenHours) {
		this.typeChangeOpenHours = typeChangeOpenHours;
	}
	public int getTimeEarlyClosing() {
		return timeEarlyClosing;
	}
	public void setTimeEarlyClosing(int timeEarlyClosing) {
		this.timeEarlyClosing = timeEarlyClosing;
	}
	public String getConnectionType() {
		return connectionType;
	}
	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}
	public int getTimeReestablishConnection() {
		return timeReestablishConnection;
	}
	public void setTimeReestablishConnection(int timeReestablishConnection) {
		this.timeReestablishConnection = timeReestablishConnection;
	}
	public int getTimeConnectionBeforeOpening() {
		return timeConnectionBeforeOpening;
	}
	public void setTimeConnectionBeforeOpening(int timeConnectionBeforeOpening) {
		this.timeConnectionBeforeOpening = timeConnectionBeforeOpening;
	}
	public int getTimeConnectionAfterClosing() {
		return timeConnectionAfterClosing;
	}
	public void setTimeConnectionAfterClosing(int timeConnectionAfterClosing) {
		this.timeConnectionAfterClosing = timeConnectionAfterClosing;
	}
	public int getTimeWarningManualOpening() {
		return timeWarningManualOpening;
	}
	public void setTimeWarningManualOpening(int timeWarningManualOpening) {
		this.timeWarningManualOpening = timeWarningManualOpening;
	}
	public int getTimeOrderConfirmation() {
		return timeOrderConfirmation;
	}
	public void setTimeOrderConfirmation(int timeOrderConfirmation) {
		this.timeOrderConfirmation = timeOrderConfirmation;
	}
	public Date getNextUpdateTime() {
		return nextUpdateTime;
	}
	public void setNextUpdateTime(Date nextUpdateTime) {
		this.nextUpdateTime = nextUpdateTime;
	}
	/**
	 * Reads updateSoftware: "S" gives true, and null gives false.
	 */
	public boolean getBooleanAtualizasoft() {
		return getBooleanFromString(updateSoftware);
	}
	public String getUpdateSoftware() {
		return updateSoftware;
	}
	/**
	 * Store "S" to make getBooleanAtualizasoft return true; any other value, including null, makes
	 * it false.
	 */
	public void setUpdateSoftware(String updateSoftware) {
		this.updateSoftware = updateSoftware;
	}
	/**
	 * Reads obtainDiskCookOrders through the same "S" test.
	 */
	public boolean getBooleanObterPedidosDiskCook(){
		return getBooleanFromString(obtainDiskCookOrders);
	}
	public String getObtainDiskCookOrders() {
		return obtainDiskCookOrders;
	}
	/**
	 * Only "S" turns the matching boolean getter true.
	 */
	public void setObtainDiskCookOrders(String obtainDiskCookOrders) {
		this.obtainDiskCookOrders = obtainDiskCookOrders;
	}
	public Date getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	/**
	 * Reads active and returns false for an unset field.
	 */
	public boolean getBooleanAtivo(){
		return getBooleanFromString(active);
	}
	public String getActive() {
		return active;
	}
	/**
	 * Same rule as the other flags: only the exact string "S" makes getBooleanAtivo true.
	 */
	public void setActive(String active) {
		this.active = active;
	}
	public Date getUpdateDt() {
		return updateDt;
	}
	public void setUpdateDt(Date updateDt) {
		this.updateDt = updateDt;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getTerminalVersion() {
		return terminalVersion;
	}
	public void setTerminalVersion(String terminalVersion) {
		this.terminalVersion = terminalVersion;
	}
	public String getTerminalNumberSimCard() {
		return terminalNumberSimCard;
	}
	public void setTerminalNumberSimCard(String terminalNumberSimCard) {
		this.terminalNumberSimCard = terminalNumberSimCard;
	}

}
