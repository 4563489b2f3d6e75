/*
 * Bundles a mailing id with a latitude and longitude, all three held as strings.
 */
package ru.draroza.data.models.push

data class LocationAttachRequest(
    val mailingId: String,
    val lat: String,
    val lon: String
)
