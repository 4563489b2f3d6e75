/*
 * Pairs a numeric id with audio metadata that may be absent.
 */
package ru.draroza.data.models.media

data class AudioData(
    val id: Int,
    val audio: AudioMeta?
)
