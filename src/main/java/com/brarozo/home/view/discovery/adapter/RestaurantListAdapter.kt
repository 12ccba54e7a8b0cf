/*
 * Feeds a sectioned RecyclerView with restaurants plus loading, error and empty placeholders. The
 * state is the list of sections in items; each ListItem is one section, and its rows follow it.
 * The restaurants list mirrors the rows of the single restaurant section, so row indices can look
 * up restaurants directly. Every structural change goes through insertItem or removeItem, which
 * snapshot the sections, change them, flatten old and new into section-then-rows sequences and let
 * DiffUtil dispatch the notifications. setRestaurants replaces the restaurant section and re-adds
 * whichever placeholders were present, and clicks, visibility and retry go out through
 * RestaurantListener.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

import com.brarozo.databinding.ErrorStateBinding
import com.brarozo.databinding.EmptyViewBinding
import com.brarozo.databinding.HomeRestaurantsListLoadingBinding
import com.brarozo.databinding.RestaurantListHeaderBinding
import com.brarozo.databinding.RestaurantListItemBinding
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.item.RestaurantItemBinder
import com.brarozo.toolkit.view.SectionAdapter

class RestaurantListAdapter(
    private val recyclerView: RecyclerView,
    private val listener: RestaurantListener,
) : SectionAdapter<RestaurantListAdapter.ItemViewHolder>() {
    /**
     * Mirrors the rows of the restaurant section in the same order. RestaurantViewHolder and
     * onItemVisible index it by the row index within that section.
     */
    private val restaurants: MutableList<Restaurant> = mutableListOf()
    /**
     * Sections in display order. SectionAdapter reads them through computeSectionCount,
     * getHeaderType and computeSectionItemCount.
     */
    private val items: MutableList<ListItem> = mutableListOf()
    private var totalCount = 0

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return createRestaurantViewHolder(parent, viewType)
    }

    override fun createHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return createBaseViewHolder(parent, viewType)
    }

    override fun bindItem(
        viewHolder: ItemViewHolder,
        position: Int,
        index: Int,
    ) {
        bindRestaurant(viewHolder, position, index)
    }

    override fun bindHeader(
        viewHolder: ItemViewHolder,
        position: Int,
    ) {
        bindPlaceholder(viewHolder, position)
    }

    sealed class ListRow {
        class RestaurantRow(val restaurant: Restaurant) : ListRow()
    }

    /**
     * Each ListItem fills one section's header slot, and its items are the rows drawn beneath it.
     * The three placeholder objects are singletons with no rows, so their presence is detected by
     * type alone.
     */
    sealed class ListItem(val items: List<ListRow>) {
        class SectionItem(
            items: List<ListRow>,
            val showHeader: Boolean,
        ) : ListItem(items)

        object LoadingItem : ListItem(listOf())

        object ErrorItem : ListItem(listOf())

        object EmptyItem : ListItem(listOf())
    }

    /**
     * Compares flattened lists in which each ListItem is followed by its ListRows. For a ListItem,
     * == is used: the placeholder objects match themselves, but SectionItem does not override
     * equals. A newly built section therefore never matches the old one and shows up as a removal
     * plus an insertion.
     */
    inner class DiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>,
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            // Mixed kinds are rejected first, so a section header is never matched against a row.
            if ((old is ListItem && new !is ListItem) ||
                (old !is ListItem && new is ListItem)
            ) {
                return false
            }

            return when {
                old is ListItem && new is ListItem -> old == new
                // Rows keep their identity across updates through the restaurant id, even when the
                // section around them is rebuilt.
                old is ListRow.RestaurantRow && new is ListRow.RestaurantRow -> old.restaurant.id == new.restaurant.id
                else -> false
            }
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            if ((old is ListItem && new !is ListItem) ||
                (old !is ListItem && new is ListItem)
            ) {
                return false
            }

            return when {
                old is ListItem && new is ListItem -> old == new
                // RestaurantItemBinder decides whether the content changed. A false result makes
                // DiffUtil dispatch a change for that row.
                old is ListRow.RestaurantRow && new is ListRow.RestaurantRow -> RestaurantItemBinder.areContentsSame(
                    old.restaurant,
                    new.restaurant,
                )
                else -> false
            }
        }
    }

    /*      --------------------------------
    # region Loading events
    -------------------------------- */

    fun setLoading(loading: Boolean) {
        // Acts only when the state changes, so repeated calls with the same flag dispatch nothing.
        // setError below follows the same rule.
        if (loading && !isLoading()) {
            addLoadingItem()
        } else if (!loading && isLoading()) {
            removeLoadingItem()
        }
    }

    fun setError(error: Boolean) {
        if (error && !hasError()) {
            addErrorItem()
        } else if (!error && hasError()) {
            removeErrorItem()
        }
    }

    /* -------------------------------
    Loading indicator
    -------------------------------- */

    fun isLoading(): Boolean {
        return items.any { it is ListItem.LoadingItem }
    }

    private fun addLoadingItem() {
        if (!isLoading()) {
            insertItem(ListItem.LoadingItem)
        }
    }

    private fun removeLoadingItem() {
        if (isLoading()) {
            removeItem { it is ListItem.LoadingItem }
        }
    }

    /* -------------------------------
    Error indicator
    -------------------------------- */

    fun hasError(): Boolean {
        return items.any { it is ListItem.ErrorItem }
    }

    private fun addErrorItem() {
        if (!hasError()) {
            insertItem(ListItem.ErrorItem)

            // If the list was scrolled to its end, scroll to keep the appended error placeholder
            // in view. section is the section just before the error item. toAdapterPosition gets
            // that section's row count, which is one past its last row index: for a section with
            // 20 rows it gets index 20. The section >= 0 check skips scrolling when the error item
            // is the only section.
            val errorIndex = items.indexOfFirst { it is ListItem.ErrorItem }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                val section = errorIndex - 1
                if (section >= 0) {
                    recyclerView.scrollToPosition(toAdapterPosition(section, computeSectionItemCount(section)))
                }
            }
        }
    }

    private fun removeErrorItem() {
        if (hasError()) {
            removeItem { it is ListItem.ErrorItem }
        }
    }

    /* -------------------------------
    List structure events
    -------------------------------- */

    private fun hasEmptyItem(): Boolean {
        return items.any { it is ListItem.EmptyItem }
    }

    private fun addEmptyItem() {
        if (!hasEmptyItem()) {
            insertItem(ListItem.EmptyItem)

            // Same bottom-follow logic as addErrorItem, based on the section just before the empty
            // item.
            val emptyIndex = items.indexOfFirst { it is ListItem.EmptyItem }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                val section = emptyIndex - 1
                recyclerView.scrollToPosition(toAdapterPosition(section, computeSectionItemCount(section)))
            }
        }
    }

    private fun removeEmptyItem() {
        if (hasEmptyItem()) {
            removeItem { it is ListItem.EmptyItem }
        }
    }

    /* -------------------------------
    Diff utils
    -------------------------------- */

    private fun insertItem(
        item: ListItem,
        at: Int? = null,
        animate: Boolean = false,
    ) {
        // Snapshot taken before the change, so DiffUtil can compare the old layout with the new
        // one.
        val oldList = items.toMutableList()
        // With animate set, every existing item of the same class is dropped first. This is how
        // setRestaurants replaces the previous restaurant section.
        if (animate) {
            // replaces any existing item of the same type
            items.removeAll { it::class == item::class }
        }
        // A null or negative position appends, so placeholders added by the add*Item methods land
        // after the existing sections.
        if (at != null && at >= 0) {
            items.add(at, item)
        } else {
            items.add(item)
        }
        // Flattening gives each header and each row its own diff entry. A section with 3 rows
        // contributes 4 entries: the section, then its rows.
        DiffUtil.calculateDiff(
            DiffCallback(
                oldList.map { listOf(it) + it.items }.flatten(),
                items.map { listOf(it) + it.items }.flatten(),
            ),
        ).dispatchUpdatesTo(this)
    }

    private fun removeItem(predicate: (ListItem) -> Boolean) {
        val oldList = items.toMutableList()
        // indexOfFirst yields -1 when nothing matches, and removeAt(-1) throws, so callers check
        // for presence first. Only the first match is removed.
        val index = items.indexOfFirst { predicate(it) }
        items.removeAt(index)
        DiffUtil.calculateDiff(
            DiffCallback(
                oldList.map { listOf(it) + it.items }.flatten(),
                items.map { listOf(it) + it.items }.flatten(),
            ),
        ).dispatchUpdatesTo(this)
    }

    /*      --------------------------------
    # region Data updates
    -------------------------------- */

    fun setRestaurants(
        restaurants: List<Restaurant>,
        totalCount: Int,
        animate: Boolean,
        showHeader: Boolean,
    ) {
        // Placeholders are removed before the section is replaced and re-added after it, so they
        // stay below the restaurants. Each of these steps dispatches its own diff.
        val hadEmpty = hasEmptyItem()
        removeEmptyItem()
        val loading = isLoading()
        removeLoadingItem()
        val error = hasError()
        removeErrorItem()

        this.totalCount = totalCount

        if (animate) {
            runEntranceAnimation()
        }

        // Refreshed before the new section is diffed, so rows bound afterwards read the matching
        // restaurant.
        this.restaurants.clear()
        this.restaurants.addAll(restaurants)

        val rows = restaurants.map { ListRow.RestaurantRow(restaurant = it) }
        // Here animate = true is insertItem's replace flag, not the entrance animation; it drops
        // the previous SectionItem. The new section never equals the old one, so its header is
        // replaced, while rows are still paired by restaurant id.
        insertItem(ListItem.SectionItem(rows, showHeader), animate = true)

        if (hadEmpty) {
            addEmptyItem()
        }
        if (loading) {
            addLoadingItem()
        }
        if (error) {
            addErrorItem()
        }
    }

    private fun runEntranceAnimation() {
        // Fades rows from 0 to 1 alpha over 400 ms. At the same time they slide up from a quarter
        // of the parent's height below their place.
        val animationSet = AnimationSet(true)
        animationSet.duration = 400
        animationSet.interpolator = LinearOutSlowInInterpolator()
        animationSet.addAnimation(AlphaAnimation(0f, 1f))
        animationSet.addAnimation(
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.25f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
            ),
        )

        // 0.15 is the delay between children as a fraction of the duration: with 400 ms, each
        // child starts 60 ms after the previous one.
        val parameters = LayoutAnimationController(animationSet, 0.15f)
        recyclerView.layoutAnimation = parameters
    }

    /* -------------------------------
    Adapter data source
    -------------------------------- */

    override fun computeSectionCount(): Int {
        return items.size
    }

    /**
     * Here position is a section index. A SectionItem with showHeader false gets BODY, which
     * createBaseViewHolder handles through its else branch.
     */
    override fun getHeaderType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ListItem.LoadingItem -> ViewHolderType.LOADING
            is ListItem.ErrorItem -> ViewHolderType.ERROR
            is ListItem.EmptyItem -> ViewHolderType.EMPTY
            is ListItem.SectionItem -> {
                if (item.showHeader) {
                    ViewHolderType.HEADER
                } else {
                    ViewHolderType.BODY
                }
            }
        }
    }

    override fun computeSectionItemCount(position: Int): Int {
        return items[position].items.size
    }

    /*      --------------------------------
    # region ViewHolders
    -------------------------------- */

    open class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Both hooks do nothing by default. ErrorViewHolder overrides getItems to attach the retry
         * click, and RestaurantViewHolder overrides bindPosition.
         */
        open fun getItems() {}

        open fun bindPosition(position: Int) {}
    }

    private inner class HeaderViewHolder(sectionBinding: RestaurantListHeaderBinding) : ItemViewHolder(sectionBinding.root) {
        override fun getItems() {}
    }

    private inner class ErrorViewHolder(private val errorBinding: ErrorStateBinding) : ItemViewHolder(errorBinding.root) {
        override fun getItems() {
            errorBinding.tryAgainButton.setOnClickListener { listener.onRetry() }
        }
    }

    private inner class RestaurantViewHolder(private val restaurantItem: RestaurantItemBinder) : ItemViewHolder(restaurantItem.binding.root) {
        override fun bindPosition(position: Int) {
            // position is the row index in the section. It equals the index in restaurants because
            // only one restaurant section exists at a time.
            val restaurant = restaurants[position]
            restaurantItem.bind(
                restaurant,
                object : RestaurantItemBinder.OnItemClickListener {
                    override fun onItemClick(restaurant: Restaurant) {
                        // Reports the row index captured when the row was bound.
                        listener.onRestaurantSelectedAt(restaurant, position)
                    }
                },
            )
        }
    }

    /*      --------------------------------
    # region Binding
    -------------------------------- */

    companion object {
        /**
         * Values 1 through 5, shared by getHeaderType and createBaseViewHolder.
         */
        object ViewHolderType {
            const val HEADER = 1
            const val LOADING = HEADER + 1
            const val ERROR = LOADING + 1
            const val EMPTY = ERROR + 1
            const val BODY = EMPTY + 1
        }
    }

    private fun createBaseViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewHolderType.HEADER -> {
                HeaderViewHolder(
                    RestaurantListHeaderBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )
            }
            ViewHolderType.LOADING -> {
                ItemViewHolder(HomeRestaurantsListLoadingBinding.inflate(inflater, parent, false).root)
            }
            ViewHolderType.ERROR -> {
                ErrorViewHolder(ErrorStateBinding.inflate(inflater, parent, false))
            }
            else -> ItemViewHolder(EmptyViewBinding.inflate(inflater, parent, false).root)
        }
    }

    /**
     * viewType is not used, since every row is a restaurant item.
     */
    private fun createRestaurantViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val binding = RestaurantListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val restaurantItem = RestaurantItemBinder.create(binding)
        return RestaurantViewHolder(restaurantItem)
    }

    private fun bindPlaceholder(
        viewHolder: ItemViewHolder,
        position: Int,
    ) {
        // Only error and empty headers need binding. For EMPTY this calls the base getItems, which
        // does nothing.
        when (getHeaderType(position)) {
            ViewHolderType.ERROR -> viewHolder.getItems()
            ViewHolderType.EMPTY -> viewHolder.getItems()
        }
    }

    private fun bindRestaurant(
        viewHolder: ItemViewHolder,
        position: Int,
        index: Int,
    ) {
        viewHolder.bindPosition(index)
    }

    override fun onItemVisible(
        position: Int,
        index: Int,
    ) {
        // Skips a section index that is out of range and rows outside the restaurant section.
        // Otherwise it reports the restaurant at that row index.
        if (items.size > position && items[position] is ListItem.SectionItem) {
            listener.onRestaurantSelected(restaurants[index])
        }
    }

    override fun onHeaderVisible(position: Int) {
        return
    }

    interface RestaurantListener {
        /**
         * index is the row index within the restaurant section, as captured at bind time.
         */
        fun onRestaurantSelectedAt(
            data: Restaurant,
            index: Int,
        )

        fun onRestaurantSelected(restaurant: Restaurant)

        fun onRetry()
    }
}
