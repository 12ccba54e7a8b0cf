/*
 * Holds one content list and serves as both its summary and its loaded form. type and items read
 * straight from contentKind and content, from() builds a list out of any summary, and withItems()
 * adds loaded items.
 */
package com.brarozo.lists.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A content list; parcelled without its items, which are loaded again where it is opened.
 */
data class ContentList(
    override val id: String,
    override val name: String,
    override val imageUrl: String,
    override val description: String,
    val position: Int,
    val contentKind: ListType,
    val content: List<ContentListItem>
) : SimpleContentList, DetailedContentList {

    override val type: ListType
        get() = contentKind

    override val items: List<ContentListItem>
        get() = content

    fun withItems(items: List<ContentListItem>): DetailedContentList = copy(content = items)

    /**
     * The field order here must match the reads in createFromParcel: four strings, then the
     * position, then the enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(position)
        parcel.writeString(contentKind.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmStatic
        fun from(list: SimpleContentList) =
            ContentList(list.id, list.name, list.imageUrl, list.description, 0, list.type, emptyList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentList> {
            // ListType.valueOf throws IllegalArgumentException if the stored name is not an enum
            // constant.
            override fun createFromParcel(parcel: Parcel) = ContentList(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), ListType.valueOf(parcel.readString()!!), emptyList()
            )

            override fun newArray(size: Int) = arrayOfNulls<ContentList>(size)
        }
    }
}
