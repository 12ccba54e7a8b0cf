package com.brarozo.restaurant.info.view;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.brarozo.restaurant.data.Restaurant;

/**
 * Interface that defines the contract between a presenter and a view
 */
public interface RestaurantInfoView extends BaseView {

    /**
     * Called when a restaurant is sent to be visualized
     *
     * @param restaurant from the response
     */
    void showRestaurant(Restaurant restaurant);

    /**
     * Called when there's an error in the operation to be displayed to the user
     *
     * @param errorMessage to be shown
     */
    void showError(String errorMessage);

}
