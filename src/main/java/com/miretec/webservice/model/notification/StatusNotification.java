/*
 * Serializable record of one order status event, carrying the order, restaurant, status, cancel
 * code, timing and tracking ids, and a retry count. The static constants name the two source
 * tables, the two type values and several parameter keys. They also group raw status codes into
 * lists, so a caller can classify a code by checking which list contains it. Fields are plain
 * nullable references with getters and setters and no validation, so type and table are never
 * checked against the constants.
 */
package com.miretec.webservice.model.notification;

import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.StatusOrder;
import com.miretec.webservice.model.restaurant.Restaurant;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class StatusNotification implements Serializable {

	public static final String ORDER_TABLE = "cp_rel_pedido_status";
	public static final String COMMUNICATION_TABLE = "if_pos_pedido_hist";
	public static final String ATTENDANCE_TYPE = "attendanceType";
	public static final String CANCEL_TYPE = "cancelType";
	public static final String ORDER_EVALUATION_TYPE = "evaluationType";

	public static final String COMMUNICATION_TYPE = "COMM";
	public static final String ORDER_TYPE = "ORDER";

	private static final long serialVersionUID = -1849887967472469123L;

	/**
	 * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException.
	 * The set method still works, though, and a replaced element is seen by every user of the
	 * constant.
	 */
	public static final List<String> ORDER_STATUS_PEN = Arrays.asList("PEN");
	public static final List<String> ORDER_STATUS_COL = Arrays.asList("COL");
	public static final List<String> ORDER_STATUS_DRE = Arrays.asList("DRE");
	public static final List<String> ORDER_STATUS_NRE = Arrays.asList("NRE");
	public static final List<String> ORDER_STATUS_DCL = Arrays.asList("DCL");
	public static final List<String> ORDER_STATUS_NCL = Arrays.asList("NCL");
	/**
	 * Each group mixes a letter code with numeric strings, and no numeric string appears in two
	 * groups. For example, "21" matches only ORDER_STATUS_TMO, while "1", "19" and "23" match
	 * none. Membership compares exact strings, so "evs" or "021" would not match.
	 */
	public static final List<String> ORDER_STATUS_EVS_RVS = Arrays.asList("EVS", "RVS", "2", "5", "20", "22");
	public static final List<String> ORDER_STATUS_REC_IMP = Arrays.asList("REC", "IMP", "8", "9", "10", "11", "12", "13");
	public static final List<String> ORDER_STATUS_CFM = Arrays.asList("CFM", "15", "16", "17");
	public static final List<String> ORDER_STATUS_NET = Arrays.asList("NET", "4", "7");
	public static final List<String> ORDER_STATUS_TMO = Arrays.asList("TMO", "21", "27");
	public static final List<String> ORDER_STATUS_CON = Arrays.asList("CON");
	public static final List<String> ORDER_STATUS_CAN = Arrays.asList("CAN", "3", "6", "14", "18", "24", "25", "26");

	/**
	 * Kept apart from status; nothing here requires it to be set only for a cancelled status.
	 */
	private String cancelCode;

	private StatusOrder status;

	private Integer deliveryLateTime;

	private String type; // "COMM" or "ORDER"

	private String table; // if_pos_pedido_hist or cp_rel_pedido_status

	private Date date;

	private Long workerId;

	private Long eventId;

	private Long statusId;

	private Long notificationId;

	private Order order;

	private String orderChannel;

	private Restaurant restaurant;

	/**
	 * Boxed Integer, so an unset count is null rather than zero, and a caller that increments it
	 * must handle that.
	 */
	private Integer retries;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Integer getRetries() {
		return this.retries;
	}

	public void setRetries(Integer retries) {
		this.retries = retries;
	}

	public String getCancelCode() {
		return cancelCode;
	}

	public void setCancelCode(String cancelCode) {
		this.cancelCode = cancelCode;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public String getOrderChannel() {
		return orderChannel;
	}

	public void setOrderChannel(String orderChannel) {
		this.orderChannel = orderChannel;
	}

	public Restaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(Restaurant restaurant) {
		this.restaurant = restaurant;
	}

	public StatusOrder getStatus() {
		return status;
	}

	public void setStatus(StatusOrder status) {
		this.status = status;
	}

	public Long getWorkerId() {
		return workerId;
	}

	public void setWorkerId(Long workerId) {
		this.workerId = workerId;
	}

	public Integer getDeliveryLateTime() {
		return deliveryLateTime;
	}

	public void setDeliveryLateTime(Integer deliveryLateTime) {
		this.deliveryLateTime = deliveryLateTime;
	}

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public Long getStatusId() {
		return statusId;
	}

	public void setStatusId(Long statusId) {
		this.statusId = statusId;
	}

	public Long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}

}
