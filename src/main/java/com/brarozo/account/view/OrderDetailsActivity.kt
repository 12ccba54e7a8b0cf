/*
 * Shows one order's details: its number, the restaurant header image, and the item list with a
 * rating control inside it. It can also open the rating dialog. The Order and an auto-open flag
 * travel in the launch Intent and are given to the presenter when it is built. Presenter output
 * arrives through the view callbacks, which mostly forward to the CartOrderAdapter. Grades picked
 * in the list go back to the presenter, and the dialog's results update the same adapter. Those
 * callbacks use the binding and adapter with !!, so onCreateView must run before any of them.
 */
package com.brarozo.account.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.Order
import com.brarozo.account.presenter.OrderReviewPresenter
import com.brarozo.cart.view.CartOrderAdapter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.OrderDetailsBinding
import com.brarozo.order.view.OrderEvaluationDialogFragment
import java.text.DecimalFormat

class OrderDetailsActivity : PresenterActivity<OrderReviewPresenter>(), OrderDetailView,
    OrderEvaluationDialogFragment.ContainerActivity {

    companion object {
        private val EXTRA_ORDER_KEY = "EXTRA_ORDER"
        private val EXTRA_AUTO_OPEN_KEY = "EXTRA_AUTO_OPEN_EVALUATION_DIALOG"

        /**
         * createPresenter reads both extras back under the same keys. autoOpen defaults to false
         * both here and there, so a caller that omits it gets no dialog.
         */
        fun createIntent(context: Context, order: Order, autoOpen: Boolean = false): Intent {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORDER_KEY, order)
            intent.putExtra(EXTRA_AUTO_OPEN_KEY, autoOpen)

            return intent
        }
    }

    /**
     * Both are set in onCreateView and used with !! everywhere else, so any use before then
     * throws.
     */
    private var binding: OrderDetailsBinding? = null
    private var cartAdapter: CartOrderAdapter? = null

    /**
     * Each call builds a new DialogListener; it holds no state, so every instance forwards to the
     * same adapter.
     */
    override fun getListener(): OrderEvaluationDialogFragment.EvaluationListener = DialogListener()

    override fun buildPresenter(activityComponent: AppInjector): OrderReviewPresenter {
        return createPresenter(activityComponent)
    }

    protected fun createPresenter(activityComponent: AppInjector): OrderReviewPresenter {
        // Reads the Order written by createIntent; if that extra is absent, the cast to Order
        // throws.
        val order = intent.getSerializableExtra(EXTRA_ORDER_KEY) as Order
        val shouldAutoOpenDialog = intent.getBooleanExtra(EXTRA_AUTO_OPEN_KEY, false)

        // The presenter gets the order and flag, then passes through injectAccountSettings, and
        // that call's return value becomes the presenter.
        return activityComponent.injectAccountSettings(
            OrderReviewPresenter.create(this, order, shouldAutoOpenDialog))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView<OrderDetailsBinding>(this, R.layout.order_detail_activity)
        setBackButtonEnabled(true)

        // The adapter is built with true, and its listener sends grades picked inside the list to
        // the presenter.
        cartAdapter = CartOrderAdapter(true)
        cartAdapter!!.setEvaluationListener(ItemQuantityListener())
        binding!!.itemList.adapter = cartAdapter
        binding!!.itemList.layoutManager = LinearLayoutManager(applicationContext)
    }

    override fun showOrder(order: Order) {
        // Only the last four digits of the order number are shown
        val decimalFormat = DecimalFormat("#0000")
        // The remainder keeps the last four digits and the #0000 pattern pads to four, so 123456
        // gives 3456 and 12 gives 0012.
        val orderNumber = decimalFormat.format(order.number!!.toLong() % 10000)
        binding!!.collapsingToolbar
            .setTitle(getString(R.string.order_details_order_number, orderNumber))
        binding!!.toolbarTitle
            .text = getString(R.string.order_details_order_number, orderNumber)
        // The header height is only known after layout
        binding!!.headerContainer.post {
            val height = binding!!.headerContainer.height
            // The expanded title's bottom margin is the header height minus the toolbar title's
            // bottom edge, for example 300 − 120 = 180 px.
            binding!!.collapsingToolbar.setExpandedTitleMarginBottom(
                height - binding!!.toolbarTitle.bottom)
        }

        cartAdapter!!.updateOrder(order)

        // The header image comes only from the first restaurant order; a null or empty header URL
        // falls back to a placeholder drawable.
        val restaurant = order.restaurantOrder[0].restaurant
        val restaurantImageUrl = restaurant.headerUrl
        if (restaurantImageUrl == null || restaurantImageUrl.isEmpty()) {
            binding!!.restaurantHeaderImage.setImageResource(R.drawable.home_restaurants_list_image_empty)
        } else {
            ImageUrlLoader.create(binding!!.restaurantHeaderImage)
                .loadCover(restaurantImageUrl)
        }
    }

    override fun showOrderWithRating(order: Order, grade: Int?) {
        // The dialog is tagged with its class's simple name in the support fragment manager.
        val fragment = OrderEvaluationDialogFragment.newInstance(order, grade)
        fragment.show(supportFragmentManager, OrderEvaluationDialogFragment::class.java.simpleName)
    }

    override fun showLoading() {
        // These four callbacks only pass evaluation state to the adapter, which renders loading,
        // error and grade itself.
        cartAdapter!!.setEvaluationLoading(true)
    }

    override fun hideLoading() {
        cartAdapter!!.setEvaluationLoading(false)
    }

    override fun showError() {
        cartAdapter!!.setEvaluationError(true)
    }

    override fun showRating(rating: Int?) {
        cartAdapter!!.setGrade(rating)
    }

    private inner class ItemQuantityListener : CartOrderAdapter.EvaluationListener {
        override fun onGradeSelected(grade: Int) {
            // A grade picked in the list is submitted through the presenter, not through the
            // dialog.
            presenter.submitRating(grade)
        }
    }

    private inner class DialogListener : OrderEvaluationDialogFragment.EvaluationListener{
        override fun onOrderRated(order: Order) {
            // A rating made in the dialog replaces the order held by the adapter so the list
            // matches it; dismissal only redraws every row.
            cartAdapter!!.updateOrder(order)
        }

        override fun onDismissed() {
            cartAdapter!!.notifyDataSetChanged()
        }
    }
}
