/*
 * Business-level contract for the single current cart order and for remote order operations. The
 * methods from getCurrentOrder to setPaymentType read, change and store that current order. The
 * remaining ones, for campaign codes, checkout, evaluation, payment types, order lookup, tracking,
 * rating and recent orders, report failure through GeneralBusinessErrorException. Restaurant comes
 * in two types: the web-service model returned by getRestaurant, and the app-level type used by
 * getRestaurantData and setRestaurant.
 */
package com.brarozo.order.service;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderTracking;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.EvaluationCriteria;
import com.miretec.webservice.model.restaurant.PaymentOption;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;

import java.util.List;

public interface OrderService {

    Order getCurrentOrder();

    void saveOrder(Order order);

    /**
     * Fills in a missing address and returns the order produced by the delivery-fee lookup.
     */
    Order submitOrder(Order order) throws GeneralBusinessErrorException;

    void addItem(ItemOrder itemOrder);

    void removeItem(ItemOrder itemOrder);

    Restaurant getRestaurant();

    /**
     * App-level restaurant of the current order, or null when none is set.
     */
    com.brarozo.restaurant.data.Restaurant getRestaurantData();

    void setRestaurant(com.brarozo.restaurant.data.Restaurant restaurant);

    void setAddress(Address address);

    void clearOrder();

    void setCpf(String cpf);

    void setCreditCardPayment(PaymentOption paymentOption, PaymentType paymentType, CreditCardOrder creditCardOrder);

    void setPaymentType(PaymentType paymentType);

    void applyCampaignCode(String campaignCode) throws GeneralBusinessErrorException;

    Order checkout() throws GeneralBusinessErrorException;

    void saveEvaluation(Evaluation evaluation) throws GeneralBusinessErrorException;

    List<EvaluationCriteria> getEvaluationCriteria(Restaurant restaurant, Account account, Order order) throws GeneralBusinessErrorException;

    List<PaymentType> getPaymentTypes() throws GeneralBusinessErrorException;

    Order getOrderById(long orderId) throws GeneralBusinessErrorException;

    OrderTracking getOrderTracking(Order order) throws GeneralBusinessErrorException;

    /**
     * Grade of the order's "1-3" evaluation item, or null when there is none.
     */
    Integer getRating(Order order) throws GeneralBusinessErrorException;

    List<Order> getRecentOrders() throws GeneralBusinessErrorException;

    boolean isOrderCancelled(Order detailedOrder);
}
