/*
 * Binds a carousel section of the discovery list by hiding or filling the section title and
 * installing a DiscoveryCarouselAdapter over the section's carousel items. Carousel clicks go
 * through a private listener class that forwards them to the shared discovery listener. For a tap,
 * it also passes the carousel display type and the item position.
 */
package com.brarozo.home.view.discovery.adapter

import android.view.View
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.HomeDiscoveryCarouselHeaderBinding
import com.brarozo.home.model.DiscoveryEntity

class CarouselSectionViewHolder(
    private val binding: HomeDiscoveryCarouselHeaderBinding
) : HomeViewHolder(binding.root) {

    override fun bindSection(
        section: DiscoveryAdapter.Section,
        listener: DiscoveryAdapter.DiscoveryListener,
        imageLoader: ImageLoaderFactory
    ) {
        if (section is DiscoveryAdapter.Section.CarouselSection) {
            // Sections of another kind and a null item list are ignored. Items that are not
            // CarouselItem are dropped, so a section with none left still gets an adapter over an
            // empty list.
            section.carouselItems?.map { it as? DiscoveryAdapter.Item.CarouselItem }?.filterNotNull()?.also { items ->

                if (section.discoveryModel.entity.shouldHideName) {
                    binding.title.visibility = View.GONE
                } else {
                    binding.title.text = section.discoveryModel.entity.name
                    binding.title.visibility = View.VISIBLE
                }

                // Nested scrolling is disabled on the inner list, and a new adapter is created on
                // every bind.
                binding.list.isNestedScrollingEnabled = false
                binding.list.adapter = DiscoveryCarouselAdapter(items, SectionClickListener(listener), imageLoader)
            }
        }
    }

    /**
     * onItemClick reaches onEntityClick with the entity alone, while a tap also passes CAROUSEL
     * and the position; the title argument is not forwarded.
     */
    private class SectionClickListener(private val listener: DiscoveryAdapter.DiscoveryListener) : DiscoveryCarouselAdapter.ItemClickListener {
        override fun onItemClick(discoveryEntity: DiscoveryEntity) {
            listener.onEntityClick(discoveryEntity)
        }

        override fun onCarouselItemClick(discoveryEntity: DiscoveryEntity, position: Int, title: String?) {
            listener.onEntityClick(discoveryEntity, DiscoveryDisplayType.CAROUSEL, position)
        }
    }

}
