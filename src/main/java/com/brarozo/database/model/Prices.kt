/*
 * Turns prices into currency strings for a locale, or for the device default when the locale is
 * null. The formatting methods add a space after the currency prefix, and prefix returns the
 * prefix without that space.
 */
package com.brarozo.database.model

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class Prices {

    companion object {

        fun formatNegative(price: BigDecimal?, locale: Locale?): String {
            val format = NumberFormat.getCurrencyInstance(
                locale ?: Locale.getDefault()
            ) as DecimalFormat
            // Changes only the prefix for non-negative values, so 5 becomes "- " plus the symbol
            // plus " 5.00"; negative values keep the locale's own negative prefix.
            format.positivePrefix = "- ${format.positivePrefix} "
            return format.format(price)
        }

        fun format(price: BigDecimal?, locale: Locale?): String {
            val format = NumberFormat.getCurrencyInstance(
                locale ?: Locale.getDefault()
            ) as DecimalFormat
            // Puts a space between the currency symbol and the amount, for non-negative values
            // only.
            format.positivePrefix += " "
            return format.format(price)
        }

        fun format(price: Double?, locale: Locale?): String {
            // A null price is formatted as zero.
            return format(price?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ZERO, locale)
        }

        fun prefix(locale: Locale?): String {
            // Returns the locale's prefix as is, without the extra space that format adds.
            val currencyInstance = NumberFormat.getCurrencyInstance(locale ?: Locale.getDefault()) as DecimalFormat
            return currencyInstance.positivePrefix
        }
    }
}
