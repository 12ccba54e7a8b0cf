/*
 * Derives whether an order is cancelled from the status list of its first restaurant order. Each
 * status code is mapped to an internal state, and the mapping table depends on whether that
 * restaurant supports order tracking. The first status whose mapped state is not INVALID decides
 * the result.
 */
package com.brarozo.order.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.RestaurantOrder;
import com.miretec.webservice.model.order.StatusOrder;

import java.util.List;

public final class OrderStatusTracker {
    private final List<StatusOrder> statuses;
    private final boolean supportsOrderTracking;

    /**
     * Keeps only the status list and the tracking flag, so later changes to the order are not seen
     * unless the list itself changes.
     */
    private OrderStatusTracker(List<StatusOrder> statuses, boolean supportsOrderTracking) {
        this.statuses = statuses;
        this.supportsOrderTracking = supportsOrderTracking;
    }

    /**
     * Reads element 0 only, so the order's restaurant order list must not be empty.
     */
    public static OrderStatusTracker fromOrder(@NonNull final Order order) {
        final RestaurantOrder restaurantOrder = order.getRestaurantOrder().get(0);
        final List<StatusOrder> statuses = restaurantOrder.getStatus();
        final boolean supportsOrderTracking = restaurantOrder.getRestaurant().getSupportsOrderTracking();
        return new OrderStatusTracker(statuses, supportsOrderTracking);
    }

    public boolean isCancelled() {
        return resolveStatus() == OrderState.CANCELLED;
    }

    /**
     * Walks the statuses in list order and returns the first usable state. With tracking, [NRE,
     * CAN] skips NRE (INVALID) and returns CANCELLED. Without tracking, NRE falls to the default
     * WAITING and stops the loop. An empty list yields INVALID.
     */
    private OrderState resolveStatus() {
        for (StatusOrder status : statuses) {
            final OrderState state = mapStatusCode(status.getCode());
            if (state != OrderState.INVALID) {
                return state;
            }
        }
        return OrderState.INVALID;
    }

    private OrderState mapStatusCode(@Nullable String code) {
        if (code == null) {
            // A missing code is treated like any unknown code.
            return OrderState.WAITING;
        }
        // The tracking table knows more codes: NCL also means arrived, AGE means approved, and CFM
        // moves to preparing. NRE and DRE return INVALID, so they are skipped.
        if (supportsOrderTracking) {
            switch (code) {
                case "CAN":
                case "RCS":
                    return OrderState.CANCELLED;
                case "CON":
                case "NCL":
                    return OrderState.ARRIVED;
                case "AGE":
                    return OrderState.APPROVED;
                case "DCL":
                    return OrderState.SENDING;
                case "CFM":
                case "COL":
                case "IMP":
                case "REC":
                case "DPC":
                case "COL2":
                    return OrderState.PREPARING;
                case "NRE":
                case "DRE":
                    return OrderState.INVALID;
                default:
                    return OrderState.WAITING;
            }
        } else {
            // Without tracking, any code not listed, including NRE and DRE, maps to WAITING.
            switch (code) {
                case "CAN":
                case "RCS":
                    return OrderState.CANCELLED;
                case "CON":
                    return OrderState.ARRIVED;
                case "CFM":
                    return OrderState.APPROVED;
                case "DCL":
                    return OrderState.SENDING;
                default:
                    return OrderState.WAITING;
            }
        }
    }

    /**
     * isCancelled is the only public query, so only CANCELLED is compared outside this class.
     */
    private enum OrderState {
        CANCELLED, APPROVED, PREPARING, SENDING, ARRIVED, WAITING, INVALID
    }
}
