/*
 * Finds the enum entry whose value equals the string, or UNKNOWN when none does.
 */
package com.brarozo.core.factories

internal object SourceListNameParser {

    fun fromValue(value: String) : SourceListName {
        SourceListName.values().forEach { sourceName ->
            if (sourceName.value == value) {
                return sourceName
            }
        }

        return SourceListName.UNKNOWN
    }

}
