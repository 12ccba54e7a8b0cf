package com.brarozo.home.view.discovery.adapter

import android.view.View
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.DiscoveryListItemTupleBinding

/**
 * Binds a PairItem into two side-by-side cells; other item types leave the holder unchanged.
 */
internal class PairGridHolder(private val binding: DiscoveryListItemTupleBinding) :
    HomeViewHolder(binding.root) {

    override fun bindSectionAt(
        section: DiscoveryAdapter.Section,
        position: Int,
        listener: DiscoveryAdapter.DiscoveryListener,
        imageLoader: ImageLoaderFactory
    ) {
        (section.items[position] as? DiscoveryAdapter.Item.PairItem)?.discoveryItemModelsPair?.let { pair ->

            binding.discoveryListItemLeft?.root?.setOnClickListener {
                listener.onEntityClick(
                    pair.first.discoveryEntity,
                    DiscoveryDisplayType.GRID,
                    position
                )
            }
            binding.discoveryListItemLeft?.name?.text = pair.first.discoveryEntity.name
            // Clears the old image first so a recycled cell does not show the previous picture
            // while the new one loads.
            binding.discoveryListItemLeft?.image?.setImageDrawable(null)
            // The !! makes binding fail fast if the left cell is missing, even though the lines
            // above treat it as optional.
            imageLoader.createLoader(binding.discoveryListItemLeft!!.image).load(pair.first.discoveryEntity.imageUrl)
            binding.discoveryListItemLeft!!.description.text = pair.first.discoveryEntity.description
            val secondItem = pair.second?.discoveryEntity
            notifyEntitySelected(pair.first.discoveryEntity, listener)

            // A missing second entry hides the right cell with INVISIBLE rather than GONE, so the
            // left cell keeps half the width.
            if (secondItem == null) {
                binding.discoveryListItemRight?.root?.visibility = View.INVISIBLE
            } else {
                binding.discoveryListItemRight?.root?.visibility = View.VISIBLE
                binding.discoveryListItemRight?.root?.setOnClickListener {
                    listener.onEntityClick(
                        secondItem,
                        DiscoveryDisplayType.GRID,
                        position
                    )
                }
                binding.discoveryListItemRight?.name?.text = secondItem.name
                // Clears the image for the same recycling reason as the left cell.
                binding.discoveryListItemRight?.image?.setImageDrawable(null)
                imageLoader.createLoader(binding.discoveryListItemRight!!.image).load(secondItem.imageUrl)
                binding.discoveryListItemRight!!.description.text = secondItem.description
                notifyEntitySelected(secondItem, listener)
            }
        }
    }
}
