/*
 * Binds the header of a grid section. It shows the section name, always hides the divider, and
 * shows a see-more button wired to the listener only when the entity asks for it. Other section
 * types leave the row as it was.
 */
package com.brarozo.home.view.discovery.adapter

import android.view.View
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.CommonHomeListHeaderBinding

internal class DiscoverySectionHolder(private val binding: CommonHomeListHeaderBinding) :
    HomeViewHolder(binding.root) {

    override fun bindSection(
        section: DiscoveryAdapter.Section,
        listener: DiscoveryAdapter.DiscoveryListener,
        imageLoader: ImageLoaderFactory
    ) {
        (section as? DiscoveryAdapter.Section.GridSection)?.discoveryModel?.let { discoveryModel ->

            binding.name.text = discoveryModel.entity.name
            binding.divider.visibility = View.GONE

            if (discoveryModel.entity.showSeeMore) {
                binding.seeMoreButton.visibility = View.VISIBLE
                binding.seeMoreButton.setOnClickListener {
                    listener.onSeeMoreClick(
                        discoveryModel = discoveryModel,
                        position = position
                    )
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
                binding.seeMoreButton.visibility = View.GONE
            }
        }
    }
}
