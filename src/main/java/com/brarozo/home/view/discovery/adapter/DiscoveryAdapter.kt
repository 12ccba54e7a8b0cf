/*
 * Turns the discovery lists for the home screen into sections of a SectionAdapter and hands each
 * header and item to a HomeViewHolder for binding. setData is the entry point. It clears the
 * sections and routes each list by content kind to addDishSection or addDiscoverySection, which
 * pick a Section subclass by display kind. It then appends dividers and refreshes the view. View
 * types are ordinals of HomeViewHolder enums, and clicks flow back through the one
 * DiscoveryListener given at construction.
 */
package com.brarozo.home.view.discovery.adapter

import android.view.ViewGroup
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType
import com.brarozo.core.image.ImageLoaderFactory
import com.brarozo.database.entity.restaurant.RestaurantEntity
import com.brarozo.database.model.RestaurantModel
import com.brarozo.home.model.CompleteDiscoveryList
import com.brarozo.home.model.DiscoveryContentKind
import com.brarozo.home.model.DiscoveryDisplayKind
import com.brarozo.home.model.DiscoveryEntity
import com.brarozo.home.model.DiscoveryMenuItemEntity
import com.brarozo.home.model.DiscoveryModel
import com.brarozo.home.model.RestaurantDetailModel
import com.brarozo.toolkit.view.SectionAdapter

