/*
 * Turns a list of orders into RecyclerView rows, each showing restaurant name and district, the
 * date, and either the total or a cancelled label. setOrders replaces the whole list and redraws
 * everything. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindViewHolder. Row clicks are resolved against the current list by adapter position and
 * reported to the listener given to the constructor.
 */
package com.brarozo.account.view

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.Order
import com.brarozo.databinding.OrderRowBinding
import com.brarozo.order.repository.OrderStatusTracker
import com.brarozo.toolkit.format.TextFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class OrderHistoryAdapter(private val listener: OnOrderSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setOrders copies the caller's elements into this list, so later changes to the caller's list
     * do not show here.
     */
    private val orders = ArrayList<Order>()

    fun setOrders(orderList: List<Order>) {
        orders.clear()
        orders.addAll(orderList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryAdapter.OrderViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(viewHolder as OrderViewHolder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryAdapter.OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderRowBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }

    fun bindViewHolder(holder: OrderHistoryAdapter.OrderViewHolder, position: Int) {
        holder.bind(orders[position], position)
    }

    override fun getItemCount(): Int {
        return if (orders.size > 0) orders.size else 0
    }

    interface OnOrderSelectedListener {
        fun onOrderSelected(order: Order)
    }

    inner class OrderViewHolder(private val binding: OrderRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(order: Order, position: Int) {
            binding.root.setOnClickListener(this)
            // Only the first row draws a top divider: position 0 is VISIBLE and every other row is
            // GONE.
            binding.topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE

            val restaurant = order.getRestaurantOrder()[0]!!.getRestaurant()
            // The title joins the first restaurant's name and its district with a bullet, as in
            // Name • District.
            binding.title.text = restaurant!!.getName() + " • " + restaurant!!.getAddress()!!.getLocation()!!.getDistrict()

            // The date shows day, a literal 'de', abbreviated month and year in the device locale.
            // The subtitle ends with a bullet that leads into subtitleExtra.
            val dateFormat = SimpleDateFormat("dd 'de' MMM yyyy", Locale.getDefault())
            binding.subtitle.text = dateFormat.format(order.getDate()) + " •"

            // A cancelled order, as judged by OrderStatusTracker, shows a label in colorPrimary.
            // Any other order shows its total formatted as currency in the restaurant's locale, in
            // warm_grey_2.
            if (isCancelled(order)) {
                binding.subtitleExtra.text = binding.subtitle.context.getString(R.string.order_history_cancelled_order)
                binding.subtitleExtra.setTextColor(ContextCompat.getColor(binding.subtitle.context, R.color.colorPrimary))
            } else {
                binding.subtitleExtra.text = TextFormatter.formatCurrency(order.getTotalOrderValue().toDouble(), restaurant!!.getLocale())
                binding.subtitleExtra.setTextColor(ContextCompat.getColor(binding.subtitle.context, R.color.warm_grey_2))
            }
        }

        private fun isCancelled(order: Order): Boolean {
            return OrderStatusTracker.fromOrder(order).isCancelled()
        }

        override fun onClick(view: View) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the row has no current item, and such clicks
            // are dropped. Otherwise the order is looked up at click time rather than captured in
            // bind.
            if (position != RecyclerView.NO_POSITION) {
                listener.onOrderSelected(orders[position])
            }
        }
    }
}
