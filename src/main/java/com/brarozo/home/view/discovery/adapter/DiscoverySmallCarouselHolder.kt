/*
 * Binds a cuisine carousel section: a section title over a nested horizontal list of small cards.
 * Only CuisineCarouselSection gets any work; any other section leaves the views unchanged. Each
 * bind installs a fling cap and a fresh DiscoverySmallCarouselAdapter. Its listener turns card
 * callbacks into DiscoveryListener calls tagged as the small carousel display type.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v7.widget.RecyclerView
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.HomeDiscoverySmallCarouselBinding
import com.brarozo.home.model.DiscoveryEntity

class DiscoverySmallCarouselHolder(private val binding: HomeDiscoverySmallCarouselBinding) : HomeViewHolder(binding.root) {

    override fun bindSection(section: DiscoveryAdapter.Section, listener: DiscoveryAdapter.DiscoveryListener, imageLoader: ImageLoaderFactory) {
        if (section is DiscoveryAdapter.Section.CuisineCarouselSection) {
            val discoveryModel = section.discoveryModel
            // Items of any other type are dropped, so the inner adapter sees only carousel items.
            val cuisineItems = section.cuisineItems.filterIsInstance<DiscoveryAdapter.Item.CarouselItem>()
            binding.name.text = discoveryModel.entity.name
            binding.list.isNestedScrollingEnabled = false
            binding.list.onFlingListener = object : RecyclerView.OnFlingListener() {
                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    // Horizontal flings faster than 3500 keep their direction but are clamped to
                    // that speed. For example, -5000 has signum -1, so the list re-flings at -3500
                    // and returns true, which consumes the first fling. A velocity of 2000 returns
                    // false and keeps the default fling.
                    if (Math.abs(velocityX) > 3500) {
                        val limitedVelocityX = Math.signum(velocityX.toDouble()).toInt() * 3500
                        binding.list.fling(limitedVelocityX, velocityY)
                        return true
                    }
                    return false
                }
            }
            binding.list.adapter = DiscoverySmallCarouselAdapter(
                    cuisineItems,
                    object : DiscoverySmallCarouselAdapter.CarouselListener {
                        // The title is not passed on; only the entity, the small carousel type and
                        // the card index reach the outer listener.
                        override fun onItemClick(discoveryEntity: DiscoveryEntity, index: Int, title: String?) {
                            listener.onEntityClick(discoveryEntity, DiscoveryDisplayType.SMALL_CAROUSEL, index)
                        }

                        override fun onEntityClick(discoveryEntity: DiscoveryEntity) {
                            listener.onEntityClick(discoveryEntity)
                        }
                    },
                    imageLoader
            )
        }
    }
}
