package com.brarozo.toolkit.view

import android.support.v7.widget.RecyclerView
import android.util.SparseIntArray
import android.view.ViewGroup

/**
 * Adapter that supports displaying different sections of items, each preceded by a header.
 * Also provides a hook for tracking which items are being seen by the user.
 *
 *
 * Header types are chosen per section through [.getHeaderType], item types per section and item through [.getItemType].
 * Thus, there may be multiple header types and item types.
 *
 *
 * Also, ids must be unique across sections and items.
 * Internally, the adapter knows how to convert from adapter coordinates <-> local coordinates.
 */
abstract class SectionAdapter<ViewHolderType : RecyclerView.ViewHolder> : RecyclerView.Adapter<ViewHolderType>(), VisibleItemTracker.OnPositionVisibleListener {
    /**
     * View type ids are handed out from this counter in first-seen order, so the same header or
     * item type can get a different adapter view type in another adapter instance.
     */
    private var viewTypeCounter: Int = 0

    // Caches for coordinate conversion
    private val sectionCache: SparseIntArray
    private val itemPositionCache: SparseIntArray
    private val sectionItemCountCache: SparseIntArray

    // Caches for view type conversion
    private val headerViewTypes: SparseIntArray
    private val itemViewTypes: SparseIntArray

    /**
     * A value of -1 marks the count as not yet computed; any count of zero or more is returned as
     * is.
     */
    private var cachedItemCount = -1
    private var cachedSectionCount = -1
    private val attachedTrackers = mutableMapOf<RecyclerView, VisibleItemTracker>()

    init {
        viewTypeCounter = 0
        this.sectionCache = SparseIntArray()
        this.itemPositionCache = SparseIntArray()
        this.sectionItemCountCache = SparseIntArray()
        this.headerViewTypes = SparseIntArray()
        this.itemViewTypes = SparseIntArray()
        // Runs from the base constructor, so an override of onInitialize sees subclass properties
        // before their own initializers have run.
        init()
    }

    private fun init() {
        onInitialize()
        // The observer wipes the position caches whenever a notify call reports changed data, so
        // subclasses must notify after every data change or stale positions will be served.
        registerAdapterDataObserver(SectionDataObserver())
    }

    /**
     * Override this to do initialization.
     */
    protected open fun onInitialize() {

    }

    /**
     * Default implementation of item id's.
     * Override [.getItemIdOf] and [.getHeaderId] for stable id support.
     *
     * @param position the adapter position.
     * @return the item id, or [RecyclerView.NO_ID]
     */
    final override fun getItemId(position: Int): Long {
        // Header and item ids share one id space, so a header id equal to an item id breaks stable
        // ids.
        return if (isHeaderPosition(position))
            getHeaderId(getSectionIndex(position))
        else
            getItemIdOf(getSectionIndex(position), getItemIndexInSection(position))
    }

    /**
     * @param sectionIndex the section index
     * @param itemIndex    the item index inside the section.
     * @return by default, [RecyclerView.NO_ID]
     */
    protected open fun getItemIdOf(sectionIndex: Int, itemIndex: Int): Long {
        return RecyclerView.NO_ID
    }

    /**
     * @param sectionIndex the section index
     * @return by default, [RecyclerView.NO_ID]
     */
    protected open fun getHeaderId(sectionIndex: Int): Long {
        return RecyclerView.NO_ID
    }

    /**
     * View type maps are kept on purpose: view types already given to RecyclerView must keep
     * meaning the same header or item type.
     */
    private fun clearCaches() {
        sectionCache.clear()
        itemPositionCache.clear()
        sectionItemCountCache.clear()

        cachedItemCount = -1
        cachedSectionCount = -1
    }

    /**
     * Computes the number of sections.
     * Don't call this, call [.getSectionCount]
     *
     * @return the section count.
     */
    abstract fun computeSectionCount(): Int

