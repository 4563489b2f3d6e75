/*
 * Two project visibility kinds, each carrying its string form in value.
 */
package ru.draroza.data.models.project

enum class ProjectType(val value: String) {
    PUBLIC("PUBLIC"),
    PRIVATE("PRIVATE")
}
