/*
 * Feeds a RecyclerView with carousel items, choosing between two view holders by how many items
 * there are. onCreateViewHolder maps type 0 to the compact holder and any other type to the image
 * holder. Both holders read the restaurantStatus of the item at their position, load its image,
 * set its title and description, and report through ItemClickListener.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.HomeDiscoveryCarouselItemBinding
import com.brarozo.databinding.HomeDiscoveryCarouselItemUniqueBinding
import com.brarozo.home.model.DiscoveryEntity

class DiscoveryCarouselAdapter(
    private val items: List<DiscoveryAdapter.Item.CarouselItem>,
    private val listener: ItemClickListener,
    private val imageLoader: ImageLoaderFactory,
) : RecyclerView.Adapter<DiscoveryCarouselAdapter.BaseViewHolder>() {
    // A single item gets the unique layout, several items the regular carousel layout
    override fun getItemViewType(position: Int): Int {
        // The type depends on the list size rather than the position, so every row shares one
        // type: a size of 1 (or 0) gives 0, while a size of 3 gives 1 for all rows.
        return if (getItemCount() <= 1) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val binding = HomeDiscoveryCarouselItemUniqueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CompactCardViewHolder(binding, imageLoader, listener)
            }

            else -> {
                val binding = HomeDiscoveryCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageCardViewHolder(binding, imageLoader, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items, position)
    }

    /**
     * Lets onBindViewHolder pass the full list and position to either holder without knowing which
     * layout it inflated.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(items: List<DiscoveryAdapter.Item.CarouselItem>, position: Int)
    }

    private class CompactCardViewHolder(
        private val binding: HomeDiscoveryCarouselItemUniqueBinding,
        private val imageLoader: ImageLoaderFactory,
        private val listener: ItemClickListener,
    ) : BaseViewHolder(binding.root) {

        override fun bind(items: List<DiscoveryAdapter.Item.CarouselItem>, position: Int) {
            val item = items[position]
            val discoveryItem = item.discoveryItemModel.restaurantStatus

            imageLoader.createLoader(binding.image).loadDiscovery(discoveryItem.imageUrl.orEmpty())
            binding.title.text = discoveryItem.name
            binding.description.text = discoveryItem.description
            binding.image.setImageDrawable(null)
            binding.frame.setOnClickListener {
                // The click captures the position from bind time together with the item's title.
                listener.onCarouselItemClick(discoveryItem, position, item.title)
            }
            // onItemClick fires on every bind, not only on a tap, so a row bound again after
            // scrolling reports again.
            listener.onItemClick(discoveryItem)
        }
    }

    /**
     * Same binding steps as the compact holder, applied to the multi-item layout.
     */
    private class ImageCardViewHolder(
        private val binding: HomeDiscoveryCarouselItemBinding,
        private val imageLoader: ImageLoaderFactory,
        private val listener: ItemClickListener,
    ) : BaseViewHolder(binding.root) {

        override fun bind(items: List<DiscoveryAdapter.Item.CarouselItem>, position: Int) {
            val item = items[position]
            val discoveryItem = item.discoveryItemModel.restaurantStatus

            imageLoader.createLoader(binding.image).loadDiscovery(discoveryItem.imageUrl.orEmpty())
            binding.title.text = discoveryItem.name
            binding.description.text = discoveryItem.description
            binding.image.setImageDrawable(null)
            binding.frame.setOnClickListener {
                listener.onCarouselItemClick(discoveryItem, position, item.title)
            }
            listener.onItemClick(discoveryItem)
        }
    }

    /**
     * onItemClick is called from bind, while onCarouselItemClick comes from a tap on the frame and
     * carries the position and the item's title.
     */
    interface ItemClickListener {
        fun onItemClick(discoveryEntity: DiscoveryEntity)
        fun onCarouselItemClick(discoveryEntity: DiscoveryEntity, position: Int, title: String?)
    }

    companion object
}
