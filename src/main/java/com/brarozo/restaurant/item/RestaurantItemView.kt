/*
 * Fills a DishItemBinding for one menu dish. It sets the logo, an optional restaurant line, the
 * name, the details, a price text chosen by which prices are positive, a click handler, and the
 * dimming of closed restaurants. The two flags set at create decide whether the restaurant line
 * shows and whether closed restaurants dim. Each view is set both ways on every bind, so a reused
 * binding keeps nothing from an earlier item.
 */
package com.brarozo.restaurant.item

import android.view.View
import com.BraroZo.BraroZo.R
import com.crashlytics.android.Crashlytics
import com.miretec.webservice.model.menu.ItemMenu
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.databinding.DishItemBinding
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.toolkit.format.TextFormatter
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder

/**
 * Instances come only from create, where both flags default to false.
 */
class RestaurantItemView private constructor(
    private val binding: DishItemBinding,
    private val showRestaurantInfo: Boolean,
    private val dimWhenClosed: Boolean
) {
    fun bind(restaurant: Restaurant, itemMenu: ItemMenu, onClickListener: OnItemClickListener) {
        val context = binding.root.context

        loadLogo(itemMenu)
        bindRestaurantInfo(restaurant)

        binding.name.text = itemMenu.description
        // Details show only when they are non-null and non-empty; null and empty both hide the
        // view.
        itemMenu.details?.let {
            if (it.isNotEmpty()) {
                binding.details.text = itemMenu.details
                binding.details.visibility = View.VISIBLE
            } else {
                binding.details.visibility = View.GONE
            }
        } ?: run {
            binding.details.visibility = View.GONE
        }

        // Price text priority: an original price above zero means a promotion, showing the
        // original and then the unit price; otherwise a min price above zero uses the min-price
        // string; otherwise the plain unit price. For example, original 20 with unit 15 gives the
        // promotional text.
        if (isPositivePrice(itemMenu.unitOriginalPrice)) {
            val priceFormatted = TextFormatter.formatCurrency(itemMenu.unitOriginalPrice, restaurant.locale)
            val pricePromotional = TextFormatter.formatCurrency(itemMenu.unitPrice, restaurant.locale)
            binding.price.text = context.getString(R.string.item_menu_list_item_price_promotional, priceFormatted, pricePromotional)
        } else if (isPositivePrice(itemMenu.unitMinPrice)) {
            val priceFormatted = TextFormatter.formatCurrency(itemMenu.unitMinPrice, restaurant.locale)
            binding.price.text = context.getString(R.string.item_menu_list_item_price_min_price, priceFormatted)
        } else {
            val priceFormatted = TextFormatter.formatCurrency(itemMenu.unitPrice, restaurant.locale)
            binding.price.text = context.getString(R.string.item_menu_list_item_price_normal, priceFormatted)
        }

        binding.infoContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onClickListener.onItemClick(restaurant, itemMenu)
            }
        })

        setDimmed(restaurant.isClosed)
    }

    /**
     * Null and zero both count as not positive, so they fall through to the next price case.
     */
    private fun isPositivePrice(price: BigDecimal?) = price != null && price > BigDecimal.ZERO

    private fun loadLogo(menu: ItemMenu) {
        val logoUrl = menu.logoUrl
        // A null or empty URL hides the image and skips loading.
        if (logoUrl.isNullOrEmpty()) {
            binding.image.visibility = View.GONE
            return
        }

        try {
            // Splits on "/", drops trailing empty segments, and URL-encodes each segment after a
            // "/". URLEncoder turns spaces into "+", which is then replaced by "%20", so "img/a
            // b.png" becomes "/img/a%20b.png".
            val pathItems = logoUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            val sb = StringBuilder()

            for (path in pathItems) {
                sb.append("/")
                sb.append(URLEncoder.encode(path, "UTF-8")
                    .replace(" ", "%20")
                    .replace("+", "%20"))
            }
            binding.image.visibility = View.VISIBLE
            ImageUrlLoader.create(binding.image)
                .loadDish(sb.toString())
        } catch (e: UnsupportedEncodingException) {
            binding.image.visibility = View.GONE
            Crashlytics.log("Error encoding menu item url: $logoUrl")
        }
    }

    private fun bindRestaurantInfo(restaurant: Restaurant) {
        if (showRestaurantInfo) {
            // The restaurant line combines the restaurant name and delivery minutes through a
            // string resource.
            val text = binding.root.resources.getString(R.string.item_menu_list_item_restaurant_info, restaurant.name, restaurant.deliveryMinutes)
            binding.restaurantInfo.visibility = View.VISIBLE
            binding.restaurantInfo.text = text
        } else {
            binding.restaurantInfo.visibility = View.GONE
        }
    }

    private fun setDimmed(dimmed: Boolean) {
        // Alpha is 0.5 only when dimming is enabled and the restaurant is closed; otherwise it is
        // reset to 1.
        if (dimWhenClosed && dimmed) {
            binding.restaurantInfoContainer.alpha = 0.5f
        } else {
            binding.restaurantInfoContainer.alpha = 1f
        }
    }

    /**
     * The callback receives both the restaurant and the dish of the clicked row.
     */
    interface OnItemClickListener {
        fun onItemClick(restaurant: Restaurant, menu: ItemMenu)
    }

    companion object {
        fun create(
            binding: DishItemBinding,
            showRestaurantInfo: Boolean = false,
            dimWhenClosed:Boolean = false
        ) = RestaurantItemView(binding, showRestaurantInfo, dimWhenClosed)
    }
}
