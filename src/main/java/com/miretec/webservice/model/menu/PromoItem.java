/*
 * Pairs a menu item with a restaurant and a type label in one serializable value with plain
 * accessors.
 */
package com.miretec.webservice.model.menu;

import com.miretec.webservice.model.restaurant.Restaurant;

import java.io.Serializable;

public class PromoItem implements Serializable {

    private static final long serialVersionUID = 1711725680276240238L;

    private ItemMenu itemMenu;

    private Restaurant restaurant;

    /**
     * Held as a free-form String, so nothing in this class checks it against the nested Type
     * constants and any value, including null, is accepted.
     */
    private String type;

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public ItemMenu getItemMenu() {
        return itemMenu;
    }

    public void setItemMenu(ItemMenu itemMenu) {
        this.itemMenu = itemMenu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public enum Type {

        /**
         *  Promo Items
         */
        PROMOCOES,
        BOASVINDAS
    }
}