    /**
     * Computes the number of items in a section.
     * Don't call this, call [.getSectionItemCount]
     *
     * @param sectionIndex the section index from 0...[.getSectionCount]
     * @return the number of items in the section
     */
    abstract fun computeSectionItemCount(sectionIndex: Int): Int

    /**
     * Gets a typed view holder for a section header.
     *
     * @param parent   the parent
     * @param viewType the header type, as returned from [.getHeaderType].
     * @return a ViewHolderType
     */
    abstract fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): ViewHolderType

    /**
     * Gets a typed view holder for a section item.
     *
     * @param parent   the parent
     * @param viewType the item type, as returned from [.getItemType].
     * @return a ViewHolderType
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderType

    /**
     * Gets the header type for [sectionIndex].
     * By default, all sections have the same header type and identifier of 0.
     *
     * @param sectionIndex the section index
     * @return by default, 0.
     */
    open fun getHeaderType(sectionIndex: Int): Int {
        return 0
    }

    /**
     * Gets the item type for [sectionIndex] and [itemIndex].
     * By default, all items in all sections have the same item type and identifier of 0.
     *
     * @param sectionIndex the section index
     * @param itemIndex    the item index
     * @return by default, 0.
     */
    open fun getItemType(sectionIndex: Int, itemIndex: Int): Int {
        return 0
    }

    /**
     * Binds the data for a header from a section.
     *
     * @param holder       the view holder
     * @param sectionIndex the section index to get the data for
     */
    abstract fun bindHeader(holder: ViewHolderType, sectionIndex: Int)

    /**
     * Bind the data for items from a section.
     *
     * @param holder       the view holder
     * @param sectionIndex the section index to get the date for
     * @param itemIndex    the item index to get the data for
     */
    abstract fun bindItem(holder: ViewHolderType, sectionIndex: Int, itemIndex: Int)

    /**
     * Gets the index of the section that contains a global position.
     * Example:
     *
     *
     * 0 - headerA
     * 1 - itemA0
     * 2 - itemA1
     * 3 - itemA2
     * -----
     * 4 - headerB
     * 5 - itemB0
     * 6 - itemB1
     * 7 - itemB2
     * -----
     * 8 - headerC
     * 9 - itemC0
     * 10 - itemC1
     * 11 - itemC2
     *
     * @param position the global index position
     * @return the index of the section containing the position, or 0 if it is out of range.
     */
    protected fun getSectionIndex(position: Int): Int {
        // Each position is cached on its own, so a first lookup walks every section before it;
        // later lookups of the same position are constant time.
        if (sectionCache.indexOfKey(position) >= 0) {
            return sectionCache.get(position)
        }

        val sectionCount = getSectionCount()
        var sectionStart = 0
        for (section in 0 until sectionCount) {
            // One past the last position of this section: the header plus its items. With three
            // items starting at 4, sectionEnd is 8.
            val sectionEnd = sectionStart + getSectionItemCount(section) + 1

            // this section encapsulates the item.
            if (sectionStart <= position && sectionEnd - 1 >= position) {
                sectionCache.put(position, section)
                return section
            }
            sectionStart = sectionEnd
        }

        // Out of range positions fall back to section 0 and are not cached.
        return 0
    }

    /**
     * Gets the index of the item in a section.
     * Index is 0 based, not global based.
     * Example:
     *
     *
     * 0 - headerA
     * 1 - itemA0
     * 2 - itemA1
     * 3 - itemA2
     * -----
     * 4 - headerB
     * 5 - itemB0
     * 6 - itemB1
     * 7 - itemB2
     * -----
     * 8 - headerC
     * 9 - itemC0
     * 10 - itemC1
     * 11 - itemC2
     *
     * @param global - global position
     * @return for global item positions, gets the local item position in a section.  For header positions, gets -1.
     */
    private fun getItemIndexInSection(global: Int): Int {
        if (itemPositionCache.indexOfKey(global) >= 0) {
            return itemPositionCache.get(global)
        }

        val sectionCount = getSectionCount()
        var sectionStart = 0
        for (section in 0 until sectionCount) {
            val sectionEnd = sectionStart + getSectionItemCount(section) + 1

            // this section encapsulates the item.
            if (sectionStart <= global && sectionEnd - 1 >= global) {
                // The header sits at sectionStart, so subtracting one more makes the first item 0;
                // for the header itself this gives -1. Position 6 in a section starting at 4 gives
                // 1.
                val res = global - sectionStart - 1
                itemPositionCache.put(global, res)
                return res
            }
            sectionStart = sectionEnd
        }

        // Out of range positions yield 0, which looks the same as the first item of a section.
        return 0
    }

    /**
     * Checks to see if [position] is a section header.
     *
     * @param position the global working position.
     * @return true if it's a header i.e. the first item of a section.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        // Walks section starts without a cache, so every header check costs up to one step per
        // section.
        var sectionStart = 0
        val sectionCount = getSectionCount()
        for (section in 0 until sectionCount) {
            if (position == sectionStart) {
                return true
            } else if (position < sectionStart) {
                return false
            }

            // Next section starts after this header and all of its items.
            sectionStart += getSectionItemCount(section) + 1
        }

        return false
    }

    /**
     * Checks to determine if the view type is a header view type.
     *
     * @param viewType the type to check
     * @return true if it's a header view type
     */
    private fun isHeaderViewType(viewType: Int): Boolean {
        // Only header view types are searched; any other value is treated as an item view type.
        return headerViewTypes.indexOfValue(viewType) >= 0
    }

    /**
     * Gets the header view type key.
     * Reverse lookup of the view type value.
     *
     * @param viewTypeValue the value
     * @return the key
     */
    private fun getHeaderKey(viewTypeValue: Int): Int {
        // indexOfValue is a linear scan; the value was put here by getItemViewType, so it is
        // expected to be found.
        return headerViewTypes.keyAt(headerViewTypes.indexOfValue(viewTypeValue))
    }

    /**
     * Gets the item view type key.
     * Reverse lookup of the view type value.
     *
     * @param viewTypeValue the value
     * @return the key
     */
    private fun getItemKey(viewTypeValue: Int): Int {
        return itemViewTypes.keyAt(itemViewTypes.indexOfValue(viewTypeValue))
    }

    /**
     * Gets the number of sections as provided by [.computeSectionCount].
     *
     * @return the number of sections.
     */
    private fun getSectionCount(): Int {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount
        }

        cachedSectionCount = computeSectionCount()
        return cachedSectionCount
    }

    /**
     * Gets the number of items for a section as provided by [.computeSectionItemCount].
     *
     * @param sectionIndex the section index
     * @return the number of items in a section
     */
    private fun getSectionItemCount(sectionIndex: Int): Int {
        if (sectionItemCountCache.indexOfKey(sectionIndex) >= 0) {
            return sectionItemCountCache.get(sectionIndex)
        }

        val res = computeSectionItemCount(sectionIndex)
        sectionItemCountCache.put(sectionIndex, res)
        return res
    }

    /**
     * Gets the total number of headers and items of all sections.
     *
     * @return the number of adapter positions.
     */
    override fun getItemCount(): Int {
        if (cachedItemCount >= 0) {
            return cachedItemCount
        }

        var res = 0
        val sectionCount = getSectionCount()
        for (section in 0 until sectionCount) {
            res += 1 // header
            res += getSectionItemCount(section) // items
        }

        cachedItemCount = res
        return res
    }

    /**
     * Gets the factory item view type, or if it's a header.
     * Don't override this.
     *
     * @param position the global working position
     * @return the adapter view type assigned to the header type or item type of the position.
     */
    final override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            val key = getHeaderType(getSectionIndex(position))
            // The first time a header type is seen, it gets the next free view type, shared with
            // item types so the two never collide.
            if (headerViewTypes.indexOfKey(key) < 0) {
                headerViewTypes.put(key, viewTypeCounter)
                viewTypeCounter++
            }

            return headerViewTypes.get(key)
        }

        // if it's not a header, it must be an item
        val itemType = getItemType(getSectionIndex(position), getItemIndexInSection(position))
        // Item types draw from the same counter as headers, so header type 0 and item type 0 get
        // different view types.
        if (itemViewTypes.indexOfKey(itemType) < 0) {
            itemViewTypes.put(itemType, viewTypeCounter)
            viewTypeCounter++
        }

        return itemViewTypes.get(itemType)
    }

    /**
     * Gets the view holder.
     * Don't override this.
     *
     * @param parent   the parent
     * @param viewType the view type from [.getItemViewType]
     * @return the view holder.  See derived definition.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderType {
        return if (isHeaderViewType(viewType)) {
            createHeaderViewHolder(parent, getHeaderKey(viewType))
        } else {
            createItemViewHolder(parent, getItemKey(viewType))
        }

    }

    /**
     * Binds the data to the view holder.
     * Don't override this.
     *
     * @param holder the view holder
     * @param global - global position
     */
    override fun onBindViewHolder(holder: ViewHolderType, global: Int) {
        if (isHeaderPosition(global)) {
            bindHeader(holder, getSectionIndex(global))
        } else {
            bindItem(holder, getSectionIndex(global), getItemIndexInSection(global))
        }
    }

    /**
     * Counts how many headers and items come before the given section.
     *
     * @param sectionIndex the section to use as count.
     * @return the number of positions before the section header of that section.
     */
    fun countItemsBefore(sectionIndex: Int): Int {
        // Section 2 with three items in sections 0 and 1 gives 4 + 4 = 8, the position of its
        // header.
        var res = 0
        for (section in 0 until sectionIndex) {
            res++ // header
            res += getSectionItemCount(section)
        }

        return res
    }

    /**
     * Converts a local section and item position to an adapter position.
     *
     * @param sectionIndex the section index to count against.
     * @param itemIndex    the item position of the item to find the adapter position of.
     * @return the adapter position
     */
    fun toAdapterPosition(sectionIndex: Int, itemIndex: Int): Int {
        // Adds one to skip the section header; item 1 of a section whose header is at 4 is
        // position 6.
        return 1 + itemIndex + countItemsBefore(sectionIndex)
    }

    /**
     * Attaches and detaches from a recycler view.
     *
     * @param recyclerView the recycler view
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // VisibleItemTracker throws IllegalStateException unless the layout manager is a
        // LinearLayoutManager, so a layout manager must be set first.
        attachedTrackers[recyclerView] = VisibleItemTracker(recyclerView, this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The scroll listener is removed before the tracker is dropped, so no more visibility
        // calls reach this adapter.
        attachedTrackers[recyclerView]?.detach()
        attachedTrackers.remove(recyclerView)
    }

    /**
     * Called when a global adapter position from [RecyclerView.getAdapter] becomes visible on screen while scrolling.
     *
     * @param position the position.
     */
    final override fun onPositionVisible(position: Int) {
        if (isHeaderPosition(position)) {
            onHeaderVisible(getSectionIndex(position))
        } else {
            onItemVisible(getSectionIndex(position), getItemIndexInSection(position))
        }
    }

    /**
     * Invoked when an item is visible on screen.
     *
     * @param sectionIndex the section index where the evaluation occurred.
     * @param itemIndex    the item index in the section.  Use [.toAdapterPosition] to get the global position.
     */
    open fun onItemVisible(sectionIndex: Int, itemIndex: Int) {}

    /**
     * Invoked when a section header is visible on screen.
     *
     * @param sectionIndex the section index where the evaluation occurred.
     */
    open fun onHeaderVisible(sectionIndex: Int) {}

    /**
     * Each callback clears the caches before passing the event on, so later lookups see the new
     * counts.
     */
    private inner class SectionDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            clearCaches()
            super.onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            clearCaches()
            super.onItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            clearCaches()
            super.onItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            clearCaches()
            super.onItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            clearCaches()
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        }
    }

    companion object
}
