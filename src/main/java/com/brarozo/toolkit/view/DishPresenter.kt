package com.brarozo.toolkit.view

import java.math.BigDecimal

/**
 * Only the dish model the stored menu items implement; the presenter that binds it to a row, with
 * its layout, is the file of the same name in src/pending/java, which replaces this one.
 */
class DishPresenter {

    interface DishModel {
        val imageUrl: String?

        val title: String?

        val description: String?

        val basePrice: BigDecimal

        val oldPrice: BigDecimal?

        val currentPrice: BigDecimal?
    }
}
