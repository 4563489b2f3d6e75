package ru.draroza.data.models.address

import com.google.gson.annotations.SerializedName

/**
 * Запрос редактирования адреса
 *
 * Запрос редактирования адреса
 *
 * @param address новый адрес для установки пользователю
 */
data class AddressEditRequest(
   @SerializedName("address") val address: String
)
