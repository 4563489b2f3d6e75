/*
 * Pairs each link type with its lowercase string value; only LOCATION differs, using
 * "location_link".
 */
package ru.draroza.data.models.notifications

enum class NavigationLinkType(val value: String) {
    PROJECT("project"),
    EVENT("event"),
    REPORT("report"),
    TASK("task"),
    CHAT("chat"),
    USER("user"),
    NEWS("news"),
    LOCATION("location_link")
}
