/*
 * Shows search results in a sectioned list with an optional restaurant section first and a dish
 * section after it, each with a header. setResults replaces the data, decides whether the
 * restaurant section starts collapsed, and refreshes the list. The section and item callbacks from
 * SectionedAdapter map a section index to a SectionType through headerId, then pick row counts and
 * view types from it. Holder creation and binding are passed on to SearchViewHolder subclasses
 * chosen by view type. The show-more row in SearchViewHolder sets showAll back to true to expand
 * the collapsed list.
 */
package com.brarozo.restaurant.search.view

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.brarozo.restaurant.data.DishSearchResult
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult
import com.brarozo.restaurant.search.view.SearchViewHolder.HeaderViewHolder
import com.brarozo.restaurant.search.view.SearchViewHolder.RestaurantViewHolder
import com.brarozo.toolkit.view.SectionedAdapter

/**
 * Holders keep a reference to this adapter and read the click listeners when a click happens, so
 * listeners set after binding still apply.
 */
class SearchAdapter: SectionedAdapter<RecyclerView.ViewHolder>() {
    var restaurantClickListener: ((Restaurant, Int) ->Unit)? = null
        set(value) { field = value }
    var dishClickListener: ((DishSearchResult, Int) ->Unit)? = null
        set(value) { field = value }
    /**
     * These distinct values link itemViewType to createItemHolder, and any other value makes
     * createItemHolder throw.
     */
    private val restaurantViewType = 2
    private val showMoreViewType = 3
    private val dishViewType = 4
    enum class SectionType {
        RESTAURANT, DISH
    }
    private var results = RestaurantAndDishSearchResult(ArrayList(), ArrayList(), "")
    /**
     * When false, the restaurant section is capped at four rows and the fourth row is the
     * show-more row.
     */
    var showAll = true

    fun setResults(value: RestaurantAndDishSearchResult) {
        // Example: 3 restaurants give showAll true and show all 3 rows, while 5 give false, so
        // rows 0 to 2 are restaurants and row 3 is show-more.
        showAll = value.restaurants.size< 4
        results = value
        notifyDataSetChanged()
    }

    override fun bindHeader(holder: RecyclerView.ViewHolder, sectionIndex: Int) {
        bindHeaderHolder(holder as SearchViewHolder, sectionIndex)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, sectionIndex: Int, position: Int) {
        bindItemHolder(holder as SearchViewHolder, sectionIndex, position)
    }

    override fun createHeaderViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHeaderHolder(group,viewType)
    }

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(group,viewType)
    }

    override fun countSections(): Int {
        // Each section exists only when its list is not empty, so the count is 0, 1 or 2.
        return (if(results.restaurants.isNotEmpty()) 1 else 0) + (if(results.dishes.isNotEmpty()) 1 else 0)
    }

    override fun countItemsInSection(sectionIndex: Int): Int {
        return when (this.headerId(sectionIndex)) {
            SectionType.RESTAURANT -> if (showAll) results.restaurants.size else Math.min(4, results.restaurants.size)
            SectionType.DISH -> results.dishes.size
        }
    }

    override fun itemViewType(sectionIndex: Int, position: Int): Int {
        return when (headerId(sectionIndex)) {
            // While collapsed, the fourth restaurant row is the "show more" row
            SectionType.RESTAURANT -> if(!showAll && position == 3) showMoreViewType else restaurantViewType
            SectionType.DISH -> dishViewType
        }
    }

    /**
     * Every header uses the same holder type, so viewType is not used and the text is chosen when
     * binding.
     */
    protected fun createHeaderHolder(parent: ViewGroup, viewType: Int): SearchViewHolder = HeaderViewHolder.create(parent)

    protected fun createItemHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return when (viewType) {
            restaurantViewType -> RestaurantViewHolder.create(parent,this)
            showMoreViewType -> RestaurantViewHolder.ShowMoreViewHolder.create(parent, this)
            dishViewType -> RestaurantViewHolder.DishViewHolder.create(parent, this)
            else -> throw IllegalStateException("Invalid item type: $viewType")
        }
    }


    protected fun bindHeaderHolder(viewHolder: SearchViewHolder, position: Int) {
        when(viewHolder) {
            is HeaderViewHolder -> {
                // Here position is the section index, and it uses the same test as headerId, so
                // section 0 reads as the restaurant header only when restaurants exist.
                viewHolder.setHeaderMode(results.restaurants.isNotEmpty() && position == 0)
            }
            else -> throw IllegalStateException("Expected HeaderViewHolder, but got ${viewHolder.javaClass}")
        }
    }

    /**
     * The position is the row index inside its section, so it indexes straight into the list for
     * that section.
     */
    protected fun bindItemHolder(viewHolder: SearchViewHolder, sectionPosition: Int, position: Int) {
        when(viewHolder) {
            is RestaurantViewHolder -> viewHolder.bind(results.restaurants[position], position)
            is RestaurantViewHolder.DishViewHolder -> viewHolder.bind(results.dishes[position], position)
            is RestaurantViewHolder.ShowMoreViewHolder -> { }
            else -> throw IllegalStateException("Invalid item type: ${viewHolder.javaClass}")
        }
    }

    /**
     * Section 0 is restaurants when any exist; otherwise the section is dishes, and with no data
     * at all this throws.
     */
    private fun headerId(sectionPosition: Int): SectionType = when {
            results.restaurants.isNotEmpty() && sectionPosition == 0 -> SectionType.RESTAURANT
            results.dishes.isNotEmpty() -> SectionType.DISH
            else -> throw IllegalStateException("Invalid header id: $sectionPosition")
        }
}
