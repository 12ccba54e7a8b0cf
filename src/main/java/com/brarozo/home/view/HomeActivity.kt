/*
 * Shows the home feed of ongoing orders, discovery lists and paged restaurants, and sends each
 * user action to the HomePresenter. The presenter drives the screen through the HomeView
 * callbacks. The HomeViewModel publishes Resource states that observeViewModel turns into loader,
 * error and list updates. The three section adapters are created in onCreateView, wrapped in one
 * FeedAdapter, and must exist before the view model is observed, because every state branch
 * touches them. Infinite scrolling asks PagingCallbacks whether to fetch more and forwards page
 * requests to the presenter.
 */
package com.brarozo.home.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import br.com.miretec.ifoodsdk.toolkit.view.InfiniteScroll
import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.BraroZo.BraroZo.R
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.miretec.webservice.model.order.Order
import com.brarozo.account.view.MyAccountActivity
import com.brarozo.address.data.Address
import com.brarozo.address.view.ChooseAddressActivity
import com.brarozo.address.view.ChooseAddressDialogFragment
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.image.AppImageLoaderUseCases
import com.brarozo.core.resource.Resource
import com.brarozo.core.resource.Status
import com.brarozo.core.view.Navigator
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.SearchListBinding
import com.brarozo.database.entity.restaurant.RestaurantEntity
import com.brarozo.database.model.RestaurantModel
import com.brarozo.home.model.CompleteDiscoveryList
import com.brarozo.home.model.DiscoveryContentKind
import com.brarozo.home.model.DiscoveryEntity
import com.brarozo.home.model.DiscoveryMenuItemEntity
import com.brarozo.home.model.DiscoveryModel
import com.brarozo.home.model.SingleHomeContent
import com.brarozo.home.presenter.HomePresenter
import com.brarozo.home.view.discovery.adapter.DiscoveryAdapter
import com.brarozo.home.view.discovery.adapter.FeedAdapter
import com.brarozo.home.view.discovery.adapter.OrderOngoingListAdapter
import com.brarozo.home.view.discovery.adapter.RestaurantListAdapter
import com.brarozo.home.viewmodel.HomeViewModel
import com.brarozo.lists.data.ContentList
import com.brarozo.lists.data.SimpleContentList
import com.brarozo.lists.view.ContentListDetailsActivity
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.data.RestaurantsList
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity
import com.brarozo.restaurant.search.view.SearchActivity
import com.brarozo.status.view.OrderStatusActivity
import com.brarozo.toolkit.format.TextFormatter
import com.brarozo.toolkit.hide
import com.brarozo.toolkit.show

/**
 * The screen plays three roles: a presenter-backed activity, the container the address dialog
 * reports its choice to, and the HomeView the presenter calls back into.
 */
class HomeActivity : PresenterActivity<HomePresenter>(), ChooseAddressDialogFragment.ContainerActivity, HomeView {

    /**
     * The lateinit adapters and binding are assigned in onCreateView; any view callback that
     * arrives before that throws UninitializedPropertyAccessException.
     */
    private lateinit var restaurantsAdapter: RestaurantListAdapter
    private lateinit var discoveryListAdapter: DiscoveryAdapter
    private lateinit var orderOngoingListAdapter: OrderOngoingListAdapter
    private lateinit var binding: SearchListBinding

    /**
     * onActivityResult only handles results that carry this request code and ignores all others.
     */
    private val addressRequestCode: Int = 1023
    /**
     * Created on first access, which happens when observeViewModel runs at the end of
     * onCreateView.
     */
    private val viewModel by lazy {
        getViewModel(HomeViewModel::class.java)
    }

    /**
     * The presenter is built around the address carried in the launch intent. Without one, the
     * screen cannot start and throws IllegalStateException. buildPresenter is the only caller
     * shown.
     */
    protected fun injectPresenter(activityComponent: AppInjector): HomePresenter {
        val address = Navigator.AddressIntents.getAddress(intent) ?: throw IllegalStateException("Address must be defined at HomeActivity")
        val homePresenter = HomePresenter.newInstance(this, address)
        return activityComponent.injectHome(homePresenter)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limits in-app messages to the time the
        // screen is in the foreground.
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        super.onPause()
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        // Every view reference below goes through this binding, so it must be set before any
        // listener or adapter is wired.
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity)

