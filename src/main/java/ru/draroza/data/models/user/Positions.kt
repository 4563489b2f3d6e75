/*
 * Holds a user's position entries, parsed from JSON by Gson and keyed by scope (russia, region,
 * city, constituency) and, for events, by scope paired with event kind (general, regional, local
 * office, special).
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that field null; the first four keys match the
 * property names, the rest use their snake_case SerializedName keys.
 */
data class Positions(
    val russia: Position?,
    val city: Position?,
    val region: Position?,
    val constituency: Position?,
    @SerializedName("russia_general_events")
    val russiaGeneralEvents: Position?,
    @SerializedName("region_general_events")
    val regionGeneralEvents: Position?,
    @SerializedName("city_general_events")
    val cityGeneralEvents: Position?,
    @SerializedName("russia_regional_events")
    val russiaRegionalEvents: Position?,
    @SerializedName("region_regional_events")
    val regionRegionalEvents: Position?,
    @SerializedName("city_regional_events")
    val cityRegionalEvents: Position?,
    @SerializedName("russia_local_office_events")
    val russiaLocalOfficeEvents: Position?,
    @SerializedName("region_local_office_events")
    val regionLocalOfficeEvents: Position?,
    @SerializedName("city_local_office_events")
    val cityLocalOfficeEvents: Position?,
    @SerializedName("russia_special_events")
    val russiaSpecialEvents: Position?,
    @SerializedName("region_special_events")
    val regionSpecialEvents: Position?,
    @SerializedName("city_special_events")
    val citySpecialEvents: Position?,
)
