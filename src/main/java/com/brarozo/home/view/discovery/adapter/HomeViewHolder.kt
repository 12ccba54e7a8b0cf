/*
 * Acts as the base holder for the discovery home list and holds the factories that build holders.
 * createHolder maps a section view type to a holder, and createDetailHolder maps an item type to
 * one. Both read the Int as an index into the enum's values, so callers must pass an ordinal. Any
 * other value throws an out-of-bounds error. Subclasses override bindSection or bindSectionAt. The
 * plain holders built here for loading, divider and empty views keep the no-op defaults.
 */
package com.brarozo.home.view.discovery.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.CommonHomeListHeaderBinding
import com.brarozo.databinding.DiscoveryListItemTupleBinding
import com.brarozo.databinding.EmptyViewBinding
import com.brarozo.databinding.HomeDiscoveryCarouselHeaderBinding
import com.brarozo.databinding.HomeDiscoveryListDividerBinding
import com.brarozo.databinding.HomeDiscoverySmallCarouselBinding
import com.brarozo.databinding.HomeRestaurantsListLoadingBinding
import com.brarozo.databinding.RestaurantMenuItemBinding
import com.brarozo.home.model.DiscoveryEntity

open class HomeViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        fun createHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The result depends on enum declaration order, so reordering ViewType changes which
            // holder each stored view type gets.
            return when (ViewType.values()[viewType]) {
                ViewType.DISCOVERY_GRID -> DiscoverySectionHolder(CommonHomeListHeaderBinding.inflate(inflater, parent, false))
                ViewType.DISCOVERY_CAROUSEL -> CarouselSectionViewHolder(HomeDiscoveryCarouselHeaderBinding.inflate(inflater, parent, false))
                ViewType.DISCOVERY_SMALL_CAROUSEL -> DiscoverySmallCarouselHolder(HomeDiscoverySmallCarouselBinding.inflate(inflater, parent, false))
                ViewType.DISH_LIST -> CarouselSectionHolder(CommonHomeListHeaderBinding.inflate(inflater, parent, false))
                // The loading row has no subclass, so both bind calls on it do nothing.
                ViewType.LOADING_MORE -> HomeViewHolder(HomeRestaurantsListLoadingBinding.inflate(inflater, parent, false).root)
            }
        }

        fun createDetailHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (ItemType.values()[viewType]) {
                ItemType.DISCOVERY -> PairGridHolder(DiscoveryListItemTupleBinding.inflate(inflater, parent, false))
                // Carousel items at the detail level get an empty view and no binding.
                ItemType.DISCOVERY_CAROUSEL -> HomeViewHolder(EmptyViewBinding.inflate(inflater, parent, false).root)
                ItemType.DISH -> SectionDishesHolder(RestaurantMenuItemBinding.inflate(inflater, parent, false))
                ItemType.DIVIDER -> HomeViewHolder(HomeDiscoveryListDividerBinding.inflate(inflater, parent, false).root)
            }
        }
    }

    /**
     * Read from itemView on first use and then cached for the holder's lifetime.
     */
    internal val context: Context by lazy { itemView.context }

    fun notifyEntitySelected(entity: DiscoveryEntity, listener: DiscoveryAdapter.DiscoveryListener) {
        listener.onEntityClick(entity)
    }

    /**
     * Default no-op; the adapter can call either bind method on any holder.
     */
    open fun bindSectionAt(section: DiscoveryAdapter.Section, position: Int, listener: DiscoveryAdapter.DiscoveryListener, imageLoader: ImageLoaderFactory){}

    open fun bindSection(section: DiscoveryAdapter.Section, listener: DiscoveryAdapter.DiscoveryListener, imageLoader: ImageLoaderFactory){}

    enum class ViewType {
        DISCOVERY_GRID, DISCOVERY_CAROUSEL, DISCOVERY_SMALL_CAROUSEL, DISH_LIST, LOADING_MORE
    }

    enum class ItemType {
        DISCOVERY, DISCOVERY_CAROUSEL, DISH, DIVIDER
    }
}
