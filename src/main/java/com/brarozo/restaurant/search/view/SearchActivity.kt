/*
 * Runs restaurant and dish search for one location, whose id comes from the launching intent and
 * is passed to the presenter when it is built. Queries reach the presenter two ways: an
 * ACTION_SEARCH intent, handled at creation and again in onNewIntent, or a submit in the toolbar
 * SearchView. The show methods of RestaurantSearchView switch which single panel is visible: list,
 * loading, error, empty or no-query. Row clicks in the adapter go to the presenter, which may
 * answer with showRestaurant or showDish. An order chosen in the dish dialog comes back through
 * getListener to the presenter, and showOrder puts it on the cart button.
 */
package com.brarozo.restaurant.search.view

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.view.MenuItemCompat
import android.support.v7.app.ActionBar
import android.support.v7.widget.SearchView
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.SearchResultsBinding
import com.brarozo.restaurant.data.DishSearchResult
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult
import com.brarozo.restaurant.data.toItemMenu
import com.brarozo.restaurant.menu.view.ItemMenuDialogFragment
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity
import com.brarozo.restaurant.search.presenter.RestaurantSearchPresenter

/**
 * Used to search restaurants and dishes
 */
class SearchActivity : PresenterActivity<RestaurantSearchPresenter>(), RestaurantSearchView,
    ItemMenuDialogFragment.ContainerActivity {

    /**
     * Keeps the extra key private, so the location id can only be written by createIntent and read
     * back by injectPresenter.
     */
    companion object Launcher {
        private val LOCATION_EXTRA_KEY = "EXTRA_LOCATION_ID"

        private fun getLocationExtraKey() = LOCATION_EXTRA_KEY

        /**
         * Narrows the base class presenter to its concrete type, so every call site can reach the
         * search-specific handlers.
         */
        fun presenterOf(activity: SearchActivity): RestaurantSearchPresenter {
            return activity.presenter as RestaurantSearchPresenter
        }

        fun createIntent(activity: Activity, locationId: Long): Intent {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra(getLocationExtraKey(), locationId)
            return intent
        }
    }

    /**
     * Set in onCreateView, so it must not be touched before that.
     */
    private lateinit var binding: SearchResultsBinding
    private lateinit var adapter: SearchAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, which can come after the first handleIntent.
     */
    private var searchView: SearchView? = null
    /**
     * Holds the last intent query, so setupSearchView can put it into a SearchView that did not
     * exist when the intent arrived.
     */
    private var query: String? = null

    override fun buildPresenter(component: AppInjector): RestaurantSearchPresenter {
        return injectPresenter(component)
    }

    protected fun injectPresenter(activityComponent: AppInjector): RestaurantSearchPresenter {
        // An intent without the extra gives location id 0.
        val locationId = intent.getLongExtra(getLocationExtraKey(), 0)
        return activityComponent.injectRestaurantSearch(
            RestaurantSearchPresenter.create(this, locationId)
        )
    }

    //Search is called on the same activity if already opened
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // The binding and adapter are set up before handleIntent runs below, because the presenter
        // may call the show methods, which use both.
        binding = DataBindingUtil.setContentView(this, R.layout.search_activity)
        adapter = SearchAdapter()
        adapter.restaurantClickListener = presenterOf(this)::onRestaurantClicked
        adapter.dishClickListener = presenterOf(this)::onDishClicked
        binding.resultsList.adapter = adapter
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            query = intent.getStringExtra(SearchManager.QUERY)
            // On the first intent the menu is usually not built yet, so this does nothing; the
            // stored query is applied later in setupSearchView.
            searchView?.setQuery(query, false)
            presenterOf(this).onQueryChanged(query!!)
        }
    }

    override fun onConfigureToolbar(actionBar: ActionBar) {
        super.onConfigureToolbar(actionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.restaurant_search_activity_menu, menu)
        setupSearchView(menu)
        return true
    }

    private fun setupSearchView(menu: Menu) {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.item_search)
        val view = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView = view
        // Ties the view to this activity's searchable configuration, so a submitted search can
        // also come back as an ACTION_SEARCH intent.
        view.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        view.queryHint = getString(R.string.restaurant_search_menu_item_hint)
        //Workaround for the searchView padding
        val paddingLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        )
            .toInt()
        // The dp values are turned into pixels and set as negative padding. For example, at
        // density 2, 16dp becomes 32px and the left padding is set to -32.
        val paddingEnd = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
        )
            .toInt()
        view.setPadding(-paddingLeft, view.paddingTop, -paddingEnd, view.paddingBottom)
        // Removes the width cap, so the expanded view can fill the toolbar.
        view.maxWidth = Integer.MAX_VALUE
        view.imeOptions = view.imeOptions or EditorInfo.IME_ACTION_SEARCH
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Clearing focus closes the keyboard before the presenter starts the search.
                view.clearFocus()
                // Submits go to onQuerySubmitted, while intent queries go to onQueryChanged.
                presenterOf(this@SearchActivity).onQuerySubmitted(query)
                return true
            }

            // Typing does nothing; a search runs only on submit or through an intent.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })
        MenuItemCompat.setOnActionExpandListener(searchItem,
            object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // Collapsing the search field ends the whole screen, because the field is its
                    // only way to enter input.
                    ActivityCompat.finishAfterTransition(this@SearchActivity)
                    return true
                }
            })
        // Expands the field as soon as the menu is built, so the screen opens ready for input.
        searchItem.expandActionView()

        query?.let {
            view.setQuery(it, false)
        }
    }


    //Show the correct layout on each state
    override fun showLoading() {
        // Each state method sets all five views, so exactly one panel is visible whatever state
        // came before.
        binding.resultsList.visibility = View.INVISIBLE
        binding.loading.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.INVISIBLE
        binding.noQueryMessage.visibility = View.INVISIBLE
    }

    override fun showError() {
        binding.resultsList.visibility = View.INVISIBLE
        binding.loading.visibility = View.INVISIBLE
        binding.emptyMessage.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.VISIBLE
        binding.noQueryMessage.visibility = View.INVISIBLE
    }

    override fun showEmpty() {
        // Shows the no-query panel; the zero-results text is handled by showEmptyMessage instead.
        binding.resultsList.visibility = View.INVISIBLE
        binding.loading.visibility = View.INVISIBLE
        binding.emptyMessage.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.INVISIBLE
        binding.noQueryMessage.visibility = View.VISIBLE
    }

    override fun showSearchResults(result: RestaurantAndDishSearchResult, query: String) {
        // The adapter gets the results even when they are empty, which clears rows from any
        // earlier search.
        adapter.setResults(result)
        // Counts as empty only when both restaurants and dishes are empty.
        if (result.restaurants.isEmpty() && result.dishes.isEmpty()) {
            showEmptyMessage(query)
        } else {
            showResultsList()
        }
    }

    private fun showResultsList() {
        // Goes back to the top, so a new result set does not open at the old scroll position.
        binding.resultsList.scrollToPosition(0)
        binding.resultsList.visibility = View.VISIBLE
        binding.loading.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.INVISIBLE
        binding.emptyMessage.visibility = View.INVISIBLE
        binding.noQueryMessage.visibility = View.INVISIBLE
    }

    private fun showEmptyMessage(query: String) {
        binding.resultsList.visibility = View.INVISIBLE
        binding.loading.visibility = View.INVISIBLE
        binding.emptyMessage.visibility = View.VISIBLE
        binding.errorMessage.visibility = View.INVISIBLE
        binding.noQueryMessage.visibility = View.INVISIBLE
        // The message is formatted with the query, so the user sees which search found nothing.
        binding.emptyMessage.text = getString(R.string.restaurant_search_empty_message, query)
    }

    //Actions
    override fun showRestaurant(restaurant: Restaurant) {
        startActivity(RestaurantMenuActivity.createIntent(this, restaurant))
    }

    override fun showOrder(order: Order) {
        binding.cartButton.showOrder(order)
    }

    override fun showDish(dishSearchResult: DishSearchResult) {
        val extras = ItemMenuDialogFragment.Companion.Extras(
            dishSearchResult.restaurant, dishSearchResult.dishItem.toItemMenu(), true
        )
        // The fragment manager tag is the dialog's class name.
        ItemMenuDialogFragment.newInstance(extras)
            .show(supportFragmentManager, ItemMenuDialogFragment::class.java.simpleName)
    }

    /**
     * A single listener instance is kept for the activity's lifetime and handed out by
     * getListener, which the dialog reaches through ContainerActivity.
     */
    private val itemMenuListener = object : ItemMenuDialogFragment.Listener {
        override fun onOrderSelected(order: Order) {
            // The order goes through the presenter rather than straight to the cart button.
            presenterOf(this@SearchActivity).showOrder(order)
        }
    }

    override fun getListener(): ItemMenuDialogFragment.Listener {
        return itemMenuListener
    }
}
