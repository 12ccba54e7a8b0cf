/*
 * Runs a restaurant's menu screen: it reads the restaurant and a busy flag from its launching
 * intent, builds the MenuPresenter with them and then serves as the view that presenter drives.
 * showRestaurantStatus creates the list adapter and fills the collapsing header, and
 * showCategories then loads categories into that adapter, so the status call must come first. Taps
 * on list rows and on the restaurant header are passed straight to the presenter. The presenter
 * answers through showMenuItem, which opens an ItemMenuDialogFragment, or through
 * openRestaurantInfo. Orders picked in the dialog reach the cart button through OrderListener, as
 * do showOrder calls.
 */
package com.brarozo.restaurant.menu.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.CategoryMenu
import com.miretec.webservice.model.menu.ItemMenu
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.RestaurantListBinding
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.info.view.RestaurantInfoActivity
import com.brarozo.restaurant.menu.item.MenuPresenter

class RestaurantMenuActivity : PresenterActivity<MenuPresenter>(), ItemMenuDialogFragment.ContainerActivity, RestaurantMenuAdapter.OnItemClickListener, RestaurantMenuView {

    /**
     * Null until onCreateView sets it; every view method dereferences it with !!, so none of them
     * may run before onCreateView.
     */
    private var binding: RestaurantListBinding? = null
    /**
     * Null until showRestaurantStatus builds it, and replaced by a new adapter on each later call.
     */
    private var adapter: RestaurantMenuAdapter? = null

    override fun buildPresenter(appInjector: AppInjector): MenuPresenter {
        return this.buildComponent(appInjector)
    }

    override fun getListener(): ItemMenuDialogFragment.Listener {
        return OrderListener()
    }

    /**
     * getBooleanExtra falls back to false when the busy extra is absent; getParcelableExtra gives
     * null when the restaurant extra is absent, because it has no default.
     */
    protected fun buildComponent(activityComponent: AppInjector): MenuPresenter {
        val restaurant = intent.getParcelableExtra<Restaurant>(EXTRA_RESTAURANT)
        val isRestaurantBusy = intent.getBooleanExtra(EXTRA_IS_RESTAURANT_BUSY, false)

        return activityComponent.injectMenu(MenuPresenter.create(this, restaurant, isRestaurantBusy))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.restaurant_menu_activity)

        setBackButtonEnabled(true)
        // Both toolbar titles are blanked; the restaurant name goes into toolbarTitle instead, and
        // the listener below fades that title in.
        this.binding!!.collapsingToolbar.title = ""
        setTitle("")

        // verticalOffset runs from 0 when the bar is fully expanded to minus totalScrollRange when
        // it is collapsed, so the title alpha rises from 0 to 1; an offset of -150 over a range of
        // 300 gives alpha 0.5.
        this.binding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollAmount = verticalOffset.toFloat() / appBarLayout.totalScrollRange

            binding!!.toolbarTitle.alpha = Math.abs(scrollAmount)
        })
    }

    override fun showOrder(order: Order) {
        this.binding!!.cartButton.showOrder(order)
    }

    override fun onItemClick(itemMenu: ItemMenu) {
        this.presenter.showItem(itemMenu)
    }

    override fun onRestaurantClick(restaurant: Restaurant) {
        this.presenter.onRestaurantClick()
    }

    /**
     * Installs a new adapter built for this restaurant and busy flag, adds its sticky-header
     * decoration, and then fills the header image, title and delivery minutes.
     */
    override fun showRestaurantStatus(restaurant: Restaurant, busy: Boolean) {
        adapter = RestaurantMenuAdapter(restaurant, busy, this)
        this.binding!!.list.adapter = adapter
        this.binding!!.list.addItemDecoration(adapter!!.itemDecoration)

        // An empty imageUrl shows the bundled placeholder drawable rather than starting a load.
        if (restaurant.imageUrl.isEmpty()) {
            this.binding!!.headerImage.setImageResource(R.drawable.home_restaurants_list_image_empty)
        } else {
            ImageUrlLoader.create(this.binding!!.headerImage).loadCover(restaurant.imageUrl)
        }

        this.binding!!.toolbarTitle.text = restaurant.name
        this.binding!!.deliveryTime.text = restaurant.deliveryMinutes.toString()
    }

    override fun showCategories(categoryMenuList: List<CategoryMenu>) {
        this.binding!!.list.visibility = View.VISIBLE
        // Requires showRestaurantStatus to have run first, since the adapter is only created there.
        this.adapter!!.setCategories(categoryMenuList)
    }

    override fun showLoading() {
        this.binding!!.loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        this.binding!!.loading.visibility = View.INVISIBLE
    }

    /**
     * getListener returns a new instance each time; when the dialog reports an order, the listener
     * updates the cart button in the same way showOrder does.
     */
    private inner class OrderListener : ItemMenuDialogFragment.Listener {
        override fun onOrderSelected(order: Order) {
            binding!!.cartButton.showOrder(order)
        }
    }

    override fun showMenuItem(restaurant: Restaurant, itemMenu: ItemMenu) {
        // do not open item if activity is closing
        if (isFinishing || !isActivityValid) {
            return
        }

        // The fragment is tagged with its class's simple name, and the third Extras argument is
        // passed as false.
        ItemMenuDialogFragment.newInstance(ItemMenuDialogFragment.Companion.Extras(restaurant, itemMenu, false))
                .show(supportFragmentManager, ItemMenuDialogFragment::class.java.simpleName)
    }

    override fun openRestaurantInfo(restaurant: Restaurant) {
        startActivity(RestaurantInfoActivity.createIntent(this, restaurant))
    }

    companion object {
        private const val EXTRA_RESTAURANT = "EXTRA_RESTAURANT"
        private const val EXTRA_IS_RESTAURANT_BUSY = "EXTRA_IS_RESTAURANT_BUSY"

        /**
         * Writes the two extras under the same keys that buildComponent reads back; when the
         * caller omits isRestaurantBusy it defaults to false.
         */
        fun createIntent(context: Context, restaurant: Restaurant, isRestaurantBusy: Boolean = false): Intent {
            val intent = Intent(context, RestaurantMenuActivity::class.java)
            intent.putExtra(EXTRA_RESTAURANT, restaurant)
            intent.putExtra(EXTRA_IS_RESTAURANT_BUSY, isRestaurantBusy)
            return intent
        }

    }
}
