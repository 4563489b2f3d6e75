package ru.draroza.data.models.address

import com.google.gson.annotations.SerializedName

/**
 * Адрес
 *
 * Базовый класс адреса
 *
 * @param value адрес
 * @param fullAddress адрес без усечения
 */
data class Address(
    val value: String,
    @SerializedName("unrestricted_value")  val fullAddress: String
)
