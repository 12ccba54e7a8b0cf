/*
 * Keeps two source-list slots in SharedPreferences, current and order, each stored as the enum's
 * string plus an integer position under its own key pair. Reading parses the stored name back
 * through SourceListNameParser.
 */
package com.brarozo.core.factories

import android.content.SharedPreferences

internal class SharedPreferencesTrackingDao(private val sharedPreferences: SharedPreferences)
    : TrackingDao {

    private val currentSourceListNameKey       = "KEY_CURRENT_SOURCE_LIST_NAME"
    private val currentSourceListPositionKey   = "KEY_CURRENT_SOURCE_LIST_POSITION"
    private val currentOrderSourceListNameKey     = "KEY_CURRENT_ORDER_SOURCE_LIST_NAME"
    private val currentOrderSourceListPositionKey = "KEY_CURRENT_ORDER_SOURCE_LIST_POSITION"

    override fun saveSourceList(sourceList: SourceList) {
        // Name and position go in two separate edits, each applied asynchronously, so they are not
        // written as one change.
        sharedPreferences.edit().putString(currentSourceListNameKey, sourceList.source.value).apply()
        sharedPreferences.edit().putInt(currentSourceListPositionKey, sourceList.position).apply()
    }

    override fun getSourceList(): SourceList {
        val sourceName  = sharedPreferences.getString(currentSourceListNameKey, "")!!
        // A position never saved reads as -1, and a stored name that matches no enum value parses
        // to UNKNOWN.
        val position    = sharedPreferences.getInt(currentSourceListPositionKey, -1)
        val source      = SourceListNameParser.fromValue(sourceName)

        return SourceList(source, position)
    }

    override fun saveOrderSourceList(sourceList: SourceList) {
        sharedPreferences.edit().putString(currentOrderSourceListNameKey, sourceList.source.value).apply()
        sharedPreferences.edit().putInt(currentOrderSourceListPositionKey, sourceList.position).apply()
    }
}
