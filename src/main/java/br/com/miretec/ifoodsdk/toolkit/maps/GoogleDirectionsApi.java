package br.com.miretec.ifoodsdk.toolkit.maps;

import com.directions.route.RouteException;
import com.directions.route.a_2;
import com.directions.route.c;
import com.directions.route.d;
import com.directions.route.e;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for the third party library to integrate with the google directions API.
 */
public class GoogleDirectionsApi implements e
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
        new d.a_2()
                .a(apiKey)
                .a(a_2.b.DRIVING)
                .a(this)
                .a(start, end)
                .a()
                .execute();
    }

    @Override
    public void onRoutingStart()
    {
        //Nothing
    }

    @Override
    public void onRoutingSuccess(ArrayList<c> arrayList, int shortestRouteIndex)
    {
        // Takes the route at the index the library reports as shortest and passes its points and
        // distance on.
        c fastestRoute = arrayList.get(shortestRouteIndex);
        callback.onDirectionSuccess(fastestRoute.b(), fastestRoute.a());
    }

    @Override
    public void onRoutingFailure(RouteException e)
    {
        callback.onDirectionFailure();
    }

    /**
     * Cancellation is reported to the callback the same way as a failure.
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
