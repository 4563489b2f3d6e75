/*
 * Kinds a Media item can hold; Media defaults to PHOTO.
 */
package ru.draroza.data.models.media

enum class MediaType {
    PHOTO,
    VIDEO,
    DOC,
    AUDIO
}
