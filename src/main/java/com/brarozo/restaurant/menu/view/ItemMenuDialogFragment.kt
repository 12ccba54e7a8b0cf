package com.brarozo.restaurant.menu.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog

import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.ItemMenu
import com.miretec.webservice.model.order.ItemOrder
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.providers.BusinessHolder
import com.brarozo.core.view.AppBaseDialogFragment
import com.brarozo.databinding.ItemMenuDialogFragmentBinding
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.menu.item.ItemMenuPresenter

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Dialog fragment to show details of a given [ItemMenu].
 */
class ItemMenuDialogFragment : AppBaseDialogFragment<ItemMenuPresenter>(), MenuView {

    companion object {

        private const val RESTAURANT_KEY = "EXTRA_RESTAURANT"
        private const val ITEM_MENU_KEY = "EXTRA_ITEM_MENU"
        private const val FETCH_COMPLEMENTS_KEY = "EXTRA_FETCH_COMPLEMENTS_IF_NEEDED"

        /**
         * Reads the [Extras] stored in the bundle provided.
         */
        fun fromBundle(arguments: Bundle): Extras {
            val restaurant = arguments.getParcelable<Restaurant>(RESTAURANT_KEY)
            // The item menu is stored as Serializable while the restaurant is Parcelable, so each
            // is read back with the matching getter and key.
            val itemMenu = arguments.getSerializable(ITEM_MENU_KEY) as ItemMenu
            // Defaults to false when the key is missing.
            val fetchComplementsIfNeeded = arguments.getBoolean(FETCH_COMPLEMENTS_KEY)
            return Extras(restaurant, itemMenu, fetchComplementsIfNeeded)
        }

        /**
         * Creates a new fragment instance with the parameters provided.
         *
         * @param extras the interest parameters
         */
        fun newInstance(extras: Extras): ItemMenuDialogFragment {
            val fragment = ItemMenuDialogFragment()
            with(Bundle()) {
                putParcelable(RESTAURANT_KEY, extras.restaurant)
                putSerializable(ITEM_MENU_KEY, extras.itemMenu)
                putBoolean(FETCH_COMPLEMENTS_KEY, extras.fetchComplementsIfNeeded)
                fragment.arguments = this
            }
            return fragment
        }

        /**
         * These are the expected extras passed when creating this fragment.
         *
         * @property restaurant the selected restaurant
         * @property itemMenu the selected item menu
         * @property fetchComplementsIfNeeded true if we have to prefetch complements when opening this
         * item
         */
        data class Extras(
            val restaurant: Restaurant,
            val itemMenu: ItemMenu,
            val fetchComplementsIfNeeded: Boolean
        )

    }

    /**
     * Activity that contains this fragment should implement this interface.
     */
    interface ContainerActivity {

        /**
         * Returns the interface that should handle this fragment events.
         */
        fun getListener(): Listener
    }

    private lateinit var binding: ItemMenuDialogFragmentBinding
    private lateinit var listener: Listener
    private var logoValid: Boolean = false

    override fun buildPresenter(injector: AppInjector) = injectPresenter(injector)

