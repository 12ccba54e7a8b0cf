/*
 * Presents one menu item for ordering and adds it to the current order. On creation it shows a
 * closed-restaurant alert, refetches the menu in the background to get the item's current data, or
 * opens the item straight away. buildOrder turns an ItemMenu into an editable ItemOrder with every
 * garnish item at zero. On add, hasRequiredGarnishes checks each group's min and max, onAddToBag
 * decides between asking to replace another restaurant's bag and adding, and addItem copies only
 * the selected garnishes with the presenter's quantity before passing the item to the order
 * service. The lateinit dependencies must be assigned before onCreate or any cart action runs.
 */
package com.brarozo.restaurant.menu.item

import android.os.Bundle

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter

import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.menu.ItemMenu
import com.miretec.webservice.model.order.GarnishItemOrder
import com.miretec.webservice.model.order.GarnishOrder
import com.miretec.webservice.model.order.ItemOrder
import com.brarozo.core.analytics.business.screen.AnalyticsTracker
import com.brarozo.core.analytics.business.payment.PaymentEvents
import com.brarozo.core.analytics.events.RestaurantEvents
import com.brarozo.core.factories.TrackingRepository
import com.brarozo.core.providers.BusinessHolder
import com.brarozo.order.service.OrderService
import com.brarozo.restaurant.data.Restaurant
import com.brarozo.restaurant.data.RestaurantMapper
import com.brarozo.restaurant.interactor.RestaurantInteractor
import com.brarozo.restaurant.menu.view.MenuView

import java.math.BigDecimal

