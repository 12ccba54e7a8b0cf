/*
 * Shows one dish row of a discovery section. bindSectionAt picks the item at position and, if it
 * is a dish, passes its restaurant and menu entry to a DishPresenter built once over the row's
 * binding, along with a click callback and a last-dish flag.
 */
package com.brarozo.home.view.discovery.adapter

import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.RestaurantMenuItemBinding
import com.brarozo.home.view.discovery.adapter.DiscoveryAdapter.DiscoveryListener
import com.brarozo.home.view.discovery.adapter.DiscoveryAdapter.Item
import com.brarozo.home.view.discovery.adapter.DiscoveryAdapter.Section
import com.brarozo.toolkit.view.DishPresenter

/**
 * View holder for dishes in section
 */
internal class SectionDishesHolder(binding: RestaurantMenuItemBinding) : HomeViewHolder(binding.root) {

    private val presenter = DishPresenter(binding)

    override fun bindSectionAt(section: Section, position: Int, listener: DiscoveryListener, imageLoader: ImageLoaderFactory) {
        val item = section.items[position]
        when (item) {
            is Item.DishItem -> {
                // Counts only dish items; with three dish items lastIndex is 2, so position 2 gets
                // the flag. Because position indexes the full item list, this matches the last
                // element only when every earlier item is a dish.
                val lastIndex = section.items.filterIsInstance<Item.DishItem>().lastIndex
                presenter.bind(
                    item.restaurantEntity,
                    item.menuItemEntity,
                    object : DishPresenter.DishClickListener {
                        override fun onDishClicked(dishModel: DishPresenter.DishModel) {
                            // The DishModel argument is unused. The listener receives the item's
                            // complete discovery list, both entities and this row's position.
                            listener.onDishClick(item.completeDiscoveryList, item.restaurantEntity, item.menuItemEntity, position) }
                    },
                    imageLoader,
                    position == lastIndex)
            }
            else -> {}
        }
    }
}