        val onAddressClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onAddressClicked()
            }
        }
        binding.street.setOnClickListener(onAddressClickListener)
        // A tap on the account button reaches presenter.onAccountClicked through
        // OnPrimaryClickListener, and the presenter answers with openMyAccount.
        binding.accountButton.setOnClickListener(OnPrimaryClickListener())

        // Of the three callbacks, only the one that carries a position forwards the tap, sending
        // the restaurant and its index to the presenter.
        val restaurantListener = object : RestaurantListAdapter.RestaurantListener {
            override fun onRetry() {
            }

            override fun onRestaurantSelected(restaurant: Restaurant) {
            }

            override fun onRestaurantSelectedAt(restaurant: Restaurant, position: Int) {
                presenter.onRestaurantClicked(restaurant, position)
            }
        }
        restaurantsAdapter = RestaurantListAdapter(binding.list, restaurantListener)

        binding.searchContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSearchClicked()
            }
        })
        binding.swipeRefresh.setOnRefreshListener(RefreshListener())
        // The same colour is given four times, so every colour the refresh spinner cycles through
        // is the primary colour.
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)

        discoveryListAdapter = DiscoveryAdapter(AppImageLoaderUseCases.instance, object : DiscoveryAdapter.DiscoveryListener {
            override fun onSeeMoreClick(discoveryModel: DiscoveryModel, position: Int) {
                // All three discovery clicks build the same ContentList: position 0, no content
                // yet, and a null imageUrl or description becomes an empty text.
                discoveryModel.let {
                    presenter.onContentListLoaded(
                            ContentList(
                                    id = it.entity.id,
                                    name = it.entity.name,
                                    imageUrl = it.entity.imageUrl.orEmpty(),
                                    description = it.entity.description.orEmpty(),
                                    position = 0,
                                    contentKind = DiscoveryContentKind.toListType(it.entity.contentType),
                                    content = emptyList()
                            ))
                }

            }

            // Tapping a dish opens the discovery list the dish belongs to. The restaurant, the
            // menu item and the position are not used.
            override fun onDishClick(completeDiscoveryList: CompleteDiscoveryList,
                                         restaurant: RestaurantEntity,
                                         menuItem: DiscoveryMenuItemEntity, position: Int) {
                completeDiscoveryList.discoveryModel.entity.let {
                    presenter.onContentListLoaded(
                            ContentList(
                                    id = it.id,
                                    name = it.name,
                                    imageUrl = it.imageUrl.orEmpty(),
                                    description = it.description.orEmpty(),
                                    position = 0,
                                    contentKind = DiscoveryContentKind.toListType(it.contentType),
                                    content = emptyList()
                            ))
                }
            }

            override fun onEntityClick(discoveryEntity: DiscoveryEntity) {
            }

            override fun onEntityClick(discoveryEntity: DiscoveryEntity,
                                          discoveryType: DiscoveryDisplayType,
                                          position: Int) {
                discoveryEntity.let {
                    presenter.onContentListLoaded(
                            ContentList(
                                    id = it.id,
                                    name = it.name,
                                    imageUrl = it.imageUrl.orEmpty(),
                                    description = it.description.orEmpty(),
                                    position = 0,
                                    contentKind = DiscoveryContentKind.toListType(it.contentType),
                                    content = emptyList()
                            ))
                }

            }

        })

        // Tapping an ongoing order lets the presenter decide what to show; it later calls
        // showOrderDetail or showOrder.
        orderOngoingListAdapter = OrderOngoingListAdapter(object : OrderOngoingListAdapter.OrderClickListener {
            override fun onOrderClick(order: Order, position: Int) {
                presenter.onOrderSelected(order)
            }
        })

        // attaches itself to the list to request further pages while scrolling
        InfiniteScroll.with(binding.list, PagingCallbacks())
        // The feed shows the order, discovery and restaurant adapters as sections of one list, in
        // the order they are passed.
        binding.list.adapter = FeedAdapter(orderOngoingListAdapter, discoveryListAdapter, restaurantsAdapter)
        // Observing starts only after all three adapters exist, because the first state may arrive
        // at once and touch them.
        observeViewModel()
    }

    private fun observeViewModel() {
        // Passing the activity as lifecycle owner means states are delivered only while the screen
        // is active, and the observer is removed on destroy.
        viewModel.homeState.observe(this, object : Observer<Resource<SingleHomeContent>> {
            override fun onChanged(state: Resource<SingleHomeContent>?) {
                dispatchState(state)
            }

            fun dispatchState(resource: Resource<SingleHomeContent>?) {
                // A null resource makes the status null, which falls to the empty else branch, so
                // nothing changes on screen.
                when (resource?.status) {
                    Status.LOADING -> {
                        // The full-screen loader and the jump to the top appear only for a fresh
                        // load. During a pull-to-refresh, the swipe spinner already shows progress
                        // and the scroll position is kept.
                        if (!binding.swipeRefresh.isRefreshing) {
                            binding.loadingView.show()
                            binding.list.scrollToPosition(0)
                        }
                        restaurantsAdapter.setLoading(false)
                    }
                    Status.SUCCESS -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.loadingView.hide()
                        renderState(resource.data)
                    }
                    // On a first-page error nothing is re-rendered, so whatever content was shown
                    // before stays visible while the loaders stop.
                    Status.ERROR -> {
                        binding.loadingView.hide()
                        binding.swipeRefresh.isRefreshing = false
                        restaurantsAdapter.setLoading(false)
                    }
                    // While a further page loads, the footer spinner shows and any old error flag
                    // is cleared. The data already loaded is rendered again so earlier sections
                    // stay current.
                    Status.LOADING_NEXT_PAGE -> {
                        binding.loadingView.hide()
                        restaurantsAdapter.setLoading(true)
                        restaurantsAdapter.setError(false)
                        renderState(resource.data)
                    }
                    Status.SUCCESS_NEXT_PAGE -> {
                        binding.loadingView.hide()
                        restaurantsAdapter.setLoading(false)
                        restaurantsAdapter.setError(false)
                        renderState(resource.data)
                    }
                    Status.ERROR_NEXT_PAGE -> {
                        binding.loadingView.hide()
                        restaurantsAdapter.setLoading(false)
                        // Setting the error flag also makes PagingCallbacks.isLoading return true,
                        // which stops infinite scroll from requesting pages until a later state
                        // clears the flag.
                        restaurantsAdapter.setError(true)
                        renderState(resource.data)
                    }
                    else -> {}
                }
            }
        })
    }

    private fun renderState(state: SingleHomeContent?) {
        // Only the first element of the discovery pair is used. All three parts must be non-null,
        // or nothing is rendered; for example, a state that has discovery data but no order list
        // leaves the screen unchanged.
        val discoveryList = state?.discoveryList?.first
        val restaurantsList = state?.restaurantList
        val ordersLits = state?.orderedRestaurantsList

        if (discoveryList != null && restaurantsList != null && ordersLits != null) {
            if (discoveryList.isEmpty()) {
                showEmptyState()
            } else {
                // An empty discovery list counts as the empty case even when restaurants or orders
                // are present.
                showRestaurants(discoveryList, ordersLits, restaurantsList.getRestaurants(), restaurantsList.maxQuantity)
            }
        }
    }

    /**
     * Even with no discovery content, the list stays visible when the presenter still has
     * restaurants, and the presenter is asked to push them. Only when it has none is the empty
     * view shown instead of the list.
     */
    private fun showEmptyState() {
        if (presenter.hasRestaurants()) {
            binding.emptyState.hide()
            binding.list.show()
            presenter.showRestaurants()
        } else {
            binding.emptyState.show()
            binding.list.hide()
            restaurantsAdapter.setLoading(false)
        }
    }

    /**
     * Fills the discovery section from the discovery and ordered-restaurant lists. It then asks
     * the presenter for the restaurant rows, which come back through the override below.
     */
    private fun showRestaurants(discoveryList: List<CompleteDiscoveryList>,
                                orderedRestaurants: List<RestaurantModel>, restaurants: List<RestaurantModel>,
                                maxQuantity: Int?) {
        binding.emptyState.hide()
        binding.list.show()
        discoveryListAdapter.setData(discoveryList, orderedRestaurants)
        presenter.showRestaurants()
    }

    override fun showRestaurants(restaurantsList: RestaurantsList?, total: Int?) {
        // Callers must pass a non-null list and total; the !! operators throw NullPointerException
        // on null.
        showRestaurantsList(restaurantsList!!, total!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addressRequestCode) {
            // A cancelled result, or an OK result without an address, both leave the address null.
            // The presenter then restarts through onViewReady instead of changing the address.
            val address: Address?
            if (resultCode == RESULT_OK) {
                address = ChooseAddressActivity.getAddressFromResult(data)
            } else {
                address = null
            }

            if (address != null) {
                presenter.onAddressSelected(address)
            } else {
                presenter.onViewReady()
            }
        }
    }

    /**
     * An estimated address shows its district, followed by " • " and the city only when the city
     * is not empty. For example, a district with an empty city shows the district alone, with no
     * separator. An exact address shows its street and number instead. Each shown part is passed
     * through TextFormatter.capitalizeWords.
     */
    override fun showAddress(address: Address) {
        if (address.isEstimated) {
            val location = address.location()
            val builder = StringBuilder()
            builder.append(TextFormatter.capitalizeWords(location.district()))

            val isBlank = location.city().isEmpty()
            if (!isBlank) {
                builder.append(" • ").append(TextFormatter.capitalizeWords(location.city()))
            }
            binding.street.text = builder.toString()
        } else {
            binding.street.text = TextFormatter.capitalizeWords(address.streetAndNumber())
        }
    }

    fun showRestaurantsList(restaurantsList: RestaurantsList, totalLeft: Int) {
        // The remaining total is handed to the adapter together with two fixed flags, false and
        // true.
        restaurantsAdapter.setRestaurants(restaurantsList.restaurants, totalLeft, false, true)
    }

    /**
     * Registered on the swipe layout in onCreateView.
     */
    private inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // A swipe asks the presenter and the view model to reload from the first page; the
            // spinner is cleared by the following SUCCESS or ERROR state.
            presenter.reloadRestaurants()
            viewModel.refresh()
        }
    }

    override fun showRestaurant(restaurant: Restaurant, isRestaurantClosed: Boolean) {
        startActivity(RestaurantMenuActivity.createIntent(this, restaurant, isRestaurantClosed))
    }

    override fun openMyAccount() {
        startActivity(MyAccountActivity.createIntent(this))
    }

    override fun showChooseAddress() {
        // The class simple name is used as the fragment tag, so the dialog can be found again by
        // that tag when permission results arrive.
        ChooseAddressDialogFragment.newInstance()
                .show(supportFragmentManager, ChooseAddressDialogFragment::class.java.simpleName)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.findFragmentByTag(ChooseAddressDialogFragment::class.java.simpleName)
        // Permission results go to the address dialog found by its class-name tag, the same tag
        // showChooseAddress uses, when it is attached.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Starts this screen again for the new address on a cleared task, then finishes the current
     * one, so no screen with the old address stays in the back stack.
     */
    override fun restartWithAddress(navigation: Navigator, address: Address) {
        val intent = navigation.createIntent(this, address)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun showOrder(order: Order) {
        binding.cart.showOrder(order)
    }

    override fun buildPresenter(activityComponent: AppInjector): HomePresenter {
        return injectPresenter(activityComponent)
    }

    /**
     * These control only the restaurant footer spinner, not the full-screen loadingView, which is
     * driven by the view model states.
     */
    override fun showLoading() {
        restaurantsAdapter.setLoading(true)
    }

    override fun hideLoading() {
        restaurantsAdapter.setLoading(false)
    }

    override fun showRestaurantUnavailable() {
        SafeAlertDialog.Builder(this)
                .setTitle(R.string.home_restaurants_list_item_unavailable_title)
                .setMessage(R.string.home_restaurants_list_item_unavailable_message)
                .setPositiveButton(R.string.ok)
                .show()
    }

    override fun showOrders(orders: List<Order>) {
        orderOngoingListAdapter.setOrders(orders)
    }

    override fun showNoOrders() {
        // An empty list clears the ongoing-orders section.
        orderOngoingListAdapter.setOrders(ArrayList())
    }

    override val selectionListener: ChooseAddressDialogFragment.AddressSelectionListener
        get() = AddressChoiceListener()

    override fun showOrderDetail(order: Order) {
        val status = OrderStatusActivity.createIntent(this, order)
        startActivity(status)
    }

    /**
     * The detail screen receives the current address together with the list to show.
     */
    override fun showContentList(address: Address, simpleContentList: SimpleContentList) {
        val intent = ContentListDetailsActivity.createIntent(this, address, simpleContentList)
        startActivity(intent)
    }

    override fun openSearch(deliveryLocationId: Long) {
        startActivity(SearchActivity.Launcher.createIntent(this, deliveryLocationId))
    }

    private inner class AddressChoiceListener : ChooseAddressDialogFragment.AddressSelectionListener {
        override fun onAddressSelected(address: Address) {
            presenter.onAddressSelected(address)
        }

    }

    /**
     * Infinite scroll asks for more pages only when isLoading is false and hasLoadedAllItems is
     * false. Both a page in flight and a page that failed count as loading, so a failed page is
     * not retried automatically by scrolling.
     */
    inner class PagingCallbacks : InfiniteScroll.Callback {
        override fun isLoading(): Boolean {
            return restaurantsAdapter.isLoading() || restaurantsAdapter.hasError()
        }

        override fun hasLoadedAllItems(): Boolean {
            // The end of the feed is decided by the presenter's page count, not by the adapter's
            // contents.
            return !presenter.hasMorePages()
        }

        override fun onLoadMore() {
            presenter.loadNextPage()
        }
    }

    private inner class OnPrimaryClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            presenter.onAccountClicked()
        }
    }
}
