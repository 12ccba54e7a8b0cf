/*
 * Asks a routing library for a driving route between two points and hands the result to a
 * Callback. requestDirections builds and runs the request with this object as its listener. The
 * library then reports back through the RoutingListener methods, which forward success or failure
 * to the callback.
 */
package br.com.miretec.ifoodsdk.toolkit.maps;

import com.directions.route.RouteException;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for the third party library to integrate with the google directions API.
 */
public class GoogleDirectionsApi implements RoutingListener
{

    private final Callback callback;
    private final String apiKey;

    public GoogleDirectionsApi(String apiKey, Callback callback)
    {
        this.callback = callback;
        this.apiKey = apiKey;
    }

    public void requestDirections(LatLng start, LatLng end)
    {
        new Routing.Builder()
                .key(apiKey)
                .travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(this)
                .waypoints(start, end)
                .build()
                .execute();
    }

    @Override
    public void onRoutingStart()
    {
        //Nothing
    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> arrayList, int shortestRouteIndex)
    {
        // The library supplies shortestRouteIndex; the points and distance value of that route go
        // to the callback.
        Route fastestRoute = arrayList.get(shortestRouteIndex);
        callback.onDirectionSuccess(fastestRoute.getPoints(), fastestRoute.getDistanceValue());
    }

    @Override
    public void onRoutingFailure(RouteException e)
    {
        callback.onDirectionFailure();
    }

    /**
     * A cancelled request is reported as a failure, so callers handle both cases through one
     * method.
     */
    @Override
    public void onRoutingCancelled()
    {
        callback.onDirectionFailure();
    }

    public interface Callback
    {

        void onDirectionFailure();

        void onDirectionSuccess(List<LatLng> latLngList, int distance);

    }
}
