/*
 * Merges three child section adapters into one home feed: sections of the ongoing-order adapter
 * come first, then discovery sections, then restaurant sections. Each call goes to the child that
 * owns the section, after subtracting the sections that come before it. View types and item types
 * from the discovery and restaurant children are shifted by offsets so their numbers don't
 * collide. The owner of each shifted number is recorded when the type is asked for, so holder
 * creation can send it back to the same child. Change notifications from each child are re-sent
 * with positions shifted by the item counts of the children ahead of it.
 */
package com.brarozo.home.view.discovery.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.brarozo.toolkit.view.SectionAdapter

/**
 * [SectionAdapter] which composes [OrderOngoingListAdapter], [DiscoveryAdapter] and [RestaurantListAdapter] for
 * the home screen.
 */
class FeedAdapter(
    private val orderOngoingListAdapter: OrderOngoingListAdapter,
    private val discoveryListAdapter: DiscoveryAdapter,
    private val restaurantsListAdapter: RestaurantListAdapter
) : SectionAdapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by getHeaderType and read by createHeaderViewHolder. A type must be reported through
     * getHeaderType before a holder is created for it, since getValue throws
     * NoSuchElementException on an unknown key.
     */
    private val viewTypes: MutableMap<Int, ViewType> = mutableMapOf()
    /**
     * Plays the same role as viewTypes for item types: it is filled by getItemType and read by
     * createItemViewHolder.
     */
    private val itemIdTypes: MutableMap<Int, ItemIdType> = mutableMapOf()
    /**
     * Order types pass through unshifted, so discovery types start one past the order adapter's
     * count; with an order count of 2 the offset is 3, and discovery type 0 becomes 3.
     */
    private val discoveryViewTypeOffset = orderOngoingListAdapter.viewTypeCount() + 1
    /**
     * Restaurant types are shifted by this and the discovery offset together; with order count 2
     * and discovery count 4, restaurant type 0 becomes 3 + 5 = 8.
     */
    private val restaurantViewTypeOffset = discoveryListAdapter.viewTypeCount() + 1
    /**
     * Item type offsets follow the same scheme as the view type offsets above, using itemIdCount
     * instead of viewTypeCount.
     */
    private val discoveryIdOffset = orderOngoingListAdapter.itemIdCount() + 1
    private val restaurantIdOffset = discoveryListAdapter.itemIdCount() + 1

    init {
        // The first child needs no shift, so its observer keeps the default offset of 0. The
        // others take lambdas, so their offset is read from the current item counts when each
        // notification arrives rather than fixed at construction.
        orderOngoingListAdapter.registerAdapterDataObserver(OffsetDataObserver())
        discoveryListAdapter.registerAdapterDataObserver(OffsetDataObserver { orderOngoingListAdapter.itemCount })
        restaurantsListAdapter.registerAdapterDataObserver(OffsetDataObserver { orderOngoingListAdapter.itemCount + discoveryListAdapter.itemCount })
    }

    override fun computeSectionCount(): Int {
        return orderOngoingListAdapter.computeSectionCount() + discoveryListAdapter.computeSectionCount() + restaurantsListAdapter.computeSectionCount()
    }

    override fun computeSectionItemCount(section: Int): Int {
        return when {
            // Order sections keep their own index because they come first.
            isOrderOngoingPosition(section) -> orderOngoingListAdapter.computeSectionItemCount(section)
            isDiscoveryPosition(section) -> discoveryListAdapter.computeSectionItemCount(getDiscoveryIndex(section))
            else -> restaurantsListAdapter.computeSectionItemCount(getRestaurantIndex(section))
        }
    }

    /**
     * With 1 order section and 3 discovery sections, section 0 is order, sections 1 to 3 map to
     * discovery indices 0 to 2, and section 4 is restaurant index 0. Every section past the
     * discovery range is treated as restaurant.
     */
    private fun isOrderOngoingPosition(position: Int): Boolean = position < orderOngoingListAdapter.computeSectionCount()
    private fun isDiscoveryPosition(position: Int): Boolean =
        position >= orderOngoingListAdapter.computeSectionCount() &&
                position < orderOngoingListAdapter.computeSectionCount() + discoveryListAdapter.computeSectionCount()
    private fun getDiscoveryIndex(position: Int): Int = position - orderOngoingListAdapter.computeSectionCount()
    private fun getRestaurantIndex(position: Int): Int =
        position - (orderOngoingListAdapter.computeSectionCount() + discoveryListAdapter.computeSectionCount())

    override fun getHeaderType(section: Int): Int {
        return when {
            isOrderOngoingPosition(section) -> {
                val viewType = orderOngoingListAdapter.getHeaderType(section)
                viewTypes[viewType] = ViewType.ORDER_ONGOING_LIST
                viewType
            }
            isDiscoveryPosition(section) -> {
                val viewType = discoveryListAdapter.getHeaderType(getDiscoveryIndex(section)) + discoveryViewTypeOffset
                viewTypes[viewType] = ViewType.DISCOVERY_LIST
                viewType
            }
            else -> {
                // The raw restaurant type is shifted by both offsets, and createHeaderViewHolder
                // subtracts both again to hand the child its own number.
                val viewType = restaurantsListAdapter.getHeaderType(getRestaurantIndex(section)) + discoveryViewTypeOffset + restaurantViewTypeOffset
                viewTypes[viewType] = ViewType.RESTAURANT_LIST
                viewType
            }
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewTypes.getValue(viewType)) {
            ViewType.ORDER_ONGOING_LIST -> orderOngoingListAdapter.createHeaderViewHolder(parent, viewType)
            ViewType.DISCOVERY_LIST -> discoveryListAdapter.createHeaderViewHolder(
                parent,
                viewType - discoveryViewTypeOffset
            )
            ViewType.RESTAURANT_LIST -> restaurantsListAdapter.createHeaderViewHolder(
                parent,
                viewType - discoveryViewTypeOffset - restaurantViewTypeOffset
            )
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemIdTypes.getValue(viewType)) {
            ItemIdType.ORDER_ONGOING_LIST -> orderOngoingListAdapter.createItemViewHolder(parent, viewType)
            ItemIdType.DISCOVERY_LIST -> discoveryListAdapter.createItemViewHolder(
                parent,
                viewType - discoveryIdOffset
            )
            ItemIdType.RESTAURANT_LIST -> restaurantsListAdapter.createItemViewHolder(
                parent,
                viewType - discoveryIdOffset - restaurantIdOffset
            )
        }
    }

    override fun bindHeader(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when {
            isOrderOngoingPosition(position) -> {
                // A holder whose class doesn't match the section's child is left unbound instead
                // of raising a ClassCastException.
                val orderHolder = viewHolder as? OrderOngoingListAdapter.OrderViewHolder
                if (orderHolder != null) orderOngoingListAdapter.bindHeader(orderHolder, position)
            }
            isDiscoveryPosition(position) -> {
                val discoveryHolder = viewHolder as? HomeViewHolder
                if (discoveryHolder != null) discoveryListAdapter.bindHeader(discoveryHolder, getDiscoveryIndex(position))
            }
            else -> {
                val listPlaceholder = viewHolder as? RestaurantListAdapter.ItemViewHolder
                if (listPlaceholder != null) restaurantsListAdapter.bindHeader(listPlaceholder, getRestaurantIndex(position))
            }
        }
    }

    /**
     * The payload is passed to the child unchanged; only the section index is translated.
     */
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int, payload: Int) {
        when {
            isOrderOngoingPosition(position) -> {
                val orderHolder = viewHolder as? OrderOngoingListAdapter.OrderViewHolder
                if (orderHolder != null) orderOngoingListAdapter.bindItem(orderHolder, position, payload)
            }
            isDiscoveryPosition(position) -> {
                val discoveryHolder = viewHolder as? HomeViewHolder
                if (discoveryHolder != null) discoveryListAdapter.bindItem(discoveryHolder,
                    getDiscoveryIndex(position), payload)
            }
            else -> {
                val restaurantHolder = viewHolder as? RestaurantListAdapter.ItemViewHolder
                if (restaurantHolder != null) restaurantsListAdapter.bindItem(restaurantHolder,
                    getRestaurantIndex(position), payload)
            }
        }
    }

    /**
     * Visibility callbacks pass each child its own section index.
     */
    override fun onHeaderVisible(position: Int) {
        when {
            isOrderOngoingPosition(position) -> orderOngoingListAdapter.onHeaderVisible(position)
            isDiscoveryPosition(position) -> discoveryListAdapter.onHeaderVisible(getDiscoveryIndex(position))
            else -> restaurantsListAdapter.onHeaderVisible(getRestaurantIndex(position))
        }
    }

    override fun onItemVisible(position: Int, payload: Int) {
        when {
            isOrderOngoingPosition(position) -> orderOngoingListAdapter.onItemVisible(position, payload)
            isDiscoveryPosition(position) -> discoveryListAdapter.onItemVisible(getDiscoveryIndex(position), payload)
            else -> restaurantsListAdapter.onItemVisible(getRestaurantIndex(position), payload)
        }
    }

    /**
     * position is the item index within the section and goes to the child unchanged; only section
     * and returned type are translated.
     */
    override fun getItemType(section: Int, position: Int): Int {
        return when {
            isOrderOngoingPosition(section) -> {
                val id = orderOngoingListAdapter.getItemType(section, position)
                itemIdTypes[id] = ItemIdType.ORDER_ONGOING_LIST
                id
            }
            isDiscoveryPosition(section) -> {
                val id = discoveryListAdapter.getItemType(getDiscoveryIndex(section), position) + discoveryIdOffset
                itemIdTypes[id] = ItemIdType.DISCOVERY_LIST
                id
            }
            else -> {
                val id = restaurantsListAdapter.getItemType(getRestaurantIndex(section), position) + discoveryIdOffset + restaurantIdOffset
                itemIdTypes[id] = ItemIdType.RESTAURANT_LIST
                id
            }
        }
    }

    enum class ViewType {
        ORDER_ONGOING_LIST,
        DISCOVERY_LIST,
        RESTAURANT_LIST
    }

    enum class ItemIdType {
        ORDER_ONGOING_LIST,
        DISCOVERY_LIST,
        RESTAURANT_LIST
    }

    /**
     * Relays a child's notifications to this adapter, adding offset to every position, with offset
     * evaluated on each call.
     */
    internal inner class OffsetDataObserver(private val offset: () -> Int = { 0 }) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            // A full change needs no offset, so it refreshes the whole feed.
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            // Example: if the order adapter holds 2 items, discovery position 5 is reported as 7.
            notifyItemRangeChanged(positionStart + offset(), itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            notifyItemRangeInserted(positionStart + offset(), itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            notifyItemRangeRemoved(positionStart + offset(), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            // RecyclerView's notifyItemMoved moves a single item, so a multi-item move falls back
            // to a full refresh.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + offset(), toPosition + offset())
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