class ItemMenuPresenter(
    view: MenuView,
    private val orderEventsUseCases: PaymentEvents = BusinessHolder.getCheckout(),
    private val restaurant: Restaurant,
    private val itemMenu: ItemMenu,
    private val validateChoices: Boolean
) : BasePresenter<MenuView>(view) {

    /**
     * Units of the item to add. It starts at one, decreaseQuantity never takes it below one, and
     * it is applied only in copyOrder, not in buildOrder.
     */
    private var quantity = 1

    /**
     * None of these is set by the constructor; touching one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundTaskExecutor: BackgroundTaskExecutor
    lateinit var restaurantUseCases: RestaurantInteractor
    lateinit var orderUseCases: OrderService
    internal lateinit var coreTrackingUseCases: TrackingRepository
    lateinit var enhancedEcommerceTrackerUseCases: RestaurantEvents
    lateinit var screenEventsUseCases: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A closed restaurant shows the closed alert. When it is open, the full menu is fetched
        // again only if choices must be validated and the item needs them.
        if (restaurant.isClosed) {
            // The order is still built so the alert gets the item with its empty choice groups; no
            // screen event is tracked on this path.
            view.showRestaurantClosed(restaurant, this.buildOrder(itemMenu), itemMenu)
        } else {
            if (validateChoices && itemMenu.needChoices) {
                // The view shows loading in the task's onPreExecute and hides it in onPostExecute.
                backgroundTaskExecutor.executeTask(ItemMenuFetchTask())
            } else {
                this.openOrder(itemMenu)
            }
        }

    }

    /**
     * onRun does the fetch off the main flow. Its result goes to onSuccess, which opens the item,
     * and a GeneralBusinessErrorException goes to onError.
     */
    private inner class ItemMenuFetchTask : BackgroundTask<ItemMenu>() {
        @Throws(GeneralBusinessErrorException::class)
        override fun onRun(): ItemMenu {
            return fetchItemMenu()
        }

        override fun onSuccess(itemMenu: ItemMenu) {
            applyItemMenu(itemMenu)
        }

        override fun onPreExecute() {
            view.showLoading()
        }

        @Throws(GeneralBusinessErrorException::class)
        private fun fetchItemMenu(): ItemMenu {
            // A failure inside fetchMenu propagates out of onRun and ends in onError as well.
            val categoryMenus = restaurantUseCases.fetchMenu(restaurant)

            // Categories are flattened into one list so the search below ignores which category
            // holds the item.
            val repositoryItemMenuCollection = mutableListOf<ItemMenu>()
            for (categoryMenu in categoryMenus) {
                repositoryItemMenuCollection.addAll(categoryMenu.itens)
            }
            // Items are matched by code across every category. If nothing matches, a business
            // error is thrown, which sends the task to onError and shows the general error.
            return repositoryItemMenuCollection.firstOrNull { it.code == itemMenu.code }
                    ?: throw GeneralBusinessErrorException()
        }

        override fun onPostExecute() {
            view.hideLoading()
        }

        /**
         * The qualified call opens the freshly fetched item passed in, not the presenter's
         * original itemMenu field.
         */
        private fun applyItemMenu(itemMenu: ItemMenu) {
            this@ItemMenuPresenter.openOrder(itemMenu)
        }

        override fun onError(exception: GeneralBusinessErrorException) {
            view.showGeneralError()
        }
    }

    /**
     * Records the dish screen event, then shows a newly built order. The quantity shown comes from
     * that order, so it is always 1 here.
     */
    private fun openOrder(itemMenu: ItemMenu) {
        screenEventsUseCases.showDish()
        val order = this.buildOrder(itemMenu)
        view.showItem(restaurant, order, itemMenu)
        view.showQuantity(order.qty.toInt())
    }

    /**
     * Mirrors the menu's choice groups in the same order, with every item at qty zero, so nothing
     * starts selected. For example, two groups of three options give two GarnishOrders of three
     * zero-qty items each. Null choices return the order with only qty set.
     */
    private fun buildOrder(itemMenu: ItemMenu): ItemOrder {
        val order = ItemOrder(itemMenu)
        order.qty = BigDecimal.ONE
        if (itemMenu.choices == null) {
            return order
        }

        // Group order matters, because hasRequiredGarnishes pairs order choices with menu choices
        // by index.
        for (garnish in itemMenu.choices) {
            val garnishOrder = GarnishOrder()
            garnishOrder.name = garnish.name
            garnishOrder.code = garnish.code
            garnishOrder.order = garnish.order
            garnishOrder.garnishItens = ArrayList()
            for (item in garnish.garnishItens) {
                val garnishItemOrder = GarnishItemOrder(item)
                garnishItemOrder.qty = BigDecimal.ZERO
                garnishOrder.garnishItens.add(garnishItemOrder)
            }
            order.choices.add(garnishOrder)
        }

        return order
    }

    /**
     * Builds a new ItemOrder field by field, leaving the edited order untouched. Only garnish
     * items whose qty truncates to above zero are kept, and groups left empty are dropped.
     * Example: group A with items at 0 and 2 and group B all at 0 gives a copy holding only group
     * A with its one item.
     */
    private fun copyOrder(order: ItemOrder): ItemOrder {
        val copy = ItemOrder()

        copy.code = order.code
        copy.unitPrice = order.unitPrice
        copy.qty = order.qty
        copy.description = order.description
        copy.obs = order.obs

        // copy choices, keeping only selected items and the groups that have any
        if (order.choices != null && !order.choices.isEmpty()) {
            copy.choices = ArrayList()
            for (choice in order.choices) {
                var hasItems = false
                val garnish = GarnishOrder()
                garnish.order = choice.order
                garnish.code = choice.code
                garnish.name = choice.name
                garnish.garnishItens = ArrayList()
                for (garnishItem in choice.garnishItens) {
                    if (garnishItem.qty != null && garnishItem.qty.toInt() > 0) {
                        val item = GarnishItemOrder()
                        item.code = garnishItem.code
                        item.description = garnishItem.description
                        item.details = garnishItem.details
                        item.obs = garnishItem.obs
                        item.unitPrice = garnishItem.unitPrice
                        item.qty = garnishItem.qty
                        item.addition = garnishItem.addition
                        item.discount = garnishItem.discount

                        garnish.garnishItens.add(item)
                        hasItems = true
                    }
                }
                if (hasItems) {
                    copy.choices.add(garnish)
                }
            }
        }

        // Applies the presenter's quantity, e.g. 3 after two increaseQuantity calls.
        copy.updateQuantity(BigDecimal(quantity))
        return copy
    }

    /**
     *
     * Adds item to current Order
     *
     * @param itemOrder
     */
    fun addItem(itemOrder: ItemOrder, itemMenu: ItemMenu) {
        // On success the item is copied, tracked, added, and the updated order is shown. On
        // failure the uncopied order is tracked with a failure label and nothing is added.
        if (hasRequiredGarnishes(itemOrder, itemMenu)) {
            val newItem = copyOrder(itemOrder)

            // trim with it <= ' ' strips spaces and control characters, so a note of only
            // whitespace is not tracked as a note.
            if (newItem.obs != null && !newItem.obs.trim { it <= ' ' }.isEmpty()) {
                orderEventsUseCases.trackAddNote()
            }

            enhancedEcommerceTrackerUseCases.trackRestaurantView(RestaurantMapper.of(restaurant))
            orderEventsUseCases.trackAddItem(restaurant, itemMenu, newItem, "Success")
            orderUseCases.addItem(newItem)
            orderUseCases.setRestaurant(restaurant)
            val updatedOrder = orderUseCases.currentOrder

            view.showOrder(updatedOrder)
            view.showMessage(R.string.item_menu_dialog_add_item_success)
        } else {
            orderEventsUseCases.trackAddItem(restaurant, itemMenu, itemOrder, "Required Garnish Missing")
            view.showMessage(R.string.item_menu_invalid_garnishs)
        }
    }

    /**
     * Returns true when the order has no choices. Otherwise it sums item quantities per group and
     * compares the sum with the menu group at the same index. Example: a group with min 1 and max
     * 2 fails at a total of 0 and at 1+1+1 = 3. It expects the order's groups to line up with
     * itemMenu.choices, as buildOrder produces them.
     */
    private fun hasRequiredGarnishes(itemOrder: ItemOrder, itemMenu: ItemMenu): Boolean {
        var garnishCounter: Int
        val orderChoices = itemOrder.choices ?: return true

        for (choiceIndex in orderChoices.indices) {
            val garnishOrder = orderChoices[choiceIndex]
            val garnishMenu = itemMenu.choices[choiceIndex]

            garnishCounter = 0
            for (garnishItemOrder in garnishOrder.garnishItens) {
                garnishCounter += garnishItemOrder.qty.toInt()
            }

            if (garnishCounter < garnishMenu.min) {
                return false
            } else if (garnishCounter > garnishMenu.max) {
                return false
            }

        }
        return true
    }

    /**
     * There is no upper bound on the count.
     */
    fun increaseQuantity() {
        quantity++
        view.showQuantity(quantity)
    }

    /**
     * At one nothing changes and the view is not updated.
     */
    fun decreaseQuantity() {
        if (quantity > 1) {
            quantity--
            view.showQuantity(quantity)
        }
    }

    //region cart actions
    fun onAddToBag(itemOrder: ItemOrder, itemMenu: ItemMenu) {
        // Garnish validation comes before the restaurant check, so an invalid item never triggers
        // the replace prompt.
        val orderRestaurant = orderUseCases.restaurant
        val currentOrder = orderUseCases.currentOrder

        if (!hasRequiredGarnishes(itemOrder, itemMenu)) {
            view.showMessage(R.string.item_menu_invalid_garnishs)
        } else if (orderRestaurant != null && orderRestaurant.id != restaurant.id) {
            // the current order belongs to another restaurant
            if (currentOrder.restaurantOrder[0].itens != null
                    && currentOrder.restaurantOrder[0].itens.size != 0) {
                // Only the first restaurantOrder entry is inspected; a non-empty item list there
                // leads to a confirmation instead of an add.
                view.confirmReplaceBag(restaurant, itemOrder, itemMenu)
            } else {
                addItem(itemOrder, itemMenu)
            }
        } else {
            // The source list is committed only when no restaurant is set on the order yet, i.e.
            // when this item starts a new order.
            if (orderRestaurant == null) {
                coreTrackingUseCases.commitOrderSourceList()
            }
            addItem(itemOrder, itemMenu)
        }
    }

    /**
     * Clear order and then replace it with itemOrder
     *
     * @param itemOrder
     */
    fun replaceBagWithItem(itemOrder: ItemOrder, itemMenu: ItemMenu) {
        // This event goes through BusinessHolder.getCheckout() directly rather than the injected
        // orderEventsUseCases.
        BusinessHolder.getCheckout().trackAddItem(restaurant, itemMenu, itemOrder, "Clear Bag")
        orderEventsUseCases.trackClearCartYes()
        // Clearing and setting the restaurant first lets addItem add to an empty order; addItem
        // still re-checks garnishes and sets the restaurant again.
        orderUseCases.clearOrder()
        orderUseCases.setRestaurant(restaurant)
        coreTrackingUseCases.commitOrderSourceList()
        addItem(itemOrder, itemMenu)
    }

    /**
     * Only records that clearing the cart was declined; the order is left as it is.
     */
    fun trackCancel() {
        orderEventsUseCases.trackClearCartNo()
    }

    //endregion
}
