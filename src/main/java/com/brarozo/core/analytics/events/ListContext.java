package com.brarozo.core.analytics.events;

/**
 * Holds the name of the list the current ecommerce events belong to, shared by
 * {@link ShoppingEventTrackerImpl} and {@link GoogleEcommerceTracker}.
 */
class ListContext {
    /**
     * Global and mutable, so the most recent click sets the list for every later ecommerce action;
     * it starts empty.
     */
    private static String listName = "";

    static void setListName(String listName) {
        ListContext.listName = listName;
    }

    static String getListName() {
        return listName;
    }
}
