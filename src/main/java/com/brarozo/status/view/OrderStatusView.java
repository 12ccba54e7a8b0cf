/*
 * Declares what the order-tracking screen must do: show the order, place store, driver and
 * destination markers, draw a route, switch among loading, preparing, delivering, arrived and
 * cancelled states, dial a number, navigate home or close, and report the current location.
 */
package com.brarozo.status.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.google.android.gms.maps.model.LatLng;
import com.miretec.webservice.model.order.Order;
import com.brarozo.core.view.Navigator;

import java.util.List;

public interface OrderStatusView extends BaseView {
    void fitCameraToMarkers();
    void showOrder(Order order);
    void openHome(Navigator navigator);
    void showLoading();
    void showRateAppDialog();
    void showDriverLocation(LatLng driverLocation);
    void showDestination(LatLng destination);
    LatLng getCurrentLocation();
    void close();
    void showOrderDetails(Order order);
    void dial(String phone);
    void showDelivering();
    void showStoreLocation(LatLng store);
    void showArrived();
    void drawRoute(List<LatLng> route, int duration);
    void showCancelledState();
    void showContent();
    void showPreparing();
}
