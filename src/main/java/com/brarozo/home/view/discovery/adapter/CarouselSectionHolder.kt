/*
 * Binds the header row of a dish list section. It shows the section name and divider and, when the
 * entity asks for it, a see-more button that reports the model and position to the listener.
 * Sections of any other type leave the row untouched.
 */
package com.brarozo.home.view.discovery.adapter

import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.CommonHomeListHeaderBinding
import com.brarozo.toolkit.hide
import com.brarozo.toolkit.show

internal class CarouselSectionHolder(private val binding: CommonHomeListHeaderBinding) :
    HomeViewHolder(binding.root) {

    override fun bindSection(
        section: DiscoveryAdapter.Section,
        listener: DiscoveryAdapter.DiscoveryListener,
        imageLoader: ImageLoaderFactory
    ) {
        (section as? DiscoveryAdapter.Section.ListSection)?.discoveryModel?.let { discoveryModel ->
            binding.name.text = discoveryModel.entity.name
            binding.divider.show()

            if (discoveryModel.entity.showSeeMore) {
                binding.seeMoreButton.show()
                binding.seeMoreButton.setOnClickListener {
                    listener.onSeeMoreClick(
                        discoveryModel = discoveryModel,
                        position = position
                    )
                }
            } else {
                // Hidden explicitly because a recycled header may still show the button from an
                // earlier bind.
                binding.seeMoreButton.hide()
            }
            notifyEntitySelected(discoveryModel.entity, listener)
        }
    }
}
