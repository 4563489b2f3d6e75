package ru.draroza.data.models.address

import ru.draroza.data.models.errors.ApiError

/**
 * Список адресов
 *
 * Ответ на запрос списка адресов
 */
data class AddressList(
   val addresses: List<Address>
) : ApiError()
