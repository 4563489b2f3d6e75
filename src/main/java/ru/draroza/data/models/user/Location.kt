/*
 * Gson model of a place with coordinates kept as strings. Because every parameter has a default,
 * Kotlin generates a no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

data class Location(
    val id: Int = 0,
    val title: String? = null,
    val city: String? = null,
    val settlement: String? = null,
    val region: String? = null,
    val district: String? = null,
    val formatted: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null
)