    protected open fun injectPresenter(activityComponent: AppInjector): ItemMenuPresenter {
        // Throws if the fragment was created without arguments, so instances must come from
        // newInstance.
        val extras = arguments?.let { fromBundle(it) }!!
        return activityComponent.injectItemMenu(ItemMenuPresenter(this,
            restaurant = extras.restaurant,
            itemMenu = extras.itemMenu,
            validateChoices = extras.fetchComplementsIfNeeded))
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement ContainerActivity, otherwise attaching throws a
        // ClassCastException.
        listener = (context as ContainerActivity).getListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_ItemMenuDialog)
    }

    /**
     * {@inheritDoc}
     *
     *
     * Builds the user interface.
     */
    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {
        binding = ItemMenuDialogFragmentBinding.inflate(LayoutInflater.from(context), container,
            false)
        binding.list.addOnScrollListener(ItemScrollListener())
        binding.closeButton.setOnClickListener({ dismiss() })
        binding.stepperLight.incrementButton.setOnClickListener({
            presenter.increaseQuantity()
        })
        binding.stepperLight.decrementButton.setOnClickListener({
            presenter.decreaseQuantity()
        })
        binding.closedAlert.okButton.setOnClickListener({ dismiss() })
        binding.generalErrorAlert.okButton.setOnClickListener({ dismiss() })
        return binding.root
    }

    /**
     * {@inheritDoc}
     *
     *
     * Forces the dialog`s width to match the parent.
     */
    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists only by then; the width fills the
        // screen and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showLoading() {
        // While complements load, the add section is hidden and only the loading view is shown.
        binding.itemAddContainer.visibility = View.GONE
        binding.complementsLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.complementsLoading.visibility = View.GONE
    }

    override fun showGeneralError() {
        binding.generalErrorFrame.visibility = View.VISIBLE
    }

    override fun showRestaurantClosed(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu) {
        // The item is tracked as not added with the reason "Restaurant Closed", and the closed
        // alert replaces the add section.
        BusinessHolder.getCheckout().trackAddItem(restaurant, itemMenu, itemOrder, "Restaurant Closed")
        binding.itemAddContainer.visibility = View.GONE
        binding.closedDialogFrame.visibility = View.VISIBLE
    }

    override fun confirmReplaceBag(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu) {
        SafeAlertDialog.Builder(activity!!).setTitle(
            R.string.item_menu_dialog_cart_change_alert_title).setMessage(
            R.string.item_menu_dialog_cart_change_alert_message).setPositiveButton(
            R.string.item_menu_dialog_cart_change_alert_positive_button,
            DialogInterface.OnClickListener { _, _ ->
                presenter.replaceBagWithItem(itemOrder, itemMenu)
            }).setNegativeButton(R.string.cancel,
            DialogInterface.OnClickListener { _, _ -> presenter.trackCancel() }).show()
    }

    override fun showItem(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu) {
        binding.itemAddContainer.visibility = View.VISIBLE
        val adapter = ItemGarnishListAdapter(resources, itemOrder, itemMenu, restaurant.locale)
        binding.list.adapter = adapter
        // Delays the attaching of the item decorator
        binding.list.post({
            binding.list.addItemDecoration(adapter.itemDecoration)
            binding.list.scrollToPosition(0)
        })
        // The listener reads the order and menu back from this adapter, so each showItem call
        // replaces the previous listener with one bound to the newest adapter.
        binding.addButton.setOnClickListener({
            presenter.onAddToBag(adapter.itemOrder, adapter.itemMenu)
        })
        binding.toolbarTitle.text = itemMenu.description
        // Kept in a field because the scroll listener repeats this same toolbar choice whenever
        // the first row is fully visible again.
        logoValid = isLogoUrlValid(itemMenu)
        // The title stays hidden while the list is at the top; the scroll listener shows it once
        // the first row leaves view.
        binding.toolbarTitle.visibility = View.INVISIBLE
        if (logoValid) {
            binding.toolbar.visibility = View.INVISIBLE
        } else {
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    private fun isLogoUrlValid(menu: ItemMenu): Boolean {
        val logoUrl = menu.logoUrl.takeIf { it != null && it != "" } ?: return false
        return try {
            // The URL is split on "/" so each path segment is checked on its own; trailing empty
            // segments from a final slash are dropped. Encoding with "UTF-8" only throws
            // UnsupportedEncodingException if the charset is unknown, so any non-blank URL passes
            // and an empty or null logoUrl returns false.
            val urlComponents = logoUrl.split("/".toRegex()).dropLastWhile {
                it.isEmpty()
            }
            urlComponents.forEach {
                URLEncoder.encode(it, "UTF-8")
            }
            true
        } catch (e: UnsupportedEncodingException) {
            false
        }
    }

    override fun showOrder(order: Order) {
        (listener).onOrderSelected(order)
        // Dismissing only while visible avoids dismissing a dialog that is not on screen when the
        // order arrives.
        dismissIfVisible()
    }

    override fun showQuantity(quantity: Int) {
        binding.stepperLight.quantity.text = quantity.toString()
    }

    override fun showMessage(messageId: Int) {
        Toast.makeText(context, getString(messageId), Toast.LENGTH_LONG).show()
    }

    /**
     * Dismisses this dialog only if it is visible.
     */
    fun dismissIfVisible() {
        if (isVisible) {
            dismiss()
        }
    }

    /**
     * Interface to this fragment`s events notifications.
     */
    interface Listener {

        /**
         * Receives the [Order] produced by this fragment.
         *
         * @param order the resulting order
         */
        fun onOrderSelected(order: Order)
    }

    private inner class ItemScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Both casts assume showItem has set an ItemGarnishListAdapter and the layout uses a
            // LinearLayoutManager; otherwise a ClassCastException is thrown while scrolling.
            val adapter = recyclerView.adapter as ItemGarnishListAdapter
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // At the top the header is shown in full, so the top shadow and title are hidden and
            // the toolbar follows the same logo rule as showItem.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                binding.listShadowTop.visibility = View.INVISIBLE
                if (logoValid) {
                    binding.toolbar.visibility = View.INVISIBLE
                } else {
                    binding.toolbar.visibility = View.VISIBLE
                }
                binding.toolbarTitle.visibility = View.INVISIBLE
            } else {
                binding.listShadowTop.visibility = View.VISIBLE
                binding.toolbar.visibility = View.VISIBLE
                binding.toolbarTitle.visibility = View.VISIBLE
            }

            // The bottom shadow is hidden only when the last row is fully visible, e.g. with 5
            // rows when position 4 is fully shown.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                binding.listShadowBottom.visibility = View.INVISIBLE
            } else {
                binding.listShadowBottom.visibility = View.VISIBLE
            }
        }
    }
}
