/*
 * Shows one restaurant that arrives as a parcelable extra in the launching Intent. buildPresenter
 * reads that extra and hands it to the presenter, which fills the screen through showRestaurant.
 * showRestaurant sets the header, descriptions, tags, address, cover image and a map pin. The
 * embedded MapView gets each activity lifecycle callback forwarded to it. Every method reaches the
 * views through binding!!, so onCreateView must have set binding before any of them runs.
 */
package com.brarozo.restaurant.info.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.BraroZo.BraroZo.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.RestaurantInfoBinding
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.info.di.RestaurantInfoPresenter

class RestaurantInfoActivity : PresenterActivity<RestaurantInfoPresenter>(), OnMapReadyCallback, RestaurantInfoView {
    /**
     * Set once in onCreateView; before that, each binding!! access would throw.
     */
    private var binding: RestaurantInfoBinding? = null
    /**
     * Stored in onMapReady, but showRestaurant draws on the map through its own getMapAsync
     * callback, not through this field.
     */
    private var googleMap: GoogleMap? = null

    override fun buildPresenter(activityComponent: AppInjector): RestaurantInfoPresenter =
            with(intent) {
                // Reads the same key that createIntent writes; if the extra is absent, the null
                // result is passed on to the presenter as it is.
                val restaurant = getParcelableExtra<Restaurant>(EXTRA_RESTAURANT)
                activityComponent.injectRestaurantInfo(RestaurantInfoPresenter.create(this@RestaurantInfoActivity, restaurant))
            }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.restaurant_info_activity)
        setBackButtonEnabled(true)
        // The MapView needs its own onCreate with the saved state before getMapAsync, and before
        // the lifecycle calls forwarded below.
        binding!!.map.onCreate(savedInstanceState)
        binding!!.map.getMapAsync(this)
        // The map is for display only on this screen, so taps on it are not taken as clicks.
        binding!!.map.isClickable = false
    }

    override fun onStart() {
        super.onStart()
        binding!!.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding!!.map.onResume()
    }

    /**
     * In teardown callbacks the map is notified before super; in startup callbacks it is notified
     * after super.
     */
    override fun onPause() {
        binding!!.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding!!.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding!!.map.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.map.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        binding!!.map.onSaveInstanceState(outState)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val uiSettings = this.googleMap!!.uiSettings
        // Turns off the map toolbar buttons that the Maps SDK can show when a marker is tapped.
        uiSettings.isMapToolbarEnabled = false
    }

    override fun showRestaurant(restaurant: Restaurant) {
        binding!!.infoContainer.visibility = VISIBLE
        binding!!.collapsingToolbar.title = restaurant.name
        binding!!.toolbarTitle.text = restaurant.name

        // Posting waits for layout, so the heights are measured. For example, a 300 px header with
        // toolbarTitle ending at 120 px gives a 180 px bottom margin for the expanded title.
        binding!!.headerContainer.post {
            binding!!.collapsingToolbar.expandedTitleMarginBottom =
                    binding!!.headerContainer.height - binding!!.toolbarTitle.bottom
        }

        val shortDescription = restaurant.shortDescription
        // A null or empty text uses GONE, so the empty view takes no space in the layout.
        if (shortDescription != null && shortDescription.isNotEmpty()) {
            binding!!.shortDescription.text = shortDescription
            binding!!.shortDescription.visibility = VISIBLE
        } else {
            binding!!.shortDescription.visibility = GONE
        }

        val description = restaurant.description
        if (description != null && description.isNotEmpty()) {
            binding!!.longDescription.text = description
            binding!!.longDescription.visibility = VISIBLE
        } else {
            binding!!.longDescription.visibility = GONE
        }

        val tags = restaurant.tags
        if (tags != null && tags.isNotEmpty()) {
            // Tags are joined with a bullet between them, so ["Thai", "Vegan"] becomes "Thai •
            // Vegan". With no tags, the category is shown in this line.
            binding!!.tags.text = TextUtils.join(" \u2022 ", tags)
        } else {
            binding!!.tags.text = restaurant.category
        }

        // The street and number are joined with a comma, so "Main St" and "12" become "Main St,
        // 12".
        binding!!.addressStreet.text = restaurant.address + ", " + restaurant.streetNumber
        binding!!.addressDistrict.text = restaurant.neighborhood


        // An empty URL shows the bundled placeholder instead of starting a load.
        if (restaurant.imageUrl.isEmpty()) {
            binding!!.headerImage.setImageResource(R.drawable.home_restaurants_list_image_empty)
        } else {
            ImageUrlLoader.create(binding!!.headerImage).loadCover(restaurant.imageUrl)
        }

        // The map is only used when Play services reports SUCCESS; any other result hides the map
        // view.
        val mapAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this.applicationContext) == ConnectionResult.SUCCESS

        if (mapAvailable) {
            val latLng = LatLng(restaurant.latitude, restaurant.longitude)
            // Answered at once when the map is ready, else once it is.
            binding!!.map.getMapAsync { map ->
                map.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_restaurant_preparing_pin)))
                // Centres on the pin at zoom 17, which is close street level.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            }
        } else {
            binding!!.map.visibility = GONE
        }
    }

    override fun showError(errorMessage: String) {

    }

    companion object {
        /**
         * The extra key shared by createIntent and buildPresenter.
         */
        private val EXTRA_RESTAURANT = "extra-restaurant"

        /**
         * Creates an [android.content.Intent] to [RestaurantInfoActivity]
         * @param context A [android.content.Context] object.
         * @param restaurant A [Restaurant] object.
         *
         * @return An [android.content.Intent] carrying the given [Restaurant].
         */
        fun createIntent(context: Context, restaurant: Restaurant): Intent {
            // Puts the restaurant under EXTRA_RESTAURANT, where buildPresenter reads it back.
            return Intent(context, RestaurantInfoActivity::class.java)
                    .putExtra(EXTRA_RESTAURANT, restaurant)
        }
    }
}
