/*
 * Pairs of conversions between domain types and storable primitives. String maps and string lists
 * go through JSON, BigDecimal is stored as its string form and Date as epoch milliseconds. Locale
 * and TimeZone are stored as strings, and discovery enums by name. The BigDecimal and Date
 * converters pass null through, while the Locale, TimeZone and enum readers fall back to a default
 * instead of failing.
 */
package com.brarozo.database.converter

import br.com.miretec.webservice.toolkit.JSONUtils
import com.brarozo.home.model.DiscoveryCategory
import com.brarozo.home.model.DiscoveryContentKind
import com.brarozo.home.model.DiscoveryDisplayKind
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang.StringUtils

class Converters {

    /**
     * Even a null map is wrapped in StringMap before serialising, so the stored text is the
     * wrapper's JSON. stringToStringMap unwraps the same wrapper, so both must change together.
     */
    fun stringMapToString(map: Map<String, String>?): String? = JSONUtils.getJson(StringMap(map))

    fun stringToStringMap(string: String?): Map<String, String>? {
        val stringMap = JSONUtils.getObject(string, StringMap::class.java)
        return stringMap?.map
    }

    data class StringMap(val map: Map<String, String>?)

    fun stringListToString(list: List<String>?): String? = JSONUtils.getJson(list)

    fun stringToStringList(string: String?): List<String>? {
        return JSONUtils.getListObject(string, String::class.java)
    }


    fun bigDecimalToString(bigDecimal: BigDecimal?): String? = bigDecimal?.toString()

    /**
     * A non-numeric string makes BigDecimal(String) throw NumberFormatException to the caller.
     */
    fun stringToBigDecimal(string: String?): BigDecimal? = string?.let { BigDecimal(it) }


    /**
     * Stored as milliseconds since the epoch; for example, Date(0) becomes 0L.
     */
    fun dateToLong(date: Date?): Long? = date?.time

    fun longToDate(l: Long?): Date? = l?.let { Date(it) }


    /**
     * Locale.toString gives forms like "en_US", which stringToLocale parses back. A locale with a
     * script or extensions produces '#' and reads back as the default.
     */
    fun localeToString(locale: Locale): String = locale.toString()

    /**
     * Any string that toLocale rejects, such as "en-US", yields the device default locale rather
     * than an error.
     */
    fun stringToLocale(string: String): Locale = try {
        string.toLocale() ?: Locale.getDefault()
    } catch (e: IllegalArgumentException) {
        Locale.getDefault()
    }

    // Accepts "ll", "ll_CC", "ll_CC_variant", "_CC" and "_CC_variant" forms
    private fun String.toLocale(): Locale? {
        fun errorMessage(locale: String) = "Invalid locale format: $locale"

        try {
            if (this.isEmpty()) {
                // An empty string yields a locale with empty language and country.
                return Locale("", "")
            }

            // Locale.toString uses '#' to introduce script or extension sections, which this
            // parser does not accept.
            if (this.contains("#")) {
                throw IllegalArgumentException(errorMessage(this))
            }

            val len = this.length
            if (len < 2) {
                throw IllegalArgumentException(errorMessage(this))
            }

            val ch0 = this[0]

            // Country-only forms: "_GB" gives country GB, and "_GB_POSIX" also sets variant POSIX.
            // "_gb" and "_GB-" fail.
            if (ch0 == '_') {
                if (len < 3) {
                    throw IllegalArgumentException(errorMessage(this))
                }

                val ch1 = this[1]
                val ch2 = this[2]
                if (!ch1.isUpperCase() || !ch2.isUpperCase()) {
                    throw IllegalArgumentException(errorMessage(this))
                }

                if (len == 3) {
                    return Locale("", this.substring(1, 3))
                }

                if (len < 5) {
                    throw IllegalArgumentException(errorMessage(this))
                }

                if (this[3] != '_') {
                    throw IllegalArgumentException(errorMessage(this))
                }

                return Locale("", this.substring(1, 3), this.substring(4))
            }

            // Kotlin's split keeps trailing empty parts. So "en_" becomes ["en", ""] and fails the
            // country length check, while "en__POSIX" keeps an empty middle part.
            val ss = this.split("_".toRegex()).toTypedArray()

            // The number of underscores picks the form: none for language only, one for language
            // and country, two for a variant. More than two matches no branch and reaches the
            // final throw.
            when (ss.size - 1) {
                0 -> {
                    // The language must be two or three lowercase letters: "en" and "deu" pass,
                    // while "EN" and "english" fail.
                    if (StringUtils.isAllLowerCase(this) && (len == 2 || len == 3)) {
                        return Locale(this)
                    } else {
                        throw IllegalArgumentException(errorMessage(this))
                    }
                }

                // For example, "pt_BR" gives Locale("pt", "BR"), while "pt_br" fails the uppercase
                // check.
                1 -> if (StringUtils.isAllLowerCase(ss[0]) &&
                        (ss[0].length == 2 || ss[0].length == 3) &&
                        ss[1].length == 2 &&
                        StringUtils.isAllUpperCase(ss[1])
                ) {
                    return Locale((ss[0]), ss[1])
                } else {
                    throw IllegalArgumentException(errorMessage(this))
                }

                // A variant needs a non-empty last part, but the country may be empty, so
                // "en__POSIX" is accepted with no country.
                2 -> if (StringUtils.isAllLowerCase(ss[0]) &&
                        (ss[0].length == 2 || ss[0].length == 3) &&
                        (ss[1].isEmpty() || ss[1].length == 2 && StringUtils.isAllUpperCase(ss[1])) &&
                        ss[2].isNotEmpty()
                ) {
                    return Locale(ss[0], ss[1], (ss[2]))
                } else {
                    throw IllegalArgumentException(errorMessage(this))
                }
            }
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(errorMessage(this))
        }


        throw IllegalArgumentException(errorMessage(this))
    }


    fun timeZoneToString(timeZone: TimeZone): String = timeZone.id

    fun stringToTimeZone(string: String): TimeZone = try {
        // TimeZone.getTimeZone returns GMT for an unknown ID rather than null, so a bad stored
        // value reads back as GMT, not the default.
        TimeZone.getTimeZone(string) ?: TimeZone.getDefault()
    } catch (e: IllegalArgumentException) {
        TimeZone.getDefault()
    }

    fun discoveryContentTypeToString(discoveryContentType: DiscoveryContentKind): String {
        return discoveryContentType.name
    }

    fun stringToDiscoveryContentType(string: String): DiscoveryContentKind {
        // Unknown names fall back to RESTAURANT, so renaming a constant changes how already-stored
        // rows read back.
        return DiscoveryContentKind.values().firstOrNull { it.name == string } ?: DiscoveryContentKind.RESTAURANT
    }

    /**
     * This has the same name as the DiscoveryContentKind converter and is resolved by parameter
     * type.
     */
    fun discoveryContentTypeToString(discoveryDisplayType: DiscoveryDisplayKind): String {
        return discoveryDisplayType.name
    }

    fun stringToDiscoveryDisplayType(string: String): DiscoveryDisplayKind {
        // Unknown names fall back to LIST.
        return DiscoveryDisplayKind.values().firstOrNull { it.name == string } ?: DiscoveryDisplayKind.LIST
    }

    fun discoveryCategoryToString(discoveryCategory: DiscoveryCategory): String {
        return discoveryCategory.name
    }

    fun stringToDiscoveryCategory(string: String): DiscoveryCategory {
        // Unknown names fall back to HOME.
        return DiscoveryCategory.values().firstOrNull { it.name == string } ?: DiscoveryCategory.HOME
    }
}
