/*
 * Cart screen that draws the current order and forwards user actions to CartPresenter, which calls
 * back through the CartView methods to update what is shown. The presenter is built through the
 * AppInjector. onCreateView then sets up the binding and a CartOrderAdapter that reports item add
 * and remove taps back here. The view methods open the login, complement, payment and
 * address-entry screens with request codes 100 to 103. onActivityResult passes only the
 * address-entry result back to the presenter. The progress dialog is created on first use and
 * reused, and choosing an address uses a custom dialog with an AddressAdapter whose list shadows
 * follow scrolling.
 */
package com.brarozo.cart.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog
import br.com.miretec.ifoodsdk.toolkit.view.SafeCustomDialog
import br.com.miretec.ifoodsdk.toolkit.view.SafeProgressDialog
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.ItemOrder
import com.miretec.webservice.model.order.Order
import com.miretec.webservice.model.restaurant.Restaurant
import com.brarozo.address.data.Address
import com.brarozo.address.view.AddressComplementActivity
import com.brarozo.address.view.InsertAddressActivity
import com.brarozo.cart.presenter.CartPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.view.Navigator
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.ItemListWithNextButtonBinding
import com.brarozo.login.view.LoginActivity
import com.brarozo.payment.view.PaymentActivity
import com.brarozo.toolkit.format.TextFormatter

class CartActivity : PresenterActivity<CartPresenter>(), CartView, CartOrderAdapter.ItemActionListener {
    private lateinit var binding: ItemListWithNextButtonBinding
    private lateinit var adapter: CartOrderAdapter
    private var progressDialog: SafeProgressDialog? = null

    override fun buildPresenter(activityComponent: AppInjector): CartPresenter = injectPresenter(activityComponent)

