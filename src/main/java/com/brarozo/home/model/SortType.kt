/*
 * Lists the sort orders, each mapped to a fixed integer code, with NONE mapped to 0.
 */
package com.brarozo.home.model

enum class SortType {

    PRICE,
    DELIVERY_TIME,
    RATING,
    DISTANCE,
    NONE;

    val code: Int
        get() = when (this) {
            PRICE -> 4
            DELIVERY_TIME -> 10
            RATING -> 11
            DISTANCE -> 14
            NONE -> 0
        }

    companion object
}
