/*
 * Lists the screen's outputs: the header, loading, the items or an error, then navigation to a
 * restaurant or a dish, and the current order.
 */
package com.brarozo.lists.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.Order;
import com.brarozo.lists.data.ContentListItem;
import com.brarozo.lists.data.SimpleContentList;
import com.brarozo.restaurant.data.Restaurant;

import java.util.List;

/**
 * Screen contract driven by ContentListPresenter.
 */
public interface ContentListView extends BaseView {

    void showHeader(SimpleContentList simpleContentList);

    void showLoading();

    void showItems(List<ContentListItem> items);

    void showError();

    /**
     * closed is true when the restaurant takes orders but is not open right now.
     */
    void showRestaurant(Restaurant restaurant, boolean closed);

    void showUnavailableError();

    void showItemDialog(Restaurant restaurant, ItemMenu itemMenu);

    void showOrder(Order order);
}
