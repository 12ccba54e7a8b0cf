/*
 * Shows one order in a list: a header row, one row for each item of the first restaurant order,
 * and a footer row with the totals. updateOrder stores the order, copies its items and redraws
 * everything, and the row positions follow from that list: 0 is the header, 1 to n are items and
 * n+1 is the footer. The inner view holders read the order and the loading, error and grade flags
 * straight from the adapter. The flag setters refresh only the header or the footer row. Item
 * steppers report to ItemActionListener, and a grade chosen in the header is passed to
 * EvaluationListener.
 */
package com.brarozo.cart.view

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.ButterKnife
import com.BraroZo.BraroZo.R
import com.crashlytics.android.Crashlytics
import com.miretec.webservice.model.order.ItemOrder
import com.miretec.webservice.model.order.Order
import com.brarozo.databinding.OrderDetailsHeaderBinding
import com.brarozo.databinding.OrderFooterBinding
import com.brarozo.order.repository.OrderStatusTracker
import com.brarozo.toolkit.format.TextFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isOrderDetail picks the detail header and a fixed quantity label; when false, the adapter uses
 * the simple header and a stepper on each item row.
 */
class CartOrderAdapter(
    private val isOrderDetail: Boolean
) : RecyclerView.Adapter<CartOrderAdapter.OrderViewHolder>() {

    /**
     * Null until updateOrder is called; the holders use order!!, but no row exists before then
     * because getItemCount returns 0 while items is empty.
     */
    private var order: Order? = null
    private var evaluationListener: EvaluationListener? = null
    private var itemActionListener: ItemActionListener? = null
    /**
     * Read when the footer is bound; while true, a progress view takes the place of the fee.
     */
    private var deliveryFeeLoading: Boolean = false
    private var evaluationLoading: Boolean = false
    private var evaluationError: Boolean = false
    /**
     * A grade set locally with setGrade; when not null it takes precedence over the evaluation
     * stored on the order.
     */
    private var grade: Int? = null

    /**
     * Holds the items shown between the header and the footer; its size fixes the footer position.
     */
    private val items = mutableListOf<ItemOrder>()

    fun updateOrder(order: Order) {
        this.order = order
        items.clear()

        // Only the first entry of restaurantOrder supplies items; a null restaurantOrder gives
        // null here.
        val itens = order.restaurantOrder?.let { it[0].itens }
        if (itens == null) {
            // The null case is logged and items stays empty, so the list shows no rows at all.
            Crashlytics.log("Null list on OrderItemAdapter - isOrderDetail: $isOrderDetail")
        } else {
            items.addAll(itens)
        }

        // A full refresh is needed because both the row count and every row can change.
        notifyDataSetChanged()
    }

    fun setEvaluationListener(listener: EvaluationListener?) {
        this.evaluationListener = listener
    }

    fun setItemActionListener(listener: ItemActionListener?) {
        this.itemActionListener = listener
    }

    fun setDeliveryFeeLoading(loading: Boolean) {
        this.deliveryFeeLoading = loading
        // The footer sits at items.size + 1; with 3 items the rows are header 0, items 1 to 3 and
        // footer 4.
        this.notifyItemChanged(items.size + 1)
    }

    fun setEvaluationLoading(loading: Boolean) {
        this.evaluationLoading = loading
        // The evaluation views live in the header, which is always at position 0.
        this.notifyItemChanged(0)
    }

    fun setEvaluationError(error: Boolean) {
        this.evaluationError = error
        this.notifyItemChanged(0)
    }

    /**
     * Passing null clears the local grade, so the header falls back to the order's own evaluation.
     */
    fun setGrade(newGrade: Int?) {
        grade = newGrade
        this.notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        // With no items, no header or footer is shown either; otherwise the two extra rows are
        // counted.
        return if (items.isEmpty()) {
            0
        } else {
            items.size + 2
        }
    }

    // Position 0 is the header, the last position is the footer with the totals.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                if (isOrderDetail) {
                    ORDER_DETAILS
                } else {
                    ORDER_HEADER
                }
            }
            // Any position past the last item is the footer; with 3 items, position 4 returns
            // ORDER_SUMMARY.
            position > items.size -> ORDER_SUMMARY
            else -> ORDER_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return when (viewType) {
            ORDER_HEADER -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.order_header, parent, false)
                OrderHeaderViewHolder(itemView)
            }
            ORDER_DETAILS -> {
                val binding = OrderDetailsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OrderDetailViewHolder(binding)
            }
            ORDER_ITEM -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.order_item_row, parent, false)
                OrderItemViewHolder(itemView)
            }
            ORDER_SUMMARY -> {
                val binding = OrderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderSummaryViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * Item rows are offset by the header, so position 1 binds items[0]; the header and footer need
     * no argument because they read the adapter's state.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        when (holder) {
            is OrderItemViewHolder -> holder.bindItem(items[position - 1])
            else -> holder.bind()
        }
    }

    /**
     * Base holder with no-op bind methods, so onBindViewHolder can call either one on any holder
     * type.
     */
    open class OrderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        open fun bind() {}

        open fun bindItem(itemOrder: ItemOrder) {}
    }

    inner class OrderHeaderViewHolder(rootView: View) : OrderViewHolder(
        rootView
    ) {
        /**
         * The fields are filled with findViewById when the holder is created.
         */
        private var restaurantNameView: TextView = rootView.findViewById(R.id.cart_restaurant_name)

        private var deliveryTimeView: TextView = rootView.findViewById(R.id.cart_delivery_time)

        private var deliveryTimeContainer: View = rootView.findViewById(R.id.cart_delivery_time_container)

        init {
            ButterKnife.bind(this, rootView)
        }

        override fun bind() {
            val restaurant = order!!.restaurantOrder[0].restaurant

            restaurantNameView.text = restaurant.name

            val expectedDeliveryTime = order!!.expectedDeliveryTime
            // INVISIBLE rather than GONE keeps the space of the delivery time in the header layout
            // when there is no time to show.
            if (expectedDeliveryTime != null) {
                deliveryTimeContainer.visibility = View.VISIBLE
                deliveryTimeView.text = expectedDeliveryTime.toString()
            } else {
                deliveryTimeContainer.visibility = View.INVISIBLE
            }
        }
    }

    inner class OrderDetailViewHolder(private val binding: OrderDetailsHeaderBinding) : OrderViewHolder(binding.root) {

        override fun bind() {
            val restaurant = order!!.restaurantOrder[0].restaurant
            binding.restaurantName.text = restaurant.name
            binding.restaurantDistrict.text =
                TextFormatter.capitalizeWords(restaurant.address.location.district)

            val defaultLocale = Locale.getDefault()
            // The date shows as day, a literal "de", the month abbreviation in the default locale,
            // and the time, for example "05 de mar, 14:30".
            val formatter = SimpleDateFormat("dd 'de' MMM, HH:mm", defaultLocale)
            // The order date is used when present; otherwise the delivery date is shown.
            val deliveryDate = if (order!!.date == null) order!!.deliveryDate else order!!.date
            binding.orderDate.text = formatter.format(deliveryDate)

            // The street line gets ", " and the street number only when the number is not null.
            val fullAddress = StringBuilder(order!!.address.location.address)
            if (order!!.address.streetNumber != null) {
                fullAddress.append(", ").append(order!!.address.streetNumber)
            }
            binding.deliveryStreet.text = TextFormatter.capitalizeWords(fullAddress.toString())
            binding.deliveryDistrict.text =
                TextFormatter.capitalizeWords(order!!.address.location.district)

            val evaluation = order!!.evaluation

            // Every evaluation view is hidden first because holders are recycled; the chain below
            // then shows at most one state.
            binding.pendingEvaluationLinear.visibility = View.GONE
            binding.evaluationLinear.visibility = View.GONE
            binding.evaluationLoading.visibility = View.GONE
            binding.evaluationError.visibility = View.GONE
            binding.orderCancelledContainer.visibility = View.GONE

            val knownOrderStatus = OrderStatusTracker.fromOrder(order!!)
            // Priority order: cancelled, then loading, then error, then the local grade, then the
            // stored evaluation, and finally the pending prompt.
            if (knownOrderStatus.isCancelled) {
                binding.orderCancelledContainer.visibility = View.VISIBLE
            } else if (evaluationLoading) {
                binding.evaluationLoading.visibility = View.VISIBLE
            } else if (evaluationError) {
                binding.evaluationError.visibility = View.VISIBLE
            } else if (grade != null) {
                // grade is a mutable property, so it is read again with !! after the null check.
                showGrade(grade!!)
            } else if (evaluation != null) {
                val evaluationItens = evaluation.evaluationItens
                if (evaluationItens != null && evaluationItens.size > 0) {
                    for (evaluationItem in evaluationItens) {
                        val evaluationCriteria = evaluationItem.evaluationCriteria
                        // Only items whose criteria type is "1-3" are shown; if several match,
                        // each call sets the image again and the last one stays.
                        if ("1-3" == evaluationCriteria.type) {
                            val grade = evaluationItem.grade
                            showGrade(grade!!.toInt())
                        }
                    }
                }
            } else {
                // The pending prompt shows the radio group so the user can pick a grade.
                binding.pendingEvaluationLinear.visibility = View.VISIBLE
                // The listener is removed before clearCheck so that clearing a recycled group does
                // not report a selection.
                binding.orderEvaluationRadiogroup.setOnCheckedChangeListener(null)
                binding.orderEvaluationRadiogroup.clearCheck()
                binding.orderEvaluationRadiogroup.setOnCheckedChangeListener { _, checkedId ->
                    var selectedValue = 0
                    when (checkedId) {
                        R.id.order_evaluation_loved_radio -> selectedValue = 3
                        R.id.order_evaluation_neutral_radio -> selectedValue = 2
                        R.id.order_evaluation_bad_radio -> selectedValue = 1
                    }
                    if (selectedValue > 0 && evaluationListener != null) {
                        evaluationListener!!.onGradeSelected(selectedValue)
                    }
                }
            }
        }

        /**
         * Grades 1 to 3 each pick an image; any other value is logged, while the evaluation
         * container stays visible.
         */
        private fun showGrade(grade: Int) {
            binding.evaluationLinear.visibility = View.VISIBLE
            when (grade) {
                1 -> binding.evaluationImage.setImageResource(R.drawable.rating_ruim_history_ic)
                2 -> binding.evaluationImage.setImageResource(R.drawable.rating_normal_history_ic)
                3 -> binding.evaluationImage.setImageResource(R.drawable.rating_amei_history_ic)
                else -> Crashlytics.logException(IllegalStateException("Invalid grade: $grade"))
            }
        }
    }

    inner class OrderItemViewHolder(rootView: View) : OrderViewHolder(rootView) {
        private var nameView: TextView = rootView.findViewById(R.id.order_item_name)
        private var priceView: TextView = rootView.findViewById(R.id.order_item_price)
        private var quantityView: TextView = rootView.findViewById(R.id.order_item_quantity)
        private var stepperContainer: View = rootView.findViewById(R.id.stepper_container)
        private var qtyView: TextView = rootView.findViewById(R.id.qty)
        private var addButton: View = rootView.findViewById(R.id.button_add)
        private var subButton: View = rootView.findViewById(R.id.button_sub)
        private var garnishView: TextView = rootView.findViewById(R.id.order_item_garnish_and_observation)

        init {
            ButterKnife.bind(this, rootView)
        }

        override fun bindItem(itemOrder: ItemOrder) {
            // The restaurant's locale decides the currency format of the price.
            val restaurant = order!!.restaurantOrder[0].restaurant

            nameView.text = itemOrder.description
            priceView.text =
                TextFormatter.formatCurrency(itemOrder.totalValue.toDouble(), restaurant.locale)

            val garnishBuilder = StringBuilder()
            if (itemOrder.choices != null && itemOrder.choices.size > 0) {
                for (garnishOrder in itemOrder.choices) {
                    if (garnishOrder.garnishItens != null && garnishOrder.garnishItens.size > 0) {
                        for (garnishItemOrder in garnishOrder.garnishItens) {
                            val qty = garnishItemOrder.qty.toInt()
                            val baseQty = itemOrder.qty.toInt()
                            // Garnish quantities appear per unit of the item by integer division;
                            // a garnish qty of 4 on an item qty of 2 shows 2, and 3 over 2 shows
                            // 1.
                            val quantity = qty / baseQty
                            garnishBuilder
                                .append(
                                    itemView.context
                                        .getString(R.string.cart_item_quantity_pattern, quantity)
                                )
                                .append(" ")
                                .append(garnishItemOrder.description)
                                .append("\n")
                        }
                    }
                }
            }

            // The observation goes after the garnish lines, with no label.
            if (itemOrder.obs != null && !itemOrder.obs.isEmpty()) {
                garnishBuilder.append(itemOrder.obs)
            }

            // Trimming removes the trailing newline of the last garnish line; if nothing is left,
            // the garnish view is hidden.
            val garnish = garnishBuilder.toString().trim { it <= ' ' }
            if (garnish.isEmpty()) {
                garnishView.visibility = View.GONE
            } else {
                garnishView.text = garnish
                garnishView.visibility = View.VISIBLE
            }

            // Detail mode shows a fixed quantity label; cart mode shows the stepper instead.
            if (isOrderDetail) {
                quantityView.visibility = View.VISIBLE
                stepperContainer.visibility = View.GONE

                quantityView.text = quantityView.resources.getString(
                    R.string.cart_item_quantity_pattern, itemOrder.qty.toInt()
                )
            } else {
                quantityView.visibility = View.GONE
                stepperContainer.visibility = View.VISIBLE

                qtyView.text = itemOrder.qty.toString()
                // New listeners are set on each bind, so a recycled row acts on the item it now
                // shows.
                addButton.setOnClickListener(IncrementClickListener(itemOrder))
                subButton.setOnClickListener(DecrementClickListener(itemOrder))
            }
        }

        /**
         * Reports an add for the bound item together with the adapter's current order; clicks are
         * ignored while no listener is set.
         */
        private inner class IncrementClickListener constructor(private val itemOrder: ItemOrder) : View.OnClickListener {
            override fun onClick(v: View) {
                if (itemActionListener != null) {
                    itemActionListener!!.onItemAdd(order!!, itemOrder)
                }
            }
        }

        /**
         * Same as the increment listener, but it reports a removal.
         */
        private inner class DecrementClickListener constructor(private val itemOrder: ItemOrder) : View.OnClickListener {
            override fun onClick(v: View) {
                if (itemActionListener != null) {
                    itemActionListener!!.onItemRemove(order!!, itemOrder)
                }
            }
        }
    }

    inner class OrderSummaryViewHolder(private val binding: OrderFooterBinding) : OrderViewHolder(binding.root) {

        override fun bind() {
            val deliveryFee = order!!.deliveryFee
            val restaurant = order!!.restaurantOrder[0].restaurant
            val locale = restaurant.locale
            binding.subtotal.text =
                TextFormatter.formatCurrency(order!!.totalItens.toDouble(), locale)

            // While the fee is loading, it is set INVISIBLE so the footer keeps its layout.
            if (deliveryFeeLoading) {
                binding.deliveryFeeLoading.visibility = View.VISIBLE
                binding.deliveryFee.visibility = View.INVISIBLE
            } else {
                binding.deliveryFeeLoading.visibility = View.INVISIBLE
                binding.deliveryFee.visibility = View.VISIBLE

                // compareTo is used so that a zero with any scale, such as 0.00, counts as free,
                // just like a null fee.
                if (deliveryFee == null || deliveryFee.compareTo(BigDecimal.ZERO) == 0) {
                    binding.deliveryFee.text = binding.deliveryFee.context.
                            getString(R.string.free)
                    binding.deliveryFee.setTextColor(
                        ContextCompat.getColor(
                            binding.deliveryFee.context, R.color.brownish_grey
                        )
                    )
                } else {
                    binding.deliveryFee.text = TextFormatter.formatCurrency(
                        order!!.deliveryFee.toDouble(),
                        locale
                    )
                    binding.deliveryFee.setTextColor(
                        ContextCompat.getColor(
                            binding.deliveryFee.context,
                            R.color.warm_grey
                        )
                    )
                }
            }

            val credit = order!!.credit
            // The credit row is shown only when the order has a credit; its amount is put into a
            // string resource.
            if (credit == null) {
                binding.creditContainer.visibility = View.GONE
            } else {
                binding.creditContainer.visibility = View.VISIBLE
                val creditValue = TextFormatter.formatCurrency(credit.toDouble(), locale)
                binding.credit.text =
                    binding.credit.context.getString(R.string.order_footer_credit_value, creditValue)
            }

            binding.total.text =
                TextFormatter.formatCurrency(order!!.totalOrderValue.toDouble(), locale)

            // With no payment list the payment row is hidden; otherwise only the first entry is
            // shown.
            if (order!!.payment == null) {
                binding.paymentContainer.visibility = View.GONE
            } else {
                binding.paymentContainer.visibility = View.VISIBLE
                val paymentOption = order!!.payment[0].paymentOption
                binding.payment.text = TextFormatter.capitalizeWords(paymentOption.description)
            }
        }
    }

    /**
     * Receives the grade 1, 2 or 3 chosen in the detail header's radio group.
     */
    interface EvaluationListener {

        fun onGradeSelected(grade: Int)
    }

    /**
     * Receives stepper clicks from item rows in cart mode, with the current order and the item
     * clicked.
     */
    interface ItemActionListener {

        fun onItemAdd(order: Order, itemOrder: ItemOrder)

        fun onItemRemove(order: Order, itemOrder: ItemOrder)
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val ORDER_ITEM = 0
        private const val ORDER_SUMMARY = 1
        private const val ORDER_HEADER = 2
        private const val ORDER_DETAILS = 3
    }
}
