package com.brarozo.status.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.google.android.gms.maps.model.LatLng;
import com.miretec.webservice.model.order.Order;
import com.brarozo.core.view.Navigator;

import java.util.List;

/**
 * Contract between the order status screen and whatever drives it; the map calls take positions as
 * LatLng, and getCurrentLocation lets the driver of the screen read the device position back from
 * the view.
 */
public interface OrderStatusView extends BaseView {
    void showLoading();
    void showOrder(Order order);
    void showStep(Navigator navigatorStep);
    void showWaiting();
    void showPreparing();
    void showDriverLocation(LatLng driverLocation);
    void showDestination(LatLng destination);
    LatLng getCurrentLocation();
    void showCancelled();
    void showOrderDetails(Order order);
    void showMessage(String message);
    void hideLoading();
    void showStoreLocation(LatLng store);
    void showEmpty();
    void drawRoute(List<LatLng> route, int color);
    void clearRoute();
    void showCompleted();
    void showDelivered();
}
