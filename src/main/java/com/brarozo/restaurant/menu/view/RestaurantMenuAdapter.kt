/*
 * Feeds the menu RecyclerView in sections: section 0 is a single restaurant header row, and each
 * later section holds the items of one category, so category i sits in section i + 1.
 * SectionedAdapter maps these section and row pairs to list positions. StickyHeaderDecoration is
 * built over this adapter through the StickyHeaderAdapter methods, which supply the floating
 * category titles. Rows are bound through the MenuViewHolder base, and each subclass overrides
 * only the bind method its row type uses. Taps on the header's more-info button and on dish rows
 * leave through OnItemClickListener.
 */
package com.brarozo.restaurant.menu.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.ButterKnife
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.CategoryMenu
import com.miretec.webservice.model.menu.ItemMenu
import com.brarozo.databinding.DishItemBinding
import com.brarozo.databinding.RestaurantMenuInfoItemBinding
import com.brarozo.restaurant.data.DeliveryFeeType
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.item.RestaurantItemView
import com.brarozo.toolkit.format.TextFormatter
import com.brarozo.toolkit.view.SectionedAdapter
import com.brarozo.toolkit.view.StickyHeaderAdapter
import com.brarozo.toolkit.view.StickyHeaderDecoration

class RestaurantMenuAdapter(private val restaurant: Restaurant, private val busy: Boolean,
                            private val onItemClickListener: OnItemClickListener) : SectionedAdapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so until setCategories runs the list shows only the restaurant header row.
     */
    private val categories: MutableList<CategoryMenu>
    /**
     * Created once per adapter; the activity adds it to the list right after installing the
     * adapter.
     */
    val itemDecoration: RecyclerView.ItemDecoration

    init {
        this.categories = mutableListOf()
        this.itemDecoration = StickyHeaderDecoration(this)
    }

    // the first section holds the restaurant header, the others one category each
    override fun countSections(): Int {
        return this.categories.size + 1
    }

    /**
     * Categories of 3 and 5 items give sections of 1, 3 and 5 rows, 9 rows in all.
     */
    override fun countItemsInSection(section: Int): Int {
        return if (section == 0) 1 else categories[section - 1].itens.size
    }

    /**
     * The row index is ignored, because the type depends only on whether this is the restaurant
     * section.
     */
    override fun itemViewType(section: Int, row: Int): Int {
        return if (section == 0) {
            VIEW_HEADER
        } else {
            ITEM_VIEW
        }
    }

    /**
     * Any view type other than the two returned by itemViewType throws.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_HEADER -> RestaurantHeaderViewHolder(RestaurantMenuInfoItemBinding.inflate(inflater, parent, false))
            ITEM_VIEW -> MenuItemViewHolder(DishItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Invalid itemViewType: $viewType")
        }
    }

    // header id 0 marks the restaurant section, which has no sticky header
    override fun getHeaderId(position: Int): Long {
        val section = sectionForPosition(position)

        // For section 2 the id comes from categories[1], as that category's hashCode widened to
        // Long.
        return if (section > 0) categories[section - 1].hashCode().toLong() else 0L
    }

    /**
     * Id 0 gets the empty placeholder layout; any other id gets the category title layout.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerId: Long): RecyclerView.ViewHolder {
        val result: RecyclerView.ViewHolder
        if (headerId == 0L) {
            val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.restaurant_menu_list_header_empty, parent, false)
            result = MenuViewHolder(emptyView)
        } else {
            val headerView = LayoutInflater.from(parent.context).inflate(R.layout.restaurant_menu_list_menu_item_header, parent, false)
            result = SectionHeaderViewHolder(headerView)
        }
        return result
    }

    /**
     * Only section 0 yields id 0, so for any section above 0 the holder comes from the title
     * layout and bindCategory fills in its name; the section 0 placeholder is left unbound.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sectionForPosition(position)

        if (section > 0) {
            (holder as MenuViewHolder).bindCategory(categories[section - 1])
        }
    }

    /**
     * Here position is the row inside the section, so it indexes the category's item list
     * directly; section 0 has only row 0.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, section: Int, position: Int) {
        if (section == 0) {
            (holder as MenuViewHolder).bindRestaurant(restaurant, busy)
        } else {
            (holder as MenuViewHolder).bindItem(categories[section - 1].itens[position])
        }
    }

    /**
     * SectionedAdapter's own section headers get the empty placeholder and no binding; the visible
     * category titles come from the sticky header methods above.
     */
    override fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
        bindEmptySection(holder as MenuViewHolder, position)
    }

    override fun createHeaderViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return createEmptyHeader(parent, position)
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves just the restaurant
     * section.
     */
    fun setCategories(restaurantMenu: List<CategoryMenu>) {
        this.categories.clear()
        this.categories.addAll(restaurantMenu)
        this.notifyDataSetChanged()
    }

    protected fun createEmptyHeader(parent: ViewGroup, position: Int): MenuViewHolder {
        val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.restaurant_menu_list_header_empty, parent, false)

        return MenuViewHolder(emptyView)
    }

    protected fun bindEmptySection(holder: MenuViewHolder, position: Int) {

    }

    /**
     * The bind methods do nothing by default, so each subclass overrides only the one its row type
     * calls.
     */
    open class MenuViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        init {
            ButterKnife.bind(this, rootView)
        }

        open fun bindRestaurant(restaurant: Restaurant, busy: Boolean) {

        }

        open fun bindCategory(categoryMenu: CategoryMenu) {

        }

        open fun bindItem(itemMenu: ItemMenu) {

        }
    }

    /**
     * Declared inner so that the more-info click can reach the adapter's onItemClickListener.
     */
    private inner class RestaurantHeaderViewHolder constructor(private val binding: RestaurantMenuInfoItemBinding) : MenuViewHolder(binding.root) {

        override fun bindRestaurant(restaurant: Restaurant, busy: Boolean) {
            val resources = this.binding.root.resources

            this.binding.headerContainer.visibility = View.VISIBLE
            this.binding.headerName.text = restaurant.name

            val shortDescription = restaurant.shortDescription
            val description = restaurant.description

            // Falls back to the description when there is no short description; hides the line
            // when neither has text.
            if (shortDescription != null && !shortDescription.isEmpty()) {
                this@RestaurantHeaderViewHolder.binding.shortDescription.text = shortDescription
                this@RestaurantHeaderViewHolder.binding.shortDescription.visibility = View.VISIBLE
            } else if (description != null && !description.isEmpty()) {
                this@RestaurantHeaderViewHolder.binding.shortDescription.text = description
                this@RestaurantHeaderViewHolder.binding.shortDescription.visibility = View.VISIBLE
            } else {
                this@RestaurantHeaderViewHolder.binding.shortDescription.visibility = View.GONE
            }

            // The free-delivery badge shows only for a fixed fee type with a fee of exactly 0;
            // both branches format the distance with the restaurant's locale.
            if (restaurant.type == DeliveryFeeType.FIXED && restaurant.fixedDeliveryFee == 0f) {
                this.binding.freeDelivery.visibility = View.VISIBLE
                this.binding.distance.text = resources.getString(R.string.home_restaurants_list_item_distance_with_free_delivery_label,
                        TextFormatter.formatDecimal(restaurant.distance, restaurant.locale))
            } else {
                this.binding.freeDelivery.visibility = View.GONE
                this.binding.distance.text = resources.getString(R.string.home_restaurants_list_item_distance_without_free_delivery_label,
                        TextFormatter.formatDecimal(restaurant.distance, restaurant.locale))
            }

            // The click reports the same restaurant this row was bound with.
            this.binding.moreInfo.setOnClickListener { onItemClickListener.onRestaurantClick(restaurant) }

            this.binding.tags.text = restaurant.category

            // warn that the restaurant is busy
            if (busy) {
                this.binding.busyAlert.visibility = View.VISIBLE
            } else {
                this.binding.busyAlert.visibility = View.GONE
            }
        }

    }

    /**
     * Hands drawing to RestaurantItemView together with the adapter's restaurant; the callback
     * drops its restaurant argument, so only the menu item reaches onItemClickListener.
     */
    inner class MenuItemViewHolder internal constructor(binding: DishItemBinding) : MenuViewHolder(binding.root) {
        private val itemBinding: RestaurantItemView

        init {
            this.itemBinding = RestaurantItemView.create(binding)
        }

        override fun bindItem(itemMenu: ItemMenu) {
            itemBinding.bind(restaurant, itemMenu, object : RestaurantItemView.OnItemClickListener {
                override fun onItemClick(restaurant: Restaurant, itemMenu: ItemMenu) {
                    onItemClickListener.onItemClick(itemMenu)
                }
            })
        }
    }

    /**
     * Finds its container and name views once, when the holder is created; bindCategory makes the
     * container visible and shows the category name.
     */
    class SectionHeaderViewHolder(rootView: View) : MenuViewHolder(rootView) {
        private val sectionContainer: View
        private val sectionName: TextView

        init {
            this.sectionContainer = rootView.findViewById(R.id.restaurant_menu_section_header_container)
            this.sectionName = rootView.findViewById(R.id.restaurant_menu_section_header_name)
        }

        override fun bindCategory(categoryMenu: CategoryMenu) {
            this.sectionContainer.visibility = View.VISIBLE
            this.sectionName.text = categoryMenu.name
        }
    }

    /**
     * RestaurantMenuActivity implements this and passes both events on to its presenter.
     */
    interface OnItemClickListener {
        fun onRestaurantClick(restaurant: Restaurant)

        fun onItemClick(itemMenu: ItemMenu)
    }

    companion object {
        /**
         * The values itemViewType returns and createItemViewHolder switches on.
         */
        private const val VIEW_HEADER = 0
        private const val ITEM_VIEW = 1
    }
}
