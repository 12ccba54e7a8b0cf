/*
 * Defines the row holders that SearchAdapter creates and binds: one for section headers, one for
 * restaurants, one for dishes and one for the show-more row. Each is built through a companion
 * create that inflates its data binding without attaching it, because RecyclerView attaches item
 * views itself. Item holders keep the adapter so that clicks read its listener properties or
 * change its showAll flag. Binding sets the views and installs a click handler for the item being
 * shown.
 */
package com.brarozo.restaurant.search.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.ItemMenu
import com.brarozo.databinding.DishItemBinding
import com.brarozo.databinding.SearchItemHeaderBinding
import com.brarozo.databinding.SearchItemLoadMoreBinding
import com.brarozo.databinding.SearchItemRestaurantBinding
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.restaurant.data.DishSearchResult
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.data.toItemMenu
import com.brarozo.restaurant.item.RestaurantItemView

sealed class SearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    class HeaderViewHolder private constructor(private val binding: SearchItemHeaderBinding) : SearchViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder{
                val binding = SearchItemHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return HeaderViewHolder(binding)
            }
        }

        fun setHeaderMode(isRestaurantList: Boolean) {
            // The header text comes only from this flag, so each bind sets it again for the
            // section in question.
            val id = if(isRestaurantList) R.string.search_activity_restaurant_list_header else R.string.search_activity_dish_list_header
            binding.textField.setText(id)
        }
    }


    class RestaurantViewHolder private constructor(private val binding: SearchItemRestaurantBinding, val adapter: SearchAdapter): SearchViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup, adapter: SearchAdapter): RestaurantViewHolder{
                val binding = SearchItemRestaurantBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return RestaurantViewHolder(binding,adapter)
            }
        }

        class DishViewHolder private constructor(binding: DishItemBinding, val adapter: SearchAdapter) : SearchViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup, adapter: SearchAdapter): DishViewHolder {
                    val binding = DishItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return DishViewHolder(binding, adapter)
                }
            }

            /**
             * The binder is made once for each holder and reused on every bind, with dimming of
             * closed restaurants turned on.
             */
            private val binder = RestaurantItemView.create(binding, showRestaurantInfo = true, dimWhenClosed = true)
            fun bind(result: DishSearchResult, position: Int) {
                // The dish item is converted to an ItemMenu for the shared binder. The click
                // callback ignores the restaurant and menu item it receives and reports the
                // original search result and position.
                binder.bind(result.restaurant, result.dishItem.toItemMenu(), object : RestaurantItemView.OnItemClickListener{
                    override fun onItemClick(restaurant: Restaurant, itemMenu: ItemMenu) {
                        adapter.dishClickListener?.invoke(result, position)
                    }
                })
            }
        }

        class ShowMoreViewHolder private constructor(private val binding: SearchItemLoadMoreBinding, val adapter: SearchAdapter) : SearchViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup, adapter: SearchAdapter): ShowMoreViewHolder {
                    val binding = SearchItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return ShowMoreViewHolder(binding, adapter)
                }
            }

            init {
                // Expands the restaurant section to its full length
                binding.loadMoreLabel.setOnClickListener{
                    // With showAll true, countItemsInSection returns the full list size and
                    // itemViewType no longer returns the show-more type, so a full refresh
                    // rebuilds the section. The next setResults works out the flag again.
                    adapter.showAll = true
                    adapter.notifyDataSetChanged()
                }
            }
        }

        fun bind(restaurant: Restaurant, position: Int) {
            val context = binding.root.context
            ImageUrlLoader.create(binding.image).loadCover(restaurant.imageUrl)
            binding.name.text = restaurant.name
            binding.details.setVisible(restaurant.shortDescription != null)
            // Free delivery shows only when the fee is exactly zero.
            binding.freeDelivery.setVisible(restaurant.fixedDeliveryFee == 0f)
            binding.details.text = restaurant.shortDescription
            binding.distance.text = context.getString(R.string.search_activity_restaurant_list_item_distance_format, restaurant.distance)
            // Closed restaurants are drawn at half opacity.
            binding.infoContainer.alpha = if(restaurant.isClosed ) 0.5f else 1f
            // The listener is replaced on every bind, so a recycled holder reports the restaurant
            // and in-section position it is currently showing.
            binding.root.setOnClickListener{
                adapter.restaurantClickListener?.invoke(restaurant, position)
            }
        }

    }

    /**
     * GONE rather than INVISIBLE, so hidden views take up no space in the row.
     */
    fun View.setVisible(visible: Boolean) {
        this@setVisible.visibility = if(visible) View.VISIBLE else View.GONE
    }

}
