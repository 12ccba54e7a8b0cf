/*
 * Binds one grid row of up to two restaurant cells from a PairItem, setting each cell's name,
 * description and image. Each cell's click reports the entity, GRID and the row index to the
 * listener. The first cell is always filled, and the second is hidden when the pair has no second
 * model. Each shown entity is also passed to notifyEntitySelected.
 */
package com.brarozo.home.view.discovery.adapter

import android.view.View
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.databinding.DiscoveryListItemTupleBinding

internal class PairGridHolder(private val binding: DiscoveryListItemTupleBinding) :
    HomeViewHolder(binding.root) {

    override fun bindSectionAt(
        section: DiscoveryAdapter.Section,
        position: Int,
        listener: DiscoveryAdapter.DiscoveryListener,
        imageLoader: ImageLoaderFactory
    ) {
        (section.items[position] as? DiscoveryAdapter.Item.PairItem)?.discoveryItemModelsPair?.let { pair ->

            binding.firstItem?.root?.setOnClickListener {
                listener.onEntityClick(
                    pair.first.restaurantStatus,
                    DiscoveryDisplayType.GRID,
                    position
                )
            }
            binding.firstItem?.name?.text = pair.first.restaurantStatus.name
            // Clears any image left by a previous bind of this recycled cell before the loader is
            // asked for the new one.
            binding.firstItem?.image?.setImageDrawable(null)
            // A null imageUrl is passed on as an empty string.
            imageLoader.createLoader(binding.firstItem!!.image).loadDiscovery(pair.first.restaurantStatus.imageUrl.orEmpty())
            binding.firstItem!!.description.text = pair.first.restaurantStatus.description
            val secondItem = pair.second?.restaurantStatus
            notifyEntitySelected(pair.first.restaurantStatus, listener)

            if (secondItem == null) {
                // INVISIBLE keeps the empty slot's space in the layout, unlike GONE.
                binding.secondItem?.root?.visibility = View.INVISIBLE
            } else {
                binding.secondItem?.root?.visibility = View.VISIBLE
                binding.secondItem?.root?.setOnClickListener {
                    listener.onEntityClick(
                        secondItem,
                        DiscoveryDisplayType.GRID,
                        position
                    )
                }
                binding.secondItem?.name?.text = secondItem.name
                binding.secondItem?.image?.setImageDrawable(null)
                imageLoader.createLoader(binding.secondItem!!.image).loadDiscovery(secondItem.imageUrl.orEmpty())
                binding.secondItem!!.description.text = secondItem.description
                notifyEntitySelected(secondItem, listener)
            }
        }
    }
}
