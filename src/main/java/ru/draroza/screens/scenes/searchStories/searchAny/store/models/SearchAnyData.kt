/*
 * Holds the search type, result list and query for the any-search screen and carries them through
 * a Parcel by hand. create fills a blank ADDRESS query with a default, and other types keep the
 * query as given. writeToParcel and CREATOR.createFromParcel must use the same order: type name,
 * result count, each result, then query.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.models

import android.os.Parcel
import android.os.Parcelable

import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.data.models.filters.SearchResult

data class SearchAnyData(
    val searchType: SearchFilterElementType,
    val values: List<SearchResult>,
    val query: String,
) : Parcelable {

    companion object {

        private const val DEFAULT_ADDRESS = "Москва"

        fun create(
            searchType: SearchFilterElementType,
            values: List<SearchResult> = emptyList(),
            query: String = "",
        ) : SearchAnyData =
            when(searchType) {
                // For example, create(ADDRESS, query = "  ") sets query to DEFAULT_ADDRESS, while
                // a non-blank query is kept as given.
                SearchFilterElementType.ADDRESS -> SearchAnyData(
                    searchType = searchType,
                    values = values,
                    query = query.ifBlank { DEFAULT_ADDRESS },
                )
                else -> SearchAnyData(
                    searchType = searchType,
                    values = values,
                    query = query,
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchAnyData> = object : Parcelable.Creator<SearchAnyData> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) : SearchAnyData = SearchAnyData(
                searchType = SearchFilterElementType.valueOf(parcel.readString()!!),
                values = List(parcel.readInt()) {
                    // Reads as many results as the count written before them, using this class's
                    // loader to find the SearchResult type.
                    parcel.readParcelable<SearchResult>(SearchAnyData::class.java.classLoader)
                } as List<SearchResult>,
                query = parcel.readString()!!,
            )

            override fun newArray(size: Int) : Array<SearchAnyData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, so valueOf on read throws if that name is no longer in
        // SearchFilterElementType.
        parcel.writeString(searchType.name)
        parcel.writeInt(values.size)
        values.forEach { value ->
            parcel.writeParcelable(value, flags)
        }
        parcel.writeString(query)
    }
}
