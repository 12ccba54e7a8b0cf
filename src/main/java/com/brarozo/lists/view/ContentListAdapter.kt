/*
 * Shows a mixed list of restaurant rows and menu-item rows from one list of ContentListItem.
 * getItemViewType picks the row type from isItemMenu. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder dispatches to bindRestaurant or bindItem. A click on either kind
 * of row forwards the whole item and its position to the listener passed to the constructor.
 * setItems replaces the entire content at once.
 */
package com.brarozo.lists.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crashlytics.android.Crashlytics
import com.brarozo.databinding.DishItemBinding
import com.brarozo.databinding.RestaurantListItemBinding
import com.brarozo.lists.data.ContentListItem
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.item.RestaurantItemBinder
import com.brarozo.restaurant.item.RestaurantItemView
import com.miretec.webservice.model.menu.ItemMenu

class ContentListAdapter(private val onClickListener: OnItemClickListener) : RecyclerView.Adapter<ContentListAdapter.ContentListViewHolder>() {

    /**
     * The base holder gives empty bind methods, so onBindViewHolder can call either one on any
     * holder. Each subclass overrides only the method for its own row type.
     */
    abstract inner class ContentListViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
        open fun bindRestaurant(contentListItem: ContentListItem, position: Int) {}
        open fun bindItem(contentListItem: ContentListItem, position: Int) {}
    }

    private val items: MutableList<ContentListItem> = ArrayList()

    override fun onBindViewHolder(holder: ContentListViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // An unknown type is logged and the row is left unbound, while onCreateViewHolder throws
        // instead. getItemViewType returns only the two constants, so this branch is reached only
        // if that method changes.
        when (itemViewType) {
            VIEW_TYPE_RESTAURANT -> holder.bindRestaurant(items[position], position)
            VIEW_TYPE_ITEM -> holder.bindItem(items[position], position)
            else -> Crashlytics.logException(IllegalStateException("Invalid itemViewType: $itemViewType"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentListViewHolder {
        return when (viewType) {
            VIEW_TYPE_RESTAURANT -> RestaurantViewHolder(
                RestaurantListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_ITEM -> ItemViewHolder(
                DishItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException("Invalid viewType: $viewType")
        }
    }

    fun setItems(items: List<ContentListItem>) {
        // The adapter keeps its own list, filled from the caller's. notifyDataSetChanged then
        // redraws every row, with no per-item change events.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose isItemMenu is true gets 2 (VIEW_TYPE_ITEM), and any other
        // item gets 1 (VIEW_TYPE_RESTAURANT).
        return if (items[position].isItemMenu) VIEW_TYPE_ITEM else VIEW_TYPE_RESTAURANT
    }

    private inner class RestaurantViewHolder(binding: RestaurantListItemBinding) : ContentListViewHolder(binding.root) {
        private val restaurantItemBinder = RestaurantItemBinder.create(binding)

        override fun bindRestaurant(contentListItem: ContentListItem, position: Int) {
            restaurantItemBinder.bind(contentListItem.restaurant, object : RestaurantItemBinder.OnItemClickListener {
                override fun onItemClick(restaurant: Restaurant) {
                    // The position is the one captured when the row was bound. The restaurant
                    // given by the binder is ignored in favour of the bound item.
                    onClickListener.onItemClick(contentListItem, position)
                }
            })
        }
    }

    private inner class ItemViewHolder(binding: DishItemBinding) : ContentListViewHolder(binding.root) {
        private val restaurantItemView = RestaurantItemView.create(binding, true, true)

        override fun bindItem(contentListItem: ContentListItem, position: Int) {
            // These rows exist only for items whose isItemMenu is true, and such items must carry
            // a non-null itemMenu, or this line throws.
            restaurantItemView.bind(contentListItem.restaurant, contentListItem.itemMenu!!, object : RestaurantItemView.OnItemClickListener {
                override fun onItemClick(restaurant: Restaurant, itemMenu: ItemMenu) {
                    onClickListener.onItemClick(contentListItem, position)
                }
            })
        }
    }

    companion object {
        /**
         * The values serve as RecyclerView view types, so the two values must stay distinct.
         */
        const val VIEW_TYPE_RESTAURANT = 1
        const val VIEW_TYPE_ITEM = 2
    }

    interface OnItemClickListener {
        fun onItemClick(contentListItem: ContentListItem, position: Int)
    }
}
