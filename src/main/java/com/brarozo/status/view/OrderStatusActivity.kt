/*
 * Shows the live status of one order on a map, with a panel for the restaurant, the delivery time
 * and the order date. The order number goes into the launch intent through createIntent and is
 * read back in buildPresenter to build the StatusPresenter. Views are bound in onCreateView, which
 * also asks for the map asynchronously. Tracking starts in onMapReady, once googleMap is assigned.
 * After that the presenter drives the screen through the OrderStatusView callbacks: it places
 * markers, animates routes, switches status panels and opens other screens. The two marker fields
 * are the shared state that fitCameraToMarkers, the icon switches and the route animation all
 * read.
 */
package com.brarozo.status.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.BraroZo.BraroZo.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.miretec.webservice.model.order.Order
import com.miretec.webservice.model.order.RestaurantOrder
import com.brarozo.account.view.OrderDetailsActivity
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.Navigator
import com.brarozo.core.view.PresenterActivity
import com.brarozo.status.presenter.StatusPresenter
import com.brarozo.toolkit.animation.MarkerAnimator
import com.brarozo.toolkit.format.TextFormatter

import java.util.Date

/**
 * Acts as its own map-ready and map-loaded callback, so map setup and the first camera fit run in
 * this class.
 */
class OrderStatusActivity : PresenterActivity<StatusPresenter>(),
        GoogleMap.OnMapLoadedCallback, OnMapReadyCallback, OrderStatusView {
    private lateinit var mapView: MapView
    private lateinit var phoneButton: View
    private lateinit var cancelStateView: View
    private lateinit var trackingLayout: View
    private lateinit var trackingInfoContainer: View
    private lateinit var descriptionText: TextView
    private lateinit var deliveryTimeText: TextView
    private lateinit var restaurantNameText: TextView
    private lateinit var restaurantDistrictText: TextView
    private lateinit var orderDateText: TextView
    private lateinit var orderDetailsButton: View
    private lateinit var closeButton: ImageView
    private lateinit var cancelStateCloseButton: ImageView
    private lateinit var cancelStateDetailsButton: View
    private lateinit var loadingView: View
    private lateinit var contentView: View
    private lateinit var googleMap: GoogleMap
    /**
     * Null until showStoreLocation or showDriverLocation adds a marker; both methods write this
     * one field.
     */
    private var driverMarker: Marker? = null
    /**
     * Null until showDestination adds the customer pin; while it is null, fitCameraToMarkers
     * leaves the camera where it is.
     */
    private var customerMarker: Marker? = null

    private val statusPresenter: StatusPresenter
        get() {
            return presenter
        }
    /**
     * Reads the platform's own status bar height dimension by name, in pixels.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var result = 0

            // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }

            return result
        }

    /**
     * Reports the position of whichever marker driverMarker currently holds, or null before one is
     * added.
     */
    override fun getCurrentLocation(): LatLng? {
        return this.driverMarker?.position
    }

    override fun buildPresenter(activityComponent: AppInjector): StatusPresenter {
        // A missing extra yields order number 0, which is still passed on to the presenter.
        val orderNumber = intent.getLongExtra(ORDER_NUMBER_EXTRA_KEY, 0)
        return activityComponent.injectStatus(StatusPresenter.create(this, orderNumber))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        setContentView(R.layout.status_activity)

        mapView = findViewById(R.id.status_mapview)
        phoneButton = findViewById(R.id.status_phone_button)
        cancelStateView = findViewById(R.id.status_cancel_state)
        trackingLayout = findViewById(R.id.status_tracking_layout)
        trackingInfoContainer = findViewById(R.id.status_tracking_info_container)
        descriptionText = findViewById(R.id.status_description)
        deliveryTimeText = findViewById(R.id.status_delivery_time)
        restaurantNameText = findViewById(R.id.status_restaurant_name)
        restaurantDistrictText = findViewById(R.id.status_restaurant_district)
        orderDateText = findViewById(R.id.status_order_date)
        orderDetailsButton = findViewById(R.id.status_order_details_button)
        closeButton = findViewById(R.id.status_close)
        cancelStateCloseButton = findViewById(R.id.status_cancel_state_close)
        cancelStateDetailsButton = findViewById(R.id.status_cancel_state_details_button)
        loadingView = findViewById(R.id.status_loading)
        contentView = findViewById(R.id.status_content)

        // MapView needs every lifecycle event forwarded from the activity, starting with onCreate
        // and its saved state. The methods below forward resume, pause, destroy and low memory.
        mapView.onCreate(savedInstanceState)
        phoneButton.setOnClickListener(PhoneClickListener())
        // One listener instance serves both details buttons, in the tracking panel and in the
        // cancelled panel.
        val orderDetailsClickListener = OrderDetailsClickListener()
        orderDetailsButton.setOnClickListener(orderDetailsClickListener)
        cancelStateDetailsButton.setOnClickListener(orderDetailsClickListener)
        closeButton.setOnClickListener(CloseClickListener())
        cancelStateCloseButton.setOnClickListener(CloseClickListener())
        // Calls back into onMapReady. Nothing touches googleMap before then.
        mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()

        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()

        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap.setOnMapLoadedCallback(this)
        // The top padding pushes the map's usable area below the status bar and one pin height.
        // For example, 72 px of status bar plus a 96 px pin gives 168 px, so a marker near the top
        // edge is not hidden. The !! throws if the drawable cannot be loaded.
        val mapPinHeight = ContextCompat.getDrawable(this, R.drawable.map_restaurant_preparing_pin)!!.intrinsicHeight
        this.googleMap.setPadding(0, statusBarHeight + mapPinHeight, 0, 0)
        // Started only here because the marker methods write through googleMap, which is lateinit
        // and set just above.
        this.statusPresenter.startTracking()
    }

    override fun onMapLoaded() {
        // Fires once the tiles have loaded. It moves the camera only if both markers already
        // exist.
        fitCameraToMarkers()
    }

    override fun showOrder(order: Order) {
        // Only the first restaurant order is shown. An empty list or an element of another type
        // throws here.
        val restaurantOrder = order.restaurantOrder[0] as RestaurantOrder

        val restaurant = restaurantOrder.restaurant
        val address = restaurant.address
        val location = address.location

        restaurantNameText.text = restaurant.name
        restaurantDistrictText.text = TextFormatter.capitalizeWords(location.district)
        // Shown as the raw toString of the value, with no formatting or units added.
        deliveryTimeText.text = order.expectedDeliveryTime.toString()

        // Falls back to deliveryDate when the order has no date. The result may still be null when
        // handed to formatDate.
        var orderDate: Date? = order.date
        if (orderDate == null) {
            orderDate = order.deliveryDate
        }

        orderDateText.text = TextFormatter.formatDate(orderDate, restaurant.locale)
    }

    // True when the bounds' diagonal is shorter than 500 meters.
    private fun isWithinDistance(node: LatLngBounds): Boolean {
        val start = node.southwest
        val end = node.northeast

        // distanceBetween writes the distance in meters into result[0].
        val result = FloatArray(1)
        Location.distanceBetween(start.latitude, start.longitude, end.latitude,
                end.longitude, result)

        return result[0] < 500
    }

    override fun fitCameraToMarkers() {

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {

            if (driverMarker != null && customerMarker != null) {
                val builder = LatLngBounds.Builder()
                val bounds = builder.include(customerMarker!!.position)
                        .include(driverMarker!!.position).build()

                val update: CameraUpdate

                // Close markers get a fixed zoom instead of a tight fit. Markers 300 m apart are
                // centered at zoom 17. Markers 2 km apart are framed with 50 px of padding.
                if (isWithinDistance(bounds)) {
                    update = CameraUpdateFactory.newLatLngZoom(bounds.center, 17f)
                } else {
                    update = CameraUpdateFactory.newLatLngBounds(bounds, 50)
                }

                googleMap.animateCamera(update)
            }
        }
    }

    override fun dial(phone: String) {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // On devices without telephony the tap does nothing and gives no feedback.
        if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            callIntent.data = Uri.parse("tel:" + phone)
            startActivity(callIntent)
        }
    }

    override fun showDelivering() {
        cancelStateView.visibility = View.GONE
        trackingLayout.visibility = View.VISIBLE
        descriptionText.text = getString(R.string.status_order_delivering)
        // Swaps the pin's icon to show the stage. With no marker yet, the safe call does nothing.
        driverMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_driver))
    }

    override fun showArrived() {
        cancelStateView.visibility = View.GONE
        trackingLayout.visibility = View.VISIBLE
        descriptionText.text = getString(R.string.status_order_arrived)
        driverMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_restaurant_check_pin))
    }

    override fun showCancelledState() {
        cancelStateView.visibility = View.VISIBLE
        trackingLayout.visibility = View.GONE
        // Hides the info container too. The other show* methods never set it back to visible, so
        // it stays hidden afterwards.
        trackingInfoContainer.visibility = View.GONE
    }

    override fun showPreparing() {
        cancelStateView.visibility = View.GONE
        trackingLayout.visibility = View.VISIBLE
        descriptionText.text = getString(R.string.status_order_preparing)
        driverMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_restaurant_preparing_pin))
    }

    override fun showRateAppDialog() {
        val dialog = AlertDialog.Builder(this@OrderStatusActivity)
                .setTitle(R.string.status_order_evaluate_app_title)
                .setMessage(R.string.status_order_evaluate_app_message)
                .setPositiveButton(R.string.status_order_evaluate_app_positive) { _, _ ->
                    val openMarketIntent = Intent(Intent.ACTION_VIEW)
                    // The market scheme opens the store listing for this app's own package name.
                    openMarketIntent.data = Uri.parse("market://details?id=" + applicationContext.packageName)
                    startActivity(openMarketIntent)
                }
                .setNegativeButton(R.string.status_order_evaluate_app_negative) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()

        dialog.show()

        // Buttons exist only after show, so the color change must come after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    override fun close() {
        finish()
    }

    override fun drawRoute(points: MutableList<LatLng>, duration: Int) {

        // The !! throws if no driver marker has been added yet. When the animation is ready,
        // fitCameraToMarkers recenters the camera on both markers.
        MarkerAnimator.animateAlongPath(driverMarker!!, points, duration, object : MarkerAnimator.AnimationListener {
            override fun onReady() {
                fitCameraToMarkers()
            }
        })
    }

    override fun showDestination(customerPosition: LatLng) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            // Markers are added only when Play services report success. Otherwise customerMarker
            // stays null, and fitCameraToMarkers never moves the camera.
            customerMarker = googleMap.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_user))
                    .position(customerPosition))
        }
    }

    override fun showDriverLocation(destination: LatLng) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            // Takes the same driverMarker field as showStoreLocation. The latest call decides
            // which marker the icon changes and animations act on.
            driverMarker = googleMap.addMarker(MarkerOptions()
                    .position(destination)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_driver)))
        }
    }

    override fun showLoading() {
        // INVISIBLE rather than GONE keeps the content's layout space, so the screen does not jump
        // when content appears.
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.INVISIBLE
    }

    override fun showContent() {
        loadingView.visibility = View.INVISIBLE
        contentView.visibility = View.VISIBLE
    }

    override fun openHome(navigation: Navigator) {
        // Navigates only when the presenter can supply a delivery address. Otherwise the call does
        // nothing.
        val deliveryAddress = statusPresenter.getDeliveryAddress()

        if (deliveryAddress != null) {
            // The navigator builds a clear-top intent, so it goes back to the home activity rather
            // than adding a new copy on top of this one.
            startActivity(navigation.createClearTopIntent(this, deliveryAddress))
        }
    }

    override fun showStoreLocation(restaurantPosition: LatLng) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            // The store pin is stored in driverMarker. The later icon changes in showDelivering,
            // showArrived and showPreparing, and the path animation, therefore act on this same
            // marker.
            driverMarker = googleMap.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_restaurant_preparing_pin))
                    .position(restaurantPosition))
        }
    }

    override fun showOrderDetails(order: Order) {
        startActivity(OrderDetailsActivity.createIntent(this, order))
    }

    /**
     * Each listener only forwards the tap to the presenter, which decides what follows and calls
     * back into the view.
     */
    private inner class OrderDetailsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            statusPresenter.showOrderDetails()
        }
    }

    private inner class PhoneClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            statusPresenter.callSupport()
        }
    }

    private inner class CloseClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            statusPresenter.close()
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in
         * buildPresenter.
         */
        private val ORDER_NUMBER_EXTRA_KEY = "EXTRA_ORDER_NUMBER"

        fun createIntent(context: Context, order: Order): Intent {
            val intent = Intent(context, OrderStatusActivity::class.java)
            // Throws if the order has no number. The value is stored as a long to match
            // getLongExtra.
            intent.putExtra(ORDER_NUMBER_EXTRA_KEY, order.number!!)
            return intent
        }
    }
}