class DiscoveryAdapter(
    private val imageLoader: ImageLoaderFactory,
    private var listener: DiscoveryListener
) : SectionAdapter<HomeViewHolder>() {


    /**
     * Rebuilt on every setData call; the order here is the order sections appear on screen.
     */
    private val sections = mutableListOf<Section>()
    /**
     * Holds the restaurantStatus of each item of the most recent carousel or small carousel that
     * has items, since each such section clears it before adding; setData itself does not clear
     * it.
     */
    private val discoveryEntities = mutableListOf<DiscoveryEntity>()


    fun setData(data: List<CompleteDiscoveryList>, orderedRestaurants: List<RestaurantModel>) {
        sections.clear()

        // Lists whose content kind is neither DISH nor LIST add no section.
        data.forEach { completeDiscoveryList ->
            when (completeDiscoveryList.discoveryModel.entity.contentType) {
                DiscoveryContentKind.DISH -> {
                    addDishSection(completeDiscoveryList)
                }
                DiscoveryContentKind.LIST -> {
                    addDiscoverySection(completeDiscoveryList)
                }
                else -> {
                }
            }
        }
        // every section after the first one gets a divider item
        sections.drop(1).forEach {
            // The divider goes to the end of the section's items. A grid section with two pair
            // items ends up with three, the last a DividerItem, while a carousel section ends up
            // with only the divider.
            it.items.add(Item.DividerItem)
        }
        notifyDataSetChanged()
    }

    private fun addDiscoverySection(completeDiscoveryList: CompleteDiscoveryList) {
        val discoveryModel = completeDiscoveryList.discoveryModel

        // Display kinds other than the three below add nothing for this list.
        when (discoveryModel.entity.displayType) {
            DiscoveryDisplayKind.GRID -> {
                sections.add(
                    Section.GridSection(
                        discoveryModel,
                        discoveryToItem(discoveryModel, completeDiscoveryList.requestId))
                )
            }
            DiscoveryDisplayKind.CAROUSEL -> {
                discoveryEntities.clear()
                // An empty carousel adds no section at all, unlike an empty grid, which still adds
                // a GridSection with no items.
                if (discoveryModel.items.isNotEmpty()) {
                    discoveryEntities.addAll(discoveryModel.items.map { it.restaurantStatus })
                    sections.add(
                        Section.CarouselSection(
                            discoveryModel,
                            discoveryModel.items.map {
                                // The list's requestId is passed as the item's title argument.
                                Item.CarouselItem(
                                    it,
                                    completeDiscoveryList.requestId
                                )
                            }.toMutableList()
                        )
                    )
                }
            }
            DiscoveryDisplayKind.SMALL_CAROUSEL -> {
                discoveryEntities.clear()
                if (discoveryModel.items.isNotEmpty()) {
                    discoveryEntities.addAll(discoveryModel.items.map { it.restaurantStatus })
                    sections.add(
                        Section.CuisineCarouselSection(
                            discoveryModel,
                            discoveryModel.items.map {
                                Item.CarouselItem(
                                    it,
                                    completeDiscoveryList.requestId
                                )
                            }.toMutableList()
                        )
                    )
                }
            }
            else -> {}
        }
    }

    private fun addDishSection(completeDiscoveryList: CompleteDiscoveryList) {
        val discoveryModel = completeDiscoveryList.discoveryModel

        when (discoveryModel.entity.displayType) {
            // Only the LIST display kind is handled for dishes; each item becomes a DishItem
            // carrying the whole list, its restaurant and its offer.
            DiscoveryDisplayKind.LIST -> {
                sections.add(
                    Section.ListSection(
                        discoveryModel,
                        discoveryModel.items.map {
                            Item.DishItem(
                                completeDiscoveryList,
                                it.restaurantEntity,
                                it.offer
                            )
                        }.toMutableList()
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Consecutive items share a grid row; an odd last item gets an empty second slot.
     */
    private fun discoveryToItem(
        discoveryModel: DiscoveryModel,
        requestId: String?
    ): MutableList<Item> {
        // For five items, chunked(2) yields [a, b], [c, d], [e], which become (a, b), (c, d), (e,
        // null), so three PairItems; it[0] always exists because chunked never yields an empty
        // chunk.
        return discoveryModel.items
            .chunked(2) { Pair(it[0], it.getOrNull(1)) }
            .map { Item.PairItem(it, requestId) }
            .toMutableList()
    }

    override fun computeSectionCount() = sections.size

    /**
     * Counts only the items list, so carousel sections report no rows except their divider;
     * carouselItems and cuisineItems are not counted here.
     */
    override fun computeSectionItemCount(section: Int) = sections[section].items.size

    override fun getHeaderType(
        section: Int
    ) = sections[section].headerViewType

    /**
     * Returns the HomeViewHolder.ItemType ordinal stored in the item, which createItemViewHolder
     * later receives back as itemType.
     */
    override fun getItemType(
        section: Int,
        item: Int
    ) = sections[section].items[item].itemViewType

    fun viewTypeCount() = HomeViewHolder.ViewType.values().size

    fun itemIdCount() = HomeViewHolder.ItemType.values().size

    override fun createHeaderViewHolder(parent: ViewGroup, headerType: Int) =
        HomeViewHolder.createHolder(parent, headerType)

    override fun createItemViewHolder(parent: ViewGroup, itemType: Int) =
        HomeViewHolder.createDetailHolder(parent, itemType)

    override fun bindHeader(viewHolder: HomeViewHolder, section: Int) {
        viewHolder.bindSection(sections[section], listener, imageLoader)
    }

    /**
     * The item index within the section is passed as position; holders read
     * section.items[position] with it, not an adapter-wide position.
     */
    override fun bindItem(viewHolder: HomeViewHolder, section: Int, item: Int) {
        viewHolder.bindSectionAt(
            section = sections[section],
            position = item,
            listener = listener,
            imageLoader = imageLoader
        )
    }

    override fun onItemVisible(section: Int, item: Int) { }

    override fun onHeaderVisible(section: Int) { }

    /**
     * Receives the user actions wired up by the holders; the adapter only passes it through to
     * every bind call.
     */
    interface DiscoveryListener {

        fun onEntityClick(entity: DiscoveryEntity)

        fun onEntityClick(
            entity: DiscoveryEntity,
            displayType: DiscoveryDisplayType,
            position: Int
        )

        fun onDishClick(
            completeDiscoveryList: CompleteDiscoveryList,
            restaurantEntity: RestaurantEntity,
            offerEntity: DiscoveryMenuItemEntity,
            position: Int
        )


        fun onSeeMoreClick(
            discoveryModel: DiscoveryModel,
            position: Int
        )
    }

    /**
     * itemViewType is an ordinal of HomeViewHolder.ItemType, so reordering that enum changes every
     * item's view type.
     */
    sealed class Item(
        val itemViewType: Int
    ) {

        /**
         * One grid row; the second model is null when the list has an odd count.
         */
        class PairItem(
            val discoveryItemModelsPair: Pair<RestaurantDetailModel, RestaurantDetailModel?>,
            val requestId: String?
        ) : Item(HomeViewHolder.ItemType.DISCOVERY.ordinal)

        object DividerItem : Item(
            HomeViewHolder.ItemType.DIVIDER.ordinal
        )

        class CarouselItem(
            val discoveryItemModel: RestaurantDetailModel,
            val title: String?
        ) : Item(
            HomeViewHolder.ItemType.DISCOVERY_CAROUSEL.ordinal
        )

        class DishItem(
            val completeDiscoveryList: CompleteDiscoveryList,
            val restaurantEntity: RestaurantEntity,
            val menuItemEntity: DiscoveryMenuItemEntity
        ) : Item(HomeViewHolder.ItemType.DISH.ordinal)
    }

    /**
     * headerViewType is an ordinal of HomeViewHolder.ViewType, which createHeaderViewHolder uses
     * to pick the header holder.
     */
    sealed class Section(
        val items: MutableList<Item>,
        val headerViewType: Int
    ) {

        class GridSection(
            val discoveryModel: DiscoveryModel,
            items: MutableList<Item>
        ) : Section(items, HomeViewHolder.ViewType.DISCOVERY_GRID.ordinal)


        class ListSection(
            val discoveryModel: DiscoveryModel,
            items: MutableList<Item>
        ) : Section(items, HomeViewHolder.ViewType.DISH_LIST.ordinal)

        /**
         * Passes an empty list as items, so the carousel entries live only in carouselItems and
         * the adapter shows no item rows for them apart from a divider.
         */
        class CarouselSection(
            val discoveryModel: DiscoveryModel,
            val carouselItems: List<Item>
        ) : Section(mutableListOf(), HomeViewHolder.ViewType.DISCOVERY_CAROUSEL.ordinal)

        class CuisineCarouselSection(
            val discoveryModel: DiscoveryModel,
            val cuisineItems: List<Item>
        ) : Section(mutableListOf(), HomeViewHolder.ViewType.DISCOVERY_SMALL_CAROUSEL.ordinal)
    }
}