    /**
     * The presenter is created bound to this view, then handed to the injector to fill in its
     * dependencies before it is returned.
     */
    fun injectPresenter(activityComponent: AppInjector): CartPresenter =
            activityComponent.injectCart(CartPresenter.create(this))

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.cart_activity)
        setBackButtonEnabled(true)
        // isOrderDetail is false because this is the editable cart, and this activity receives the
        // adapter's add and remove callbacks.
        adapter = CartOrderAdapter(isOrderDetail = false)
        adapter.setItemActionListener(this)

        binding.itemList.let {
            it.adapter = adapter
        }

        binding.nextButton.setOnClickListener(CheckoutClickListener())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 103 is the request code openInsertAddress uses for InsertAddressActivity. This class acts
        // only on an OK result from that screen, and only when it carries an address. Cancelled or
        // empty results are dropped.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val address = InsertAddressActivity.getAddressExtra(data)

            if (address != null) {
                presenter.validateAddress(address)
            }
        }
    }

    private inner class CheckoutClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Checkout does nothing locally; the presenter decides which of the CartView methods
            // to call next.
            presenter.checkDelivery()
        }
    }

    /**
     * Request code 100; onActivityResult here does not act on its result.
     */
    override fun openLogin() { startActivityForResult(LoginActivity.createIntent(this), 100) }

    override fun showOrder(
            order: Order
    ) {
        // Only the first restaurant order is shown, so the order must contain at least one.
        val restaurant = order.getRestaurantOrder()[0].restaurant
        val headerUrl = restaurant.headerUrl
        // An empty or null header URL falls back to the bundled placeholder image instead of
        // loading a cover.
        if (headerUrl != null && headerUrl.isNotEmpty())
            ImageUrlLoader.create(binding.headerImage).loadCover(headerUrl)
        else
            binding.headerImage.setImageResource(R.drawable.home_restaurants_list_image_empty)
        binding.collapsingToolbar.title = restaurant.name
        binding.toolbarTitle.text = restaurant.name
        // The header height is only known after layout; align the expanded title with the toolbar title then.
        binding.headerContainer.post {
            val height = binding.headerContainer.height
            // The bottom margin is the gap between the header's bottom and the toolbar title's
            // bottom. For example, a 300px header with the title ending at 120px gives a 180px
            // margin.
            binding.collapsingToolbar.setExpandedTitleMarginBottom(height - binding.toolbarTitle.bottom)
        }
        adapter.updateOrder(order)
    }

    /**
     * Request code 102, whose result is not handled here.
     */
    override fun openPayment() { startActivityForResult(PaymentActivity.createIntent(this), 102) }

    override fun openInsertAddress(
    ) = startActivityForResult(InsertAddressActivity.createIntent(this, false), 103)

    override fun showAddressList(addressList: List<Address>, savedAddress: Address) {
        val dialog = SafeCustomDialog.Builder(this)
                .setContentView(R.layout.choose_added_address_list_dialog_view)

        // Tapping "add new" closes the dialog and passes the saved address, not a chosen one, to
        // the presenter.
        dialog.findViewById(R.id.add_new_button).setOnClickListener {
            dialog.dismiss()
            presenter.showAddress(savedAddress)
        }

        val recyclerView = dialog.findViewById(R.id.list) as RecyclerView
        recyclerView.adapter = AddressAdapter(addressList, object : AddressAdapter.AddressClickListener {
            override fun onAddressSelected(address: Address) {
                dialog.dismiss()
                // A picked address is dismissed with the dialog and sent to onAddressIncomplete.
                presenter.onAddressIncomplete(address)
            }
        })
        recyclerView.addOnScrollListener(ShadowScrollListener(dialog))

        dialog.show()
    }

    /**
     * Request code 101, whose result is not handled here either.
     */
    override fun openAddressComplement(savedAddress: Address) =
            startActivityForResult(AddressComplementActivity.createIntent(this, savedAddress), 101)

    /**
     * Redraws every row, since which items changed is not passed in.
     */
    override fun refreshItems() = adapter.notifyDataSetChanged()

    /**
     * Only the positive button removes the item; the negative button just closes the dialog.
     */
    override fun confirmRemoveItem(itemOrder: ItemOrder) {
        SafeAlertDialog.Builder(this)
                .setTitle(R.string.order_details_remove_item_confirmation_dialog_title)
                .setMessage(getString(R.string.order_details_remove_item_confirmation_dialog_message,
                        itemOrder.getDescription()))
                .setPositiveButton(R.string.order_details_remove_item_confirmation_dialog_positive_button, { _: DialogInterface, _: Int -> presenter.removeItem(itemOrder) })
                .setNegativeButton(R.string.order_details_remove_item_confirmation_dialog_negative_button)
                .show()
    }

    /**
     * This sets the loading flag; showCartOrder and showNoConnection are the two methods that
     * clear it again.
     */
    override fun showDeliveryFeeLoading() = adapter.setDeliveryFeeLoading(true)

    override fun showCartOrder(order: Order) {
        adapter.setDeliveryFeeLoading(false)
        adapter.updateOrder(order)
    }

    override fun showNoConnection() {
        adapter.setDeliveryFeeLoading(false)
        Toast.makeText(this, getString(R.string.cart_updating_delivery_fee_error_message), Toast.LENGTH_LONG).show()
    }

    override fun showMinimumOrderDialog(restaurant: Restaurant) {
        // The minimum order is formatted as currency in the restaurant's own locale.
        val minimunOrderValue = TextFormatter.formatCurrency(
                restaurant.minimunOrder.toDouble(), restaurant.locale)

        SafeAlertDialog.Builder(this)
                .setTitle(R.string.cart_minimum_order_value_required_title)
                .setMessage(getString(R.string.cart_minimum_order_value_required_message, minimunOrderValue))
                .setPositiveButton(R.string.ok)
                .show()
    }

    override fun showProgress() {
        if (progressDialog == null) {
            // The dialog is built only once and then reused by later calls.
            progressDialog = SafeProgressDialog.Builder(this)
                    .setMessage(R.string.cart_waiting_dialog_message)
                    .create()
        }

        progressDialog!!.show()
    }


    /**
     * Throws if showProgress has not run first, since the dialog is only created there.
     */
    override fun hideProgress() = progressDialog!!.dismiss()

    override fun confirmAddressChange(address: Address) {
        SafeAlertDialog.Builder(this)
                .setTitle(R.string.cart_address_change_confirmation_dialog_title)
                .setMessage(R.string.cart_address_change_confirmation_dialog_message)
                .setPositiveButton(R.string.cart_address_change_confirmation_dialog_positive_button, { _: DialogInterface, _: Int ->
                    presenter.useAddress(address) })
                .setNegativeButton(R.string.cart_address_change_confirmation_dialog_negative_button)
                .setCancelableOnTouchOutside(false)
                .show()
    }

    override fun showGeneralError() {
        SafeAlertDialog.Builder(this)
                .setMessage(R.string.cart_general_error_dialog_message)
                .setPositiveButton(R.string.cart_general_error_dialog_positive_button)
                .show()
    }

    /**
     * The address and both task flags go to the Navigator, which decides what to start.
     */
    override fun showCheckoutSummary(navigation: Navigator, address: Address) =
            navigation.start(this, address, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)


    companion object CartIntentFactory {
        // The intent carries no extras, so the cart contents must come from the presenter.
        fun createIntent(context: Context): Intent = Intent(context, CartActivity::class.java)
    }

    /**
     * The current order and the tapped item go straight to the presenter; the row is not changed
     * here.
     */
    override fun onItemAdd(order: Order, itemOrder: ItemOrder) =
            presenter.increaseItemQuantity(order, itemOrder)


    override fun onItemRemove(order: Order, itemOrder: ItemOrder) =
            presenter.decreaseItemQuantity(order, itemOrder)

    /**
     * Shows a shadow at either end of the dialog list only while more items lie beyond that end.
     * For example, with 5 items and position 4 fully visible, the bottom shadow is hidden.
     */
    class ShadowScrollListener(private val dialog: SafeCustomDialog.Builder) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val listShadowTop = dialog.findViewById(R.id.list_shadow_top)
            val listShadowBottom = dialog.findViewById(R.id.list_shadow_bottom)

            // The cast fails unless the list in the dialog layout uses a LinearLayoutManager.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                listShadowTop.visibility = View.INVISIBLE
            } else {
                listShadowTop.visibility = View.VISIBLE
            }

            if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                listShadowBottom.visibility = View.INVISIBLE
            } else {
                listShadowBottom.visibility = View.VISIBLE
            }
        }
    }
}
