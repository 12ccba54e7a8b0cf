/*
 * Declares, on top of BaseView, the display calls an implementer must provide for the item dialog:
 * loading state, a message picked by an Int resource, a quantity, the current order and a general
 * error.
 */
package com.brarozo.restaurant.menu.view

import br.com.miretec.ifoodsdk.core.view.BaseView
import com.miretec.webservice.model.menu.ItemMenu
import com.miretec.webservice.model.order.ItemOrder
import com.miretec.webservice.model.order.Order
import com.brarozo.restaurant.data.Restaurant

/**
 * What the item dialog shows: loading, messages, the item being ordered and the bag.
 */
interface MenuView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(res: Int)
    fun showQuantity(quantity: Int)

    fun showOrder(order: Order)
    /**
     * showItem, showRestaurantClosed and confirmReplaceBag all take the same restaurant, item
     * order and menu item, so each outcome is shown for one selection.
     */
    fun showItem(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu)
    fun showGeneralError()
    fun showRestaurantClosed(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu)
    fun confirmReplaceBag(restaurant: Restaurant, itemOrder: ItemOrder, itemMenu: ItemMenu)
}
