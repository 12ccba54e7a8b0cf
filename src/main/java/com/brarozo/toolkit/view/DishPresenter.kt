/*
 * Fills one menu-row binding with a dish and its restaurant, and sends a click on the row to a
 * listener. bind runs five steps in a fixed order: click handler, image, title and description
 * with closed-or-open styling, price text, then the rating and delivery label. Each step sets the
 * texts, visibilities and colors it manages on every call, so a binding reused for another dish
 * carries little over from the previous one. The price layout is chosen from the model's base,
 * current and old prices. Closed restaurants get grey text, a grayscale faded image and a closed
 * tag.
 */
package com.brarozo.toolkit.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.BraroZo.BraroZo.R
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.database.entity.restaurant.RestaurantEntity
import com.brarozo.database.model.Prices
import com.brarozo.databinding.RestaurantMenuItemBinding
import com.brarozo.toolkit.hide
import com.brarozo.toolkit.makeInvisible
import com.brarozo.toolkit.show
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class DishPresenter(private val binding: RestaurantMenuItemBinding) {

    /**
     * Resolved once from the root view and used for colors, strings and the currency flag
     * resource.
     */
    private val context: Context = binding.root.context

    fun bind(restaurantEntity: RestaurantEntity, dishModel: DishModel, listener: DishClickListener, imageLoader: ImageLoaderFactory, isLast: Boolean) {
        bindClickListener(dishModel, listener)
        bindImage(dishModel, imageLoader)
        bindDishDetails(restaurantEntity, dishModel, isLast)
        bindPrice(dishModel, restaurantEntity.localization.locale)
        bindRestaurantInfo(restaurantEntity)
        // Runs last, so the name view is laid out again after all texts and visibilities in the
        // row have been set.
        binding.restaurantName.requestLayout()
    }

    private fun bindClickListener(dishModel: DishModel, listener: DishClickListener) {
        // A new handler replaces the previous one on every bind, so a click reports the model from
        // the latest bind call.
        binding.root.setOnClickListener(DishClickHandler(listener, dishModel))
    }

    private fun bindImage(dishModel: DishModel, imageLoader: ImageLoaderFactory) {
        val image = dishModel.imageUrl

        if (!image.isNullOrBlank()) {
            binding.imageContainer.show()
            // Clearing first keeps a reused row from showing the previous dish's image while the
            // new one loads.
            binding.image.setImageDrawable(null)
            imageLoader.createLoader(binding.image).loadDish(image)
        } else {
            binding.imageContainer.hide()
        }
    }

    private fun bindDishDetails(entity: RestaurantEntity, dishModel: DishModel, isLast: Boolean) {
        // Hidden by default, and only the closed branch below shows it, so the best-seller text
        // set in the open branch stays hidden.
        binding.tag.hide()

        binding.title.text = dishModel.title
        binding.title.maxLines = 2
        val description = dishModel.description
        if (!description.isNullOrBlank()) {
            binding.description.show()
            // Non-null here because of the blank check above, and trimmed of leading and trailing
            // whitespace.
            binding.description.text = description!!.trim()
            binding.description.maxLines = 2
        } else {
            binding.description.hide()
        }

        // text colors
        val mediumGrey = ContextCompat.getColor(context, R.color.medium_grey)
        val darkGrey = ContextCompat.getColor(context, R.color.dark_grey)
        val wine = ContextCompat.getColor(context, R.color.wine)
        // Both branches set the color of every view they style, so moving a reused row between
        // closed and open resets its look. Price colors are grey when closed and wine otherwise.
        if (entity.isClosed) {
            binding.title.setTextColor(mediumGrey)
            binding.restaurantName.setTextColor(mediumGrey)
            binding.description.setTextColor(mediumGrey)
            binding.price.setTextColor(mediumGrey)
            binding.oldPrice.setTextColor(mediumGrey)
            binding.pricePrefix.setTextColor(mediumGrey)
            binding.tag.setTextColor(mediumGrey)
            binding.restaurantIcon.setColorFilter(mediumGrey)
            binding.restaurantEvaluation.setColorFilter(mediumGrey)
            binding.restaurantDeliveryTime.setTextColor(mediumGrey)
            binding.tag.text = context.getString(R.string.restaurant_list_details_closed)
            binding.tag.show()
            // Saturation 0 turns the dish image grayscale, and the 0.4 alpha on the container
            // fades it further.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            binding.image.colorFilter = ColorMatrixColorFilter(matrix)
            binding.imageContainer.alpha = 0.4f

            binding.oldPrice.isEnabled = false
        } else {
            binding.title.setTextColor(darkGrey)
            binding.restaurantName.setTextColor(darkGrey)
            binding.description.setTextColor(mediumGrey)
            binding.tag.setTextColor(ContextCompat.getColor(context, R.color.forest))
            binding.restaurantEvaluation.setColorFilter(darkGrey)
            binding.restaurantIcon.setColorFilter(darkGrey)
            binding.restaurantDeliveryTime.setTextColor(darkGrey)

            binding.tag.text = context.getString(R.string.dish_list_item_best_seller_tag)
            binding.tag.hide()
            // Removes any grayscale filter that an earlier closed binding left on this view.
            binding.image.colorFilter = null

            binding.price.setTextColor(wine)
            binding.oldPrice.setTextColor(wine)
            binding.pricePrefix.setTextColor(wine)

            binding.oldPrice.isEnabled = true

            binding.imageContainer.alpha = 1f
        }

        binding.bottomSpace.hide()
        if (isLast) {
            binding.divider.makeInvisible()
        } else {
            binding.divider.show()
        }
    }

    private fun bindRestaurantInfo(entity: RestaurantEntity) {
        val deliveryTimeLabel: String

        // There are four cases. A new restaurant without evaluations hides the rating icon, and
        // its label starts with a bullet, the new title and the delivery time. An old restaurant
        // without evaluations keeps the icon and shows "-" in place of a score. An old restaurant
        // with evaluations shows the average. A new restaurant with evaluations hides the icon,
        // and its label starts with the new title.
        if (!entity.hasEvaluations()) {
            if (entity.isNew) {
                binding.restaurantEvaluation.hide()
                deliveryTimeLabel = "• " + context.getString(R.string.restaurant_details_new_title) + " • " + entity.deliveryTimeWithRange + " min"
            } else {
                binding.restaurantEvaluation.show()
                deliveryTimeLabel = "- • " + entity.deliveryTimeWithRange + " min"
            }
        } else if (!entity.isNew) {
            binding.restaurantEvaluation.show()
            val locale = entity.localization.locale
            // The average uses one decimal in the restaurant's locale, so 4.27 with comma decimals
            // becomes "4,3", followed by " • ", the delivery time and " min".
            deliveryTimeLabel = String.format(locale, "%.1f", entity.evaluationAverage) + " • " + entity.deliveryTimeWithRange + " min"
        } else {
            binding.restaurantEvaluation.hide()
            deliveryTimeLabel = context.getString(R.string.restaurant_details_new_title) + " • " + entity.deliveryTimeWithRange + " min"
        }
        binding.restaurantDeliveryTime.text = deliveryTimeLabel

        binding.restaurantName.text = entity.name
        binding.description.maxLines = 2

    }

    private fun bindPrice(dishModel: DishModel, locale: Locale) {
        // Only the first and third branches below read this flag; the other two always keep the
        // formatted currency.
        val showCurrency = context.resources.getBoolean(R.bool.restaurant_list_item_show_currency)
        // Example with base 10. Current 12 and old 15 give the prefix, a struck 15 and 12. Current
        // 12 with no old price gives only 12. Current not above base with old 15 gives a struck 15
        // and 10. Otherwise the row shows only 10. A current price equal to base does not count as
        // above it.
        if (isCurrentPriceAboveBase(dishModel) && hasOriginalPrice(dishModel)) {
            binding.pricePrefix.text = context.getString(R.string.dish_list_item_starting_price)

            // old price with strike through
            val oldPrice = Prices.format(dishModel.oldPrice!!, locale)
            val spannableString = SpannableString(oldPrice)
            spannableString.setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.oldPrice.text = spannableString

            // new price
            val price = if (showCurrency)
                Prices.format(dishModel.currentPrice!!, locale)
            else
                Prices.format(dishModel.currentPrice!!, locale)
                        .removePrefix((Currency.getInstance(Locale.getDefault()).symbol ?: "R$ ") + " ")
            binding.price.text = price

            binding.oldPrice.show()
            binding.pricePrefix.show()
        } else if (isCurrentPriceAboveBase(dishModel)) {
            binding.oldPrice.hide()
            binding.pricePrefix.hide()

            binding.price.text = Prices.format(dishModel.currentPrice!!, locale)
        } else if (hasOriginalPrice(dishModel)) {
            // old price with strike through
            val oldPrice = Prices.format(dishModel.oldPrice!!, locale)
            val spannableString = SpannableString(oldPrice)
            spannableString.setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.oldPrice.text = spannableString

            // new price -> base price
            val basePrice = if (showCurrency)
                Prices.format(dishModel.basePrice, locale)
            else
                Prices.format(dishModel.basePrice, locale)
                        .removePrefix((Currency.getInstance(Locale.getDefault()).symbol ?: "R$ ") + " ")
            binding.price.text = basePrice

            binding.oldPrice.show()
            binding.pricePrefix.hide()
        } else {
            binding.oldPrice.hide()
            binding.pricePrefix.hide()

            binding.price.text = Prices.format(dishModel.basePrice, locale)
        }
    }

    private fun isCurrentPriceAboveBase(dishModel: DishModel): Boolean {
        val currentPrice = dishModel.currentPrice
        // Only a current price strictly greater than the base price counts; a null current price
        // never counts.
        return currentPrice != null && currentPrice > dishModel.basePrice
    }

    /**
     * An old price of zero or below counts as absent, the same as null, so it is never shown
     * struck through.
     */
    private fun hasOriginalPrice(dishModel: DishModel): Boolean {
        val originalPrice = dishModel.oldPrice
        return originalPrice != null && originalPrice > BigDecimal.ZERO
    }

    /**
     * Row data for bind. basePrice must be present, while the other prices may be null and are
     * handled by the checks above.
     */
    interface DishModel {
        val imageUrl: String?

        val title: String?

        val description: String?

        val basePrice: BigDecimal

        val oldPrice: BigDecimal?

        val currentPrice: BigDecimal?
    }

    interface DishClickListener {
        fun onDishClicked(dishModel: DishModel)
    }

    /**
     * Captures the model at bind time and forwards it, whatever view was clicked.
     */
    private class DishClickHandler(private val listener: DishClickListener, private val dishModel: DishModel) : View.OnClickListener {

        override fun onClick(view: View) {
            listener.onDishClicked(dishModel)
        }
    }
}
