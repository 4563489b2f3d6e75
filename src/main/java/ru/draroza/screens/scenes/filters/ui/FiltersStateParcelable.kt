/*
 * Holds the filters screen state so it can be written into an Android Parcel and rebuilt from it.
 * writeToParcel flattens both filter maps as a count followed, per group, by the group's enum
 * name, its element count and the element enum names. It then writes the search filters as
 * parcelables and the multiselect flag as an int. CREATOR.createFromParcel reads the same fields
 * in the same order, so any change to one method must be mirrored in the other.
 */
package ru.draroza.screens.scenes.filters.ui

import android.os.Parcel
import android.os.Parcelable

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement

/**
 * Контейнер состояния экрана "Фильтры"
 */
data class FiltersStateParcelable(
    val availableFilters: Map<FilterGroup, List<FilterElementType>>,
    val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
    val searchFilters: List<SearchFilterElement>,
    val isMultiselect: Boolean
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Записываем мапу всех доступных фильтров типа <FilterGroup, List<FilterElementType>>
            writeInt(availableFilters.size)
            // For example, a map {A=[X, Y]} is written as the values 1, "A", 2, "X", "Y".
            availableFilters.forEach { item ->
                writeString(item.key.name)
                writeInt(item.value.size)
                item.value.forEach { writeString(it.name) }
            }
            // Записываем мапу выбранных фильтров типа <FilterGroup, List<FilterElementType>>
            writeInt(selectedFilters.size)
            selectedFilters.forEach { item ->
                writeString(item.key.name)
                writeInt(item.value.size)
                item.value.forEach { writeString(it.name) }
            }
            // Записываем список выбранных поисковых фильтров типа List<SearchFilterElement>
            writeInt(searchFilters.size)
            // writeParcelable also stores each element's class name, which lets readParcelable
            // rebuild it with the class loader on the reading side.
            searchFilters.forEach { item ->
                writeParcelable(item, flags)
            }
            // Записываем разрешен ли множественный выбор или нет
            writeInt(if (isMultiselect) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FiltersStateParcelable> {
        override fun createFromParcel(parcel: Parcel): FiltersStateParcelable {
            return with(parcel) {
                val availableFilters = mutableMapOf<FilterGroup, List<FilterElementType>>()
                // Считывание Map типа <FilterGroup, List<FilterElementType>>
                repeat(readInt()) {
                    // Groups and elements are restored with valueOf from their stored names. A
                    // name that is not a current enum constant throws IllegalArgumentException,
                    // and a null string fails on !!.
                    availableFilters[FilterGroup.valueOf(readString()!!)] = mutableListOf<FilterElementType>().apply {
                        repeat(readInt()) {
                            add(
                                FilterElementType.valueOf(readString()!!)
                            )
                        }
                    }
                }

                val selectedFilters = mutableMapOf<FilterGroup, List<FilterElementType>>()
                // Считывание Map типа <FilterGroup, List<FilterElementType>>
                repeat(readInt()) {
                    selectedFilters[FilterGroup.valueOf(readString()!!)] = mutableListOf<FilterElementType>().apply {
                        repeat(readInt()) {
                            add(
                                FilterElementType.valueOf(readString()!!)
                            )
                        }
                    }
                }

                val searchFilters = mutableListOf<SearchFilterElement>()
                // Считывание List типа searchFilters
                repeat(readInt()) {
                    // This class's class loader is used to resolve the stored element class, and a
                    // null element makes the restore fail on !!.
                    searchFilters.add(
                        readParcelable(FiltersStateParcelable::class.java.classLoader)!!
                    )
                }

                // Считывание от чего зависит множественный выбор или нет
                val isMultiselect = readInt() != 0

                // The mutable collections built above are handed over as read-only Map and List
                // types.
                FiltersStateParcelable(
                    availableFilters = availableFilters,
                    selectedFilters = selectedFilters,
                    searchFilters = searchFilters,
                    isMultiselect = isMultiselect
                )
            }
        }

        override fun newArray(size: Int): Array<FiltersStateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
