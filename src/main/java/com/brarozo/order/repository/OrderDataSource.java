/*
 * Contract for order operations: the current order, delivery fee, coupons, evaluation, checkout,
 * payment options, status, tracking and lookup of an evaluated order. Failures surface as
 * GeneralDaoErrorException, and methods marked NonNull are expected to throw rather than return
 * null.
 */
package com.brarozo.order.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderTracking;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.EvaluationCriteria;
import com.miretec.webservice.model.restaurant.PaymentType;

import java.util.List;

public interface OrderDataSource {
    @NonNull
    Order getCurrentOrder() throws GeneralDaoErrorException;

    /**
     * Accepts null, which clears the current order, so later calls that depend on it can fail.
     */
    void setCurrentOrder(@Nullable Order order);

    @NonNull
    Order getDeliveryFee(@NonNull Order orderDetail) throws GeneralDaoErrorException;

    /**
     * Works on the current order rather than on a passed order, so a current order must be set
     * first.
     */
    @NonNull
    Order applyCampaign(@NonNull String couponCode) throws GeneralDaoErrorException;

    void evaluateOrder(@NonNull Evaluation evaluation) throws GeneralDaoErrorException;

    /**
     * Takes raw numeric ids, not model objects.
     */
    @NonNull
    List<EvaluationCriteria> getEvaluationCriteria(long restaurantId, long userId, long orderId) throws GeneralDaoErrorException;

    @NonNull
    Order checkout() throws GeneralDaoErrorException;

    @NonNull
    List<PaymentType> getPaymentTypes() throws GeneralDaoErrorException;

    @VisibleForTesting
    @NonNull
    Order getOrderStatus(long orderNumber) throws GeneralDaoErrorException;

    @NonNull
    OrderTracking getOrderTracking(@NonNull Order order) throws GeneralDaoErrorException;

    /**
     * Nullable: returns null when no evaluated order matches, instead of throwing.
     */
    @Nullable
    Order getEvaluatedOrder(long orderId) throws GeneralDaoErrorException;
}
