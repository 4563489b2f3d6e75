package ru.draroza.data.models.address

/**
 * Запрос поиска адреса
 *
 * Запрос поиска адреса
 *
 * @param query запрос поиска адреса
 * @param cityForEvent признак поиска адреса для размещения события
 */
data class SearchAddressesRequest(
    val query: String,
    val cityForEvent: Boolean?
) {
    companion object {
        /**
         * cityForEvent defaults to null, so callers that omit it leave the flag unset rather than
         * false.
         */
        fun create(query: String, cityForEvent: Boolean? = null) =
            SearchAddressesRequest(query = query, cityForEvent = cityForEvent)
    }
}
