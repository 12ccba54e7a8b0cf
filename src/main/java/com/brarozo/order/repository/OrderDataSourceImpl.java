/*
 * Implements OrderDataSource over SessionConfig calls, each executed synchronously and returning a
 * JSONResponse. Every remote method follows the same pattern: a null response throws, a code other
 * than "00" (and, for most methods, null data) throws with the server message, and otherwise the
 * data is parsed under a fixed key. The current order is the only mutable state. checkout,
 * getPaymentTypes and applyCampaign read it, and applyCampaign also replaces it.
 */
package com.brarozo.order.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.util.ResponseParser;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderFilter;
import com.miretec.webservice.model.order.OrderTracking;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.EvaluationCriteria;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.brarozo.core.session.SessionConfig;

import java.util.List;

public final class OrderDataSourceImpl implements OrderDataSource {
    private final SessionConfig api;
    /**
     * Mutable state shared by the methods that work on the current order; it stays null until
     * setCurrentOrder is called.
     */
    private Order currentOrder;

    OrderDataSourceImpl(SessionConfig api) {
        this.api = api;
    }

    @NonNull
    @Override
    public Order getCurrentOrder() throws GeneralDaoErrorException {
        if (currentOrder == null) {
            // Throws instead of returning null, to keep the NonNull contract.
            throw new GeneralDaoErrorException("Não foi possivel obter pedido atual");
        }

        return currentOrder;
    }

    @Override
    public void setCurrentOrder(@Nullable Order order) {
        this.currentOrder = order;
    }

    @NonNull
    @Override
    public Order getDeliveryFee(@NonNull Order orderDetail) throws GeneralDaoErrorException {
        final JSONResponse jsonResponse = api.getDeliveryFee(orderDetail).execute();

        if(jsonResponse == null) {
            throw new GeneralDaoErrorException("Não foi possível obter a taxa de entrega");
        }

        // "00" is the only success code; a success code with null data is also treated as a
        // failure.
        if(jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        return ResponseParser.parseObject("orderDeliveryFee", Order.class, jsonResponse.getData());
    }

    @NonNull
    @Override
    public Order applyCampaign(@NonNull final String campaignCode) throws GeneralDaoErrorException {
        // Requires a current order; the coupon is set on it before the request so the fee call
        // prices the coupon.
        currentOrder.setCampaignCode(campaignCode);

        final JSONResponse jsonResponse = api.getDeliveryFee(currentOrder).execute();

        if (jsonResponse == null) {
            // Clears the coupon again so a failed request does not leave it on the current order.
            currentOrder.clearCampaign();
            throw new GeneralDaoErrorException("Não foi possível obter a taxa de entrega");
        }
        // Stricter than getDeliveryFee: any non-null message is also treated as a rejection, even
        // with code "00" and data present.
        if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00")) || jsonResponse.getMessage() != null) {
            currentOrder.clearCampaign();
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        Order order = ResponseParser.parseObject("orderDeliveryFee", Order.class, jsonResponse.getData());
        // On success the server's priced order replaces the current order, so later checkout uses
        // it.
        setCurrentOrder(order);
        return order;
    }

    @Override
    public void evaluateOrder(@NonNull Evaluation evaluation) throws GeneralDaoErrorException {
        JSONResponse jsonResponse = api.evaluateOrder(evaluation).execute();

        if (jsonResponse == null) {
            throw new GeneralDaoErrorException("Não foi possível avaliar o pedido");
        }

        // Only the code is checked; the response data is ignored because nothing is returned.
        if (!"00".equals(jsonResponse.getCode())) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }
    }

    @NonNull
    @Override
    public List<EvaluationCriteria> getEvaluationCriteria(long restaurantId, long userId, long orderId) throws GeneralDaoErrorException {
        final JSONResponse jsonResponse = api.getEvaluationCriteria(restaurantId, userId, orderId).execute();

        if (jsonResponse == null) {
            throw new GeneralDaoErrorException("Algo deu errado, tente novamente mais tarde pela tela de histórico de pedidos");
        }

        // Data is not null-checked here, unlike the other list calls; only the code decides
        // success.
        if (!"00".equals(jsonResponse.getCode())) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        return ResponseParser.parseList("evaluationcriterias", EvaluationCriteria.class, jsonResponse.getData());
    }

    @NonNull
    @Override
    public Order checkout() throws GeneralDaoErrorException {
        // Throws if no current order is set, before any request is made.
        final Order order = getCurrentOrder();

        final JSONResponse jsonResponse = api.createOrderRequest(order).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        } else if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            // Also passes the response code, so callers can tell server rejections apart.
            throw new GeneralDaoErrorException(jsonResponse.getMessage(), jsonResponse.getCode());
        }

        return ResponseParser.parseObject("orderCheckout", Order.class, jsonResponse.getData());
    }

    @NonNull
    @Override
    public List<PaymentType> getPaymentTypes() throws GeneralDaoErrorException {
        final Order order = getCurrentOrder();

        final JSONResponse jsonResponse = api.getPaymentOptions(order).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        } else if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        return ResponseParser.parseList("paymentOptions", PaymentType.class, jsonResponse.getData());
    }

    @VisibleForTesting
    @NonNull
    @Override
    public Order getOrderStatus(long orderNumber) throws GeneralDaoErrorException {
        final JSONResponse jsonResponse = api.getOrderStatus(orderNumber).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        } else if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        return ResponseParser.parseObject("status", Order.class, jsonResponse.getData());
    }

    @NonNull
    @Override
    public OrderTracking getOrderTracking(@NonNull Order order) throws GeneralDaoErrorException {
        final JSONResponse jsonResponse = api.trackOrder(order.getNumber()).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        } else if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        final List<OrderTracking> trackingList = ResponseParser.parseList("tracking", OrderTracking.class, jsonResponse.getData());
        // An empty tracking list is treated as a failure; otherwise only the first entry is
        // returned.
        if (trackingList.isEmpty()) {
            throw new GeneralDaoErrorException();

        }

        return trackingList.get(0);
    }

    @Nullable
    @Override
    public Order getEvaluatedOrder(long orderNumber) throws GeneralDaoErrorException {
        final OrderFilter filter = new OrderFilter();
        filter.setOrderNumber(orderNumber);
        // Filters the listing down to one order number that has already been evaluated.
        filter.setEvaluated(true);

        final JSONResponse jsonResponse = api.listOrders(filter).execute();
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        }

        if (jsonResponse.getData() == null || (!jsonResponse.getCode().equals("00"))) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        List<Order> orders = ResponseParser.parseList("orderList", Order.class, jsonResponse.getData());
        // No matching evaluated order yields null rather than an exception.
        if (orders.isEmpty()) {
            return null;
        }
        return orders.get(0);
    }
}
