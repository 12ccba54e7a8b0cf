/*
 * Shows ongoing orders as one section of restaurant-name rows and reports row taps with the order
 * and its index. setOrders replaces both the flat order list and the row list, then asks for a
 * full refresh. Section and item counts come from the rows. Binding reads the flat orders list by
 * index, and this lines up only while there is a single section. Headers use an empty view and
 * bind nothing.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretec.webservice.model.order.Order
import com.brarozo.databinding.EmptyViewBinding
import com.brarozo.databinding.RestaurantNameItemBinding
import com.brarozo.toolkit.view.SectionAdapter

class OrderOngoingListAdapter(
    private val listener: OrderClickListener
) : SectionAdapter<OrderOngoingListAdapter.OrderViewHolder>() {
    /**
     * Groups list items into sections; each Row is one section.
     */
    sealed class Row(
        val items: List<ListItem>
    ) {

        class ItemsRow(
            items: List<ListItem>
        ) : Row(items)
    }

    sealed class ListItem() {
        class OrderItem constructor(
            private val order: Order
        ) : ListItem()
    }

    /**
     * One Row per section; setOrders always leaves exactly one.
     */
    private val items: MutableList<Row> = mutableListOf()

    /**
     * The flat list that RestaurantViewHolder indexes into when binding.
     */
    private val orders: MutableList<Order> = mutableListOf()

    interface OrderClickListener {

        fun onOrderClick(order: Order, position: Int)
    }

    /**
     * Replaces the rows with the given orders.
     */
    fun setOrders(orders: List<Order>) {
        this.orders.clear()
        this.orders.addAll(orders)

        this.items.clear()
        // An empty orders list still adds one row, so the section count is 1 with 0 items.
        this.items += Row.ItemsRow(orders.map(ListItem::OrderItem))
        notifyDataSetChanged()
    }

    override fun computeSectionCount() = items.size

    override fun computeSectionItemCount(section: Int) = items[section].items.size

    override fun onItemVisible(section: Int, index: Int) {
        super.onItemVisible(section, index)
    }

    override fun onHeaderVisible(section: Int) {
        super.onHeaderVisible(section)
    }

    override fun getHeaderType(section: Int): Int{
        return super.getHeaderType(section)
    }

    /**
     * Equals the number of orders from the last setOrders call.
     */
    fun itemIdCount(): Int {
        return orders.size
    }

    fun viewTypeCount(): Int {
        return 1
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding.root)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = RestaurantNameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestaurantViewHolder(binding)
    }

    override fun bindHeader(viewHolder: OrderViewHolder, position: Int) {
    }

    /**
     * Only the index is passed, since the holder looks the order up in the flat orders list.
     */
    override fun bindItem(viewHolder: OrderViewHolder, section: Int, index: Int) {
        viewHolder.bind(index)
    }

    private inner class RestaurantViewHolder(
        private val binding: RestaurantNameItemBinding
    ) : OrderViewHolder(binding.root) {

        /**
         * Uses the index within the section as a position in orders, which is valid because there
         * is only one section.
         */
        override fun bind(position: Int) {
            val order = orders[position]

            binding.rootLayout.setOnClickListener {
                listener.onOrderClick(order, position)
            }


            // Reads the first restaurant order, so an order whose restaurantOrder list is empty
            // throws here.
            binding.restaurantName.text = order.restaurantOrder[0].restaurant.name

            // Only the last order shows the bottom divider. With three orders, only index 2 makes
            // it visible.
            if (position == orders.size - 1) binding.bottomDivider.visibility = View.VISIBLE
            else binding.bottomDivider.visibility = View.GONE
        }
    }

    open class OrderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * The header holder uses this default, so headers bind nothing.
         */
        open fun bind(position: Int) {
            //no-op override me
        }

    }

}
