/*
 * Bundles a locale and a time zone into one Serializable value so both travel together.
 */
package com.brarozo.database.entity.restaurant

import java.io.Serializable
import java.util.Locale
import java.util.TimeZone

data class Localization(val locale: Locale, val timeZone: TimeZone): Serializable
