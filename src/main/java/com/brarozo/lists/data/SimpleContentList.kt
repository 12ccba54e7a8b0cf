/*
 * Declares the summary fields of a list; because it is Parcelable, it can travel in a Bundle or an
 * Intent.
 */
package com.brarozo.lists.data

import android.os.Parcelable

/**
 * What a content list shows before its items are loaded.
 */
interface SimpleContentList : Parcelable {
    val id: String
    val type: ListType
    val name: String
    val description: String
    val imageUrl: String
}
