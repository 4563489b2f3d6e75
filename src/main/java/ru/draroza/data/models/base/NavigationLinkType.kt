/*
 * Maps each navigation link kind to its string value; LOCATION uses location_link, while the
 * others match their lowercase names.
 */
package ru.draroza.data.models.base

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
