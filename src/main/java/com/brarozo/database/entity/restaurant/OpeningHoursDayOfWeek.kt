/*
 * Lists the seven weekdays and ties each one to today's calendar day, to a localized display-name
 * string resource, and to a three-letter code parsed from text.
 */
package com.brarozo.database.entity.restaurant

import com.BraroZo.BraroZo.R
import java.util.Calendar

enum class OpeningHoursDayOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

    /**
     * Reads the current day from a new Calendar in the default time zone, so the result flips at
     * local midnight; for example, on a Monday only MONDAY returns true.
     */
    fun isToday(): Boolean = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> this == SUNDAY
        Calendar.MONDAY -> this == MONDAY
        Calendar.TUESDAY -> this == TUESDAY
        Calendar.WEDNESDAY -> this == WEDNESDAY
        Calendar.THURSDAY -> this == THURSDAY
        Calendar.FRIDAY -> this == FRIDAY
        Calendar.SATURDAY -> this == SATURDAY
        else -> false
    }

    /**
     * Gives the string resource id for the day's display name; the when is exhaustive, so a new
     * constant must get a branch here.
     */
    val nameStringRes: Int
        get() = when (this) {
            SUNDAY -> R.string.restaurant_info_opening_hours_day_of_week_sunday
            MONDAY -> R.string.restaurant_info_opening_hours_day_of_week_monday
            TUESDAY -> R.string.restaurant_info_opening_hours_day_of_week_tuesday
            WEDNESDAY -> R.string.restaurant_info_opening_hours_day_of_week_wednesday
            THURSDAY -> R.string.restaurant_info_opening_hours_day_of_week_thursday
            FRIDAY -> R.string.restaurant_info_opening_hours_day_of_week_friday
            SATURDAY -> R.string.restaurant_info_opening_hours_day_of_week_saturday
        }

    companion object {
        // Maps Portuguese three-letter day abbreviations; unknown values give null
        fun fromString(stringValue: String): OpeningHoursDayOfWeek? = when (stringValue) {
            "DOM" -> SUNDAY
            "SEG" -> MONDAY
            "TER" -> TUESDAY
            "QUA" -> WEDNESDAY
            "QUI" -> THURSDAY
            "SEX" -> FRIDAY
            "SAB" -> SATURDAY
            else -> null
        }
    }
}
