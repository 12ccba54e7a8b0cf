/*
 * Fills one restaurant list row from a Restaurant: cover image, name and subtitle, a status mask,
 * delivery time, distance with an optional free-delivery label, and a click handler. Instances
 * come only from create, which wraps a RestaurantListItemBinding that bind then writes into on
 * every call. The status mask has three states, and the closed state formats the next opening time
 * in the restaurant's locale and time zone, worded against the device's current weekday.
 * areContentsSame compares a fixed list of eleven Restaurant fields and reports a difference as
 * soon as one of them changes.
 */
package com.brarozo.restaurant.item

import android.view.View
import com.BraroZo.BraroZo.R
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.databinding.RestaurantListItemBinding
import com.brarozo.restaurant.data.DeliveryFeeType
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.toolkit.format.TextFormatter
import com.brarozo.toolkit.hide
import com.brarozo.toolkit.show
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The constructor is private, so binders are only made through create.
 */
class RestaurantItemBinder private constructor(
    val binding: RestaurantListItemBinding
) {

    fun bind(restaurant: Restaurant, onClickListener: OnItemClickListener) {
        loadImage(restaurant.imageUrl)
        bindTitles(restaurant)

        // Order matters: the not-accepting check wins over the closed flag, so a restaurant that is
        // not accepting orders always shows the unavailable mask.
        when {
            !restaurant.isAcceptingOrders -> bindRestaurantNotAccepting()
            restaurant.isClosed -> bindRestaurantClosed(restaurant)
            else -> bindMask()
        }

        binding.deliveryTime.text = restaurant.deliveryMinutes.toString()

        // Free delivery needs both the FIXED fee type and a fee of exactly 0f; for example, FIXED
        // with 0f shows the label, while FIXED with 2.5f or any other type takes the else branch.
        if (restaurant.type === DeliveryFeeType.FIXED && restaurant.fixedDeliveryFee == 0f) {
            binding.freeDeliveryLabel.show()
            binding.distance.text =
                binding.distance.resources.getString(R.string.home_restaurants_list_item_distance_with_free_delivery_label, TextFormatter.formatDecimal(restaurant.distance, restaurant.locale))
        } else {

            // The label is hidden explicitly because the same binding may have shown it in an
            // earlier bind.
            binding.freeDeliveryLabel.hide()
            binding.distance.text =
                binding.distance.resources.getString(R.string.home_restaurants_list_item_distance_without_free_delivery_label, TextFormatter.formatDecimal(restaurant.distance, restaurant.locale))
        }

        // The listener captures this call's restaurant, so each bind replaces the previous
        // listener with one for the newly bound restaurant.
        binding.rootLayout.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onClickListener.onItemClick(restaurant)
                }
            }
        )
    }

    /**
     * An empty URL shows the bundled placeholder drawable instead of starting a load.
     */
    private fun loadImage(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            binding.image.setImageResource(R.drawable.home_restaurants_list_image_empty)
        } else {
            ImageUrlLoader.create(binding.image).loadCover(imageUrl)
        }
    }

    private fun bindTitles(restaurant: Restaurant) {
        binding.name.text = restaurant.name
        // The tagline is preferred; category is the fallback when the tagline is null or empty, and
        // may itself be empty.
        binding.subtitle.text = if (!restaurant.tagline.isNullOrEmpty()) {
            restaurant.tagline
        } else {
            restaurant.category
        }
    }

    /**
     * In the normal state the mask is set INVISIBLE rather than removed, so it keeps its space in
     * the layout.
     */
    private fun bindMask() {
        binding.deliveryTimeContainer.show()
        binding.maskContainer.visibility = View.INVISIBLE
    }

    /**
     * The delivery time is made INVISIBLE and the mask shows both the unavailable title and
     * message, undoing whatever an earlier bind left there.
     */
    private fun bindRestaurantNotAccepting() {
        binding.deliveryTimeContainer.visibility = View.INVISIBLE
        binding.maskContainer.show()
        binding.maskTitle.setText(R.string.home_restaurants_list_item_unavailable_title)
        binding.maskMessage.show()
        binding.maskMessage.setText(R.string.home_restaurants_list_item_unavailable_message)
    }

    private fun bindRestaurantClosed(restaurant: Restaurant) {
        binding.deliveryTimeContainer.visibility = View.INVISIBLE
        binding.maskContainer.show()
        binding.maskTitle.setText(R.string.home_restaurants_list_item_closed_title)
        bindClosedHour(restaurant)
    }

    /**
     * With no opening hour the message is hidden, so only the closed title remains. Otherwise
     * opensAt is formatted using the resource pattern, the restaurant's locale and its time zone.
     */
    private fun bindClosedHour(restaurant: Restaurant) {
        val format = SimpleDateFormat(
            binding.maskMessage.resources.getString(R.string.home_restaurants_list_item_closed_hour_format),
            restaurant.locale
        ).apply { timeZone = restaurant.timeZone }
        val openingHour = restaurant.openingHour
        if (openingHour == null) {
            binding.maskMessage.hide()
            return
        }

        binding.maskMessage.show()
        val openingHourDayOfWeek = openingHour.dayOfWeek
        val formattedOpeningHour = format.format(openingHour.opensAt)

        // dayOfWeek is compared as a Calendar.DAY_OF_WEEK value, from SUNDAY=1 to SATURDAY=7. If
        // the device says TUESDAY (3), a dayOfWeek of 4 selects the tomorrow text, and a dayOfWeek
        // of 6 selects the other-days text with weekdays[6], the locale's name for Friday.
        when {
            isToday(openingHourDayOfWeek) -> binding.maskMessage.text =
                binding.maskMessage.resources.getString(
                    R.string.home_restaurants_list_item_closed_hour_today,
                    formattedOpeningHour
                )
            isTomorrow(openingHourDayOfWeek) -> binding.maskMessage.text =
                binding.maskMessage.resources.getString(
                    R.string.home_restaurants_list_item_closed_hour_tomorrow,
                    formattedOpeningHour
                )
            else -> binding.maskMessage.text =
                binding.maskMessage.resources.getString(
                    R.string.home_restaurants_list_item_closed_hour_other_days,
                    DateFormatSymbols(restaurant.locale).weekdays[openingHourDayOfWeek],
                    formattedOpeningHour
                )
        }
    }

    /**
     * The current day comes from Calendar.getInstance(), so it follows the device's default time
     * zone, not the restaurant's.
     */
    private fun isToday(day: Int): Boolean {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == day
    }

    /**
     * Each day maps to the next, and SATURDAY wraps to SUNDAY. Any value outside the seven
     * Calendar constants counts as not tomorrow.
     */
    private fun isTomorrow(day: Int): Boolean {
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return when (currentDay) {
            Calendar.SUNDAY -> day == Calendar.MONDAY
            Calendar.MONDAY -> day == Calendar.TUESDAY
            Calendar.TUESDAY -> day == Calendar.WEDNESDAY
            Calendar.WEDNESDAY -> day == Calendar.THURSDAY
            Calendar.THURSDAY -> day == Calendar.FRIDAY
            Calendar.FRIDAY -> day == Calendar.SATURDAY
            Calendar.SATURDAY -> day == Calendar.SUNDAY
            else -> false
        }
    }

    /**
     * Receives the restaurant of the row that was tapped.
     */
    interface OnItemClickListener {

        fun onItemClick(restaurant: Restaurant)

    }

    companion object {

        fun create(binding: RestaurantListItemBinding): RestaurantItemBinder {
            return RestaurantItemBinder(binding)
        }

        /**
         * Returns false at the first of the listed fields whose old and new values differ under
         * ==. Fields not in the list, such as distance, type and timeZone, do not affect the
         * result.
         */
        fun areContentsSame(
            oldRestaurantEntity: Restaurant,
            newRestaurantEntity: Restaurant
        ): Boolean {
            with(newRestaurantEntity) {
                if (oldRestaurantEntity.name != name) {
                    return false
                }

                if (oldRestaurantEntity.locale != locale) {
                    return false
                }

                if (oldRestaurantEntity.isClosed != isClosed) {
                    return false
                }

                if (oldRestaurantEntity.isAcceptingOrders != isAcceptingOrders) {
                    return false
                }

                if (oldRestaurantEntity.tagline != tagline) {
                    return false
                }

                if (oldRestaurantEntity.fixedDeliveryFee != fixedDeliveryFee) {
                    return false
                }

                if (oldRestaurantEntity.openingHour != openingHour) {
                    return false
                }

                if (oldRestaurantEntity.category != category) {
                    return false
                }

                if (oldRestaurantEntity.averagePrice != averagePrice) {
                    return false
                }

                if (oldRestaurantEntity.deliveryMinutes != deliveryMinutes) {
                    return false
                }

                if (oldRestaurantEntity.imageUrl != imageUrl) {
                    return false
                }

                return true
            }
        }

    }

}
