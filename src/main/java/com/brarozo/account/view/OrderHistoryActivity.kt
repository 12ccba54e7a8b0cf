/*
 * Lists orders in a RecyclerView and switches the screen between list, empty and error states. The
 * presenter supplies orders, or reports the empty or error case, through the view callbacks. Each
 * callback sets all four panels, so exactly one of loading, list, empty state and error is visible
 * afterwards. A tapped row goes to the presenter, and showOrder is the callback that opens
 * OrderDetailsActivity.
 */
package com.brarozo.account.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.Order
import com.brarozo.account.presenter.OrderHistoryPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.ListScreenBinding

class OrderHistoryActivity : PresenterActivity<OrderHistoryPresenter>(), OrderHistoryView {
    private var binding: ListScreenBinding? = null
    private var adapter: OrderHistoryAdapter? = null

    override fun buildPresenter(activityComponent: AppInjector): OrderHistoryPresenter {
        return createPresenter(activityComponent)
    }

    protected fun createPresenter(activityComponent: AppInjector): OrderHistoryPresenter {
        // The new presenter passes through injectAccountHelp, and that call's result is the one
        // used.
        return activityComponent.injectAccountHelp(OrderHistoryPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView<ListScreenBinding>(this, R.layout.order_history_activity)
        setBackButtonEnabled(true)

        // Row taps reach OrderSelectionListener, which hands the order to the presenter instead of
        // opening it here.
        adapter = OrderHistoryAdapter(OrderSelectionListener())
        binding!!.list.adapter = adapter
        binding!!.list.layoutManager = LinearLayoutManager(applicationContext)
    }

    override fun showOrder(order: Order) {
        // createIntent is called without autoOpen, so the details screen opens with its rating
        // dialog off.
        startActivity(OrderDetailsActivity.createIntent(this, order))
    }

    override fun showOrders(orderList: List<Order>) {
        // The loading indicator is only ever hidden in this class; each state method sets every
        // panel, so the result does not depend on which state came before.
        adapter!!.setOrders(orderList)
        binding!!.loading.visibility = View.GONE
        binding!!.list.visibility = View.VISIBLE
        binding!!.emptyState.visibility = View.GONE
        binding!!.error.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding!!.loading.visibility = View.GONE
        binding!!.list.visibility = View.GONE
        binding!!.emptyState.visibility = View.VISIBLE
        binding!!.error.visibility = View.GONE
    }

    override fun showError() {
        binding!!.loading.visibility = View.GONE
        binding!!.list.visibility = View.GONE
        binding!!.emptyState.visibility = View.GONE
        binding!!.error.visibility = View.VISIBLE
    }

    private inner class OrderSelectionListener : OrderHistoryAdapter.OnOrderSelectedListener {
        override fun onOrderSelected(order: Order) {
            presenter.showOrder(order)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OrderHistoryActivity::class.java)
        }
    }
}
