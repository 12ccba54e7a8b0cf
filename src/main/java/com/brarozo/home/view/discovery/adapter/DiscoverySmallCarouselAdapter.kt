/*
 * Shows a horizontal list of carousel items, each card with an image and a title, and reports taps
 * to a CarouselListener. The adapter hands the whole list and a position to ItemViewHolder.bind,
 * which takes the entity from the item's model and fills the card. The holder gets the listener
 * and image loader once, when it is created, and reuses them on every bind.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.HomeDiscoverySmallCarouselItemBinding
import com.brarozo.home.model.DiscoveryEntity

class DiscoverySmallCarouselAdapter(
        private val items: List<DiscoveryAdapter.Item.CarouselItem>,
        private val listener: CarouselListener,
        private val imageLoader: ImageLoaderFactory)
    : RecyclerView.Adapter<DiscoverySmallCarouselAdapter.ItemViewHolder>() {

    interface CarouselListener {

        fun onItemClick(discoveryEntity: DiscoveryEntity, index: Int, title: String?)

        fun onEntityClick(discoveryEntity: DiscoveryEntity)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ItemViewHolder(HomeDiscoverySmallCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, listener)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items, position)

    class ItemViewHolder(private val binding: HomeDiscoverySmallCarouselItemBinding,
                         private val imageLoader: ImageLoaderFactory,
                         private val listener: CarouselListener)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(items: List<DiscoveryAdapter.Item.CarouselItem>, position: Int) {
            val item = items[position]
            // The shown entity is the model's restaurantStatus, not the carousel item itself.
            val discoveryEntity = item.discoveryItemModel.restaurantStatus

            // A null imageUrl becomes an empty string before it is passed to the loader.
            imageLoader.createLoader(binding.image).loadDiscovery(discoveryEntity.imageUrl.orEmpty())

            binding.title.text = discoveryEntity.name
            binding.image.setImageDrawable(null)

            // The position is captured at bind time, so a tap reports the index the row had when
            // it was last bound.
            binding.frame.setOnClickListener { listener.onItemClick(discoveryEntity, position, item.title) }
            // This runs on every bind, not on a tap, so the listener hears about an entity each
            // time its card is bound or rebound.
            listener.onEntityClick(discoveryEntity)
        }
    }
}
