/*
 * Holds a latitude/longitude pair whose text form is meant for building requests.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import ru.draroza.data.network.core.LOCALE_RU

data class Coordinates(
    val latitude: Double,
    val longitude: Double
){
    /**
     * Longitude comes first, with six decimals and any decimal comma replaced by a dot, e.g.
     * latitude 55.75, longitude 37.6 gives "37.600000,55.750000".
     */
    override fun toString(): String {
        return  "${FORMAT.format(LOCALE_RU, longitude).replace(",", ".")}," +
                "${FORMAT.format(LOCALE_RU, latitude).replace(",", ".")}"
    }
    companion object{
        private const val FORMAT = "%.6f"
    }
}
