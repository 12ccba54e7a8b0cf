/*
 * Implements OrderService by keeping one current Order in an OrderDataSource and forwarding remote
 * calls to it. Each cart change follows the same read-modify-write pattern. getCurrentOrder loads
 * the order, or gives a new empty Order when loading fails. The method edits it, and
 * setCurrentOrder stores it back; an edit is not persisted unless that store step runs. Remote
 * calls turn GeneralDaoErrorException into GeneralBusinessErrorException, keeping the message and,
 * for checkout only, the code. getRecentOrders filters the account's orders through the time and
 * status rules of isRecent.
 */
package com.brarozo.order.service;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderTracking;
import com.miretec.webservice.model.order.PaymentOrder;
import com.miretec.webservice.model.order.RestaurantOrder;
import com.miretec.webservice.model.order.StatusOrder;
import com.miretec.webservice.model.order.StatusOrder.Status;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.EvaluationCriteria;
import com.miretec.webservice.model.restaurant.EvaluationItem;
import com.miretec.webservice.model.restaurant.PaymentOption;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.repository.OrderDataSource;
import com.brarozo.order.repository.OrderStatusTracker;
import com.brarozo.restaurant.data.RestaurantMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OrderServiceImpl implements OrderService {

    private final OrderDataSource orderDataSource;
    private final AddressRepository addressRepository;
    private final AccountUseCases accountSession;

    OrderServiceImpl(OrderDataSource orderDataSource, AddressRepository addressRepository, AccountUseCases accountSession) {
        this.orderDataSource = orderDataSource;
        this.addressRepository = addressRepository;
        this.accountSession = accountSession;
    }

    @Override
    public Order getCurrentOrder() {
        // A load failure yields a new empty Order instead of an exception, and any edit saved
        // afterwards stores that new order as current.
        try {
            return orderDataSource.getCurrentOrder();
        } catch (GeneralDaoErrorException e) {
            return new Order();
        }
    }

    @Override
    public void saveOrder(Order order) {
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public Order submitOrder(Order order) throws GeneralBusinessErrorException {
        try {
            // A missing address falls back to the repository's current address; with neither, a
            // GeneralBusinessErrorException without a message is thrown.
            if(order.getAddress() == null) {
                Address address = addressRepository.getCurrentAddress();
                if(address == null) {
                    throw new GeneralBusinessErrorException();
                }

                // The order passed in is changed in place, so the caller's object also carries the
                // address afterwards.
                order.setAddress(address.getAddressModel());
            }

            // The result is whatever getDeliveryFee returns; the order is not stored as current
            // here.
            return orderDataSource.getDeliveryFee(order);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public void addItem(ItemOrder itemOrder) {
        Order order = getCurrentOrder();
        order.addItem(itemOrder);
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void removeItem(ItemOrder itemOrder) {
        Order order = getCurrentOrder();
        List<RestaurantOrder> restaurantOrders = order.getRestaurantOrder();
        boolean removed = false;
        // Only the first RestaurantOrder is searched, so the current order must hold a non-null,
        // non-empty restaurant list or this line throws.
        Iterator<ItemOrder> itemOrderIterator = restaurantOrders.get(0).getItens().iterator();
        while(itemOrderIterator.hasNext() && !removed) {
            // Compares by identity, not equals: only that exact ItemOrder instance is removed, and
            // at most one, because the flag stops the loop at the first match.
            if(itemOrder == itemOrderIterator.next()) {
                itemOrderIterator.remove();
                removed = true;
            }
        }

        // The order is stored again even when no item matched.
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public Restaurant getRestaurant() {
        Order order = getCurrentOrder();
        // Each link of the chain is checked, so an order without restaurant data yields null
        // instead of throwing.
        if(order.getRestaurantOrder() == null || order.getRestaurantOrder().isEmpty() || order.getRestaurantOrder().get(0) == null || order.getRestaurantOrder().get(0).getRestaurant() == null) {
            return null;
        }
        return order.getRestaurantOrder().get(0).getRestaurant();
    }

    @Override
    public com.brarozo.restaurant.data.Restaurant getRestaurantData() {
        Restaurant restaurant = getRestaurant();
        if(restaurant == null) {
            return null;
        }

        // Converts the web-service model into the app-level Restaurant through RestaurantMapper.
        return RestaurantMapper.from(restaurant).toRestaurant();
    }

    @Override
    public void setRestaurant(com.brarozo.restaurant.data.Restaurant restaurant) {
        Restaurant r = RestaurantMapper.of(restaurant);
        Order order = getCurrentOrder();

        // A null list gets a new one-element list holding the restaurant. An existing list has its
        // first entry's restaurant replaced, so an existing but empty list would throw at get(0).
        if(order.getRestaurantOrder() == null) {
            List<RestaurantOrder> restaurantOrders = new ArrayList<>();
            RestaurantOrder restaurantOrder = new RestaurantOrder();
            restaurantOrder.setRestaurant(r);
            restaurantOrders.add(restaurantOrder);
            order.setRestaurantOrder(restaurantOrders);
        } else {
            order.getRestaurantOrder().get(0).setRestaurant(r);
        }
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void setAddress(Address address) {
        Order order = getCurrentOrder();
        // The address must be non-null, since its model is read before anything is stored.
        order.setAddress(address.getAddressModel());
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void clearOrder() {
        // Resets everything at once by storing a brand-new Order in place of the current one.
        orderDataSource.setCurrentOrder(new Order());
    }

    @Override
    public void setCpf(String cpf) {
        Order order = getCurrentOrder();
        order.setCPF(cpf);
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void setCreditCardPayment(PaymentOption paymentOption, PaymentType paymentType, CreditCardOrder creditCardOrder) {
        Order order = getCurrentOrder();
        // Any earlier payment list is discarded, so after this method the order holds exactly one
        // PaymentOrder.
        order.setPayment(new ArrayList<>());
        order.getPayment().add(new PaymentOrder());
        order.getPayment().get(0).setCreditCardOrder(creditCardOrder);
        // The stored option is built from both the chosen option and its payment type.
        order.getPayment().get(0).setPaymentOption(new PaymentOption(paymentOption, paymentType));
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void setPaymentType(PaymentType paymentType) {
        Order order = getCurrentOrder();
        order.setPayment(new ArrayList<>());
        order.getPayment().add(new PaymentOrder());
        // Uses the first option listed by the payment type, which must list at least one or get(0)
        // throws.
        order.getPayment().get(0).setPaymentOption(new PaymentOption(paymentType.getPaymentOptions().get(0), paymentType));
        orderDataSource.setCurrentOrder(order);
    }

    @Override
    public void applyCampaignCode(String campaignCode) throws GeneralBusinessErrorException {
        try {
            orderDataSource.applyCampaign(campaignCode);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public Order checkout() throws GeneralBusinessErrorException {
        try {
            return orderDataSource.checkout();
        } catch (GeneralDaoErrorException gdee) {
            // Only checkout passes the data-source error code on, so callers can tell checkout
            // failures apart by that code.
            throw new GeneralBusinessErrorException(gdee.getMessage(), gdee.getCode());
        }
    }

    @Override
    public void saveEvaluation(Evaluation evaluation) throws GeneralBusinessErrorException {
        try {
            orderDataSource.evaluateOrder(evaluation);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public List<EvaluationCriteria> getEvaluationCriteria(Restaurant restaurant, Account account, Order order) throws GeneralBusinessErrorException {
        try {
            // Each id is unboxed with longValue, so the three arguments and their ids must all be
            // non-null.
            return orderDataSource.getEvaluationCriteria(restaurant.getId().longValue(), account.getId().longValue(), order.getNumber().longValue());
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public List<PaymentType> getPaymentTypes() throws GeneralBusinessErrorException {
        try {
            return orderDataSource.getPaymentTypes();
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public Order getOrderById(long orderId) throws GeneralBusinessErrorException {
        try {
            return orderDataSource.getOrderStatus(orderId);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public OrderTracking getOrderTracking(Order order) throws GeneralBusinessErrorException {
        try {
            return orderDataSource.getOrderTracking(order);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }

    @Override
    public Integer getRating(Order order) throws GeneralBusinessErrorException {

        Integer rating = null;
        try {
            // The order number must be non-null, since it is unboxed before the lookup.
            Order fullOrder = orderDataSource.getEvaluatedOrder(order.getNumber().longValue());

            if(fullOrder != null && fullOrder.getEvaluation() != null) {
                // Returns the grade of the first item whose criterion type is "1-3". When no item
                // matches, or the evaluated order or its evaluation is null, rating is returned,
                // which is still null. The evaluation's item list must be non-null.
                for(EvaluationItem evaluationItem : fullOrder.getEvaluation().getEvaluationItens()) {
                    if("1-3".equals(evaluationItem.getEvaluationCriteria().getType()))
                        return evaluationItem.getGrade().intValue();
                }
            }
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage());
        }
        return rating;
    }

    /**
     * Decides whether an order still counts as recent from its placement time and its status
     * history, measured against the current clock.
     */
    public boolean isRecent(Order order) {
        long now = System.currentTimeMillis();
        long orderedAtTime = order.getDate().getTime();
        long elapsedMilli = now - orderedAtTime;
        // toMinutes truncates, so 179 minutes 59 seconds counts as 179 minutes and is still under
        // the 180 limit.
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMilli);

        boolean hasArrived = false;
        boolean hasConcluded = false;
        long arrivedMinutes = 0;

        if(order.getStatus() != null) {
            // Every status is visited. With several ARRIVED_AT_CUSTOMER entries, the last one in
            // list order sets arrivedMinutes.
            for (StatusOrder statusOrder : order.getStatus()) {
                Status status = Status.fromCode(statusOrder.getCode());
                if(status == Status.ARRIVED_AT_CUSTOMER) {
                    long t = statusOrder.getDate().getTime();
                    arrivedMinutes = TimeUnit.MILLISECONDS.toMinutes(now - t);
                    hasArrived = true;
                }

                if(status == Status.CONCLUDED) {
                    hasConcluded = true;
                }
            }
        }

        boolean recent;
        // Arrival outranks conclusion, which outranks age. Arrived 10 minutes ago and concluded:
        // 10 < 15, so recent. Concluded without an arrival: not recent. No statuses and placed 2
        // hours ago: 120 < 180, so recent.
        if(hasArrived) {
            // Measure 15 minutes after arrived
            recent = arrivedMinutes < 15;
        } else if(hasConcluded) {
            recent = false;
        } else {
            // orders stay recent until 3 hours old
            recent = elapsedMinutes < 180;
        }
        return recent;
    }

    @Override
    public List<Order> getRecentOrders() throws GeneralBusinessErrorException {
        // The account's list keeps its order and is filtered into a new list; each order needs a
        // non-null date for isRecent.
        List<Order> orders = accountSession.getOrders();
        List<Order> recentOrders = new ArrayList<>();
        for (Order order : orders) {
            if(isRecent(order)) {
                recentOrders.add(order);
            }
        }
        return recentOrders;
    }

    @Override
    public boolean isOrderCancelled(Order order) {
        // Cancellation is decided entirely by OrderStatusTracker built from the given order.
        return OrderStatusTracker.fromOrder(order).isCancelled();
    }
}
