/*
 * Shows the details of one content list: a collapsing header, and rows of restaurants or menu
 * items below it. Callers start it through createIntent, which stores an address and the list as
 * extras. createPresenter reads the same extras to build and inject the presenter. onCreateView
 * sets up the binding, the adapter and the retry button. After that, the presenter drives the
 * screen through the ContentListView methods, each of which sets all four of list, empty, loading
 * and error views so that one of them shows. Row clicks, retries and orders from the item dialog
 * all go back to the presenter.
 */
package com.brarozo.lists.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.ItemMenu
import com.miretec.webservice.model.order.Order
import com.brarozo.address.data.Address
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.CollapsingListBinding
import com.brarozo.lists.data.ContentListItem
import com.brarozo.lists.data.SimpleContentList
import com.brarozo.lists.presenter.ContentListPresenter
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.menu.view.ItemMenuDialogFragment
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity

class ContentListDetailsActivity : PresenterActivity<ContentListPresenter>(),
    ContentListView,
    ContentListAdapter.OnItemClickListener,
    ItemMenuDialogFragment.ContainerActivity {

    companion object {
        /**
         * These keys are shared by createIntent and createPresenter. Changing one side alone
         * leaves the extras unread.
         */
        private const val LIST_EXTRA_KEY = "EXTRA_KEY_SIMPLE_CONTENT_LIST"
        private const val ADDRESS_EXTRA_KEY = "EXTRA_KEY_ADDRESS"

        fun createIntent(context: Context, address: Address, simpleContentList: SimpleContentList): Intent {
            val intent = Intent(context, ContentListDetailsActivity::class.java)
            intent.putExtra(ADDRESS_EXTRA_KEY, address)
            intent.putExtra(LIST_EXTRA_KEY, simpleContentList)
            return intent
        }
    }

    /**
     * Returns a new listener on every call; each one forwards the chosen order to the current
     * presenter.
     */
    override fun getListener(): ItemMenuDialogFragment.Listener =
        object : ItemMenuDialogFragment.Listener {
            override fun onOrderSelected(order: Order) {
                presenter.onOrderSelected(order)
            }
        }

    private var binding: CollapsingListBinding? = null
    private var adapter: ContentListAdapter? = null

    protected fun createPresenter(activityComponent: AppInjector): ContentListPresenter {
        // getParcelableExtra returns null for a missing extra, and the value goes to the presenter
        // as is.
        val simpleContentList = intent.getParcelableExtra<SimpleContentList>(LIST_EXTRA_KEY)
        val address = intent.getParcelableExtra<Address>(ADDRESS_EXTRA_KEY)
        val presenter = ContentListPresenter.create(this, address, simpleContentList)
        // The presenter returned by the injector is the one the activity keeps.
        return activityComponent.injectContentList(presenter)
    }

    override fun buildPresenter(component: AppInjector): ContentListPresenter {
        return createPresenter(component)
    }

    /**
     * binding and adapter are set only here, and every view method dereferences them with !!. The
     * presenter must therefore not call the view before this method runs.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.content_list_details_activity)
        setBackButtonEnabled(true)
        adapter = ContentListAdapter(this)
        binding!!.list.adapter = adapter
        binding!!.tryAgainButton.setOnClickListener(RetryClickListener())
    }

    override fun showHeader(simpleContentList: SimpleContentList) {
        title = simpleContentList.name
        binding!!.headerTitle.text = simpleContentList.name
        binding!!.headerDescription.text = simpleContentList.description
        val imageUrl = simpleContentList.imageUrl
        // An empty image URL shows a placeholder drawable instead of loading an image.
        if (imageUrl.isEmpty()) {
            binding!!.toolbarImage.setImageResource(R.drawable.home_restaurants_list_image_empty)
        } else {
            ImageUrlLoader.create(binding!!.toolbarImage).loadDiscovery(simpleContentList.imageUrl)
        }

        // Posting waits for layout, so the heights are measured. The margin is 8dp in pixels plus
        // the space below the title. For example, at density 2 that is 16px, and a container 300px
        // high with the title bottom at 220 gives 16 + 80 = 96px.
        binding!!.headerContainer.post {
            val marginBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
            ).toInt() + (binding!!.headerContainer.height - binding!!.headerTitle.bottom)
            binding!!.collapsingToolbar.setExpandedTitleMarginBottom(marginBottom)
        }
    }

    override fun showLoading() {
        binding!!.list.visibility = View.INVISIBLE
        binding!!.emptyView.visibility = View.INVISIBLE
        binding!!.loadingView.visibility = View.VISIBLE
        binding!!.errorView.visibility = View.INVISIBLE
    }

    override fun showItems(items: List<ContentListItem>) {
        // An empty result shows the empty view, but the adapter still gets the empty list, so old
        // rows are cleared.
        if (items.isEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.list.visibility = View.INVISIBLE
        } else {
            binding!!.emptyView.visibility = View.INVISIBLE
            binding!!.list.visibility = View.VISIBLE
        }
        binding!!.loadingView.visibility = View.INVISIBLE
        binding!!.errorView.visibility = View.INVISIBLE
        // The adapter is replaced after the views are toggled, which also refreshes rows hidden
        // behind the empty view.
        adapter!!.setItems(items)
    }

    override fun showError() {
        binding!!.emptyView.visibility = View.INVISIBLE
        binding!!.list.visibility = View.INVISIBLE
        binding!!.loadingView.visibility = View.INVISIBLE
        binding!!.errorView.visibility = View.VISIBLE
    }

    override fun showRestaurant(restaurant: Restaurant, closed: Boolean) {
        // The closed flag is passed unchanged to the menu screen.
        startActivity(RestaurantMenuActivity.createIntent(this, restaurant, closed))
    }

    override fun showUnavailableError() {
        SafeAlertDialog.Builder(this)
            .setTitle(R.string.home_restaurants_list_item_unavailable_title)
            .setMessage(R.string.home_restaurants_list_item_unavailable_message)
            .setPositiveButton(R.string.ok)
            .show()
    }

    override fun showItemDialog(restaurant: Restaurant, itemMenu: ItemMenu) {
        val fragment = ItemMenuDialogFragment.newInstance(
            ItemMenuDialogFragment.Companion.Extras(restaurant, itemMenu, true)
        )
        // The class's simple name serves as the fragment tag.
        fragment.show(supportFragmentManager, ItemMenuDialogFragment::class.java.simpleName)
    }

    override fun showOrder(order: Order) {
        binding!!.cartButton.showOrder(order)
    }

    override fun onItemClick(contentListItem: ContentListItem, position: Int) {
        // The presenter decides what a click does; it answers through showRestaurant,
        // showItemDialog or showUnavailableError.
        presenter.onItemClick(contentListItem, position)
    }

    private inner class RetryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A retry leaves the reload, and the next state shown, to the presenter.
            presenter.retry()
        }
    }
}
