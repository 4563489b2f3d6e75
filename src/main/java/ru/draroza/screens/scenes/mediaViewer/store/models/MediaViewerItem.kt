/*
 * Sealed parcelable model for one viewer entry, either an image or a video, identified by its url
 * and carrying an isTarget flag.
 */
package ru.draroza.screens.scenes.mediaViewer.store.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MediaViewerItem(
    open val url: String,
    open val isTarget: Boolean,
) : Parcelable {

    /**
     * Each subclass gets its Parcelable implementation generated by Parcelize.
     */
    @Parcelize
    data class Image(
        override val url: String,
        override val isTarget: Boolean,
    ) : MediaViewerItem(url, isTarget)

    @Parcelize
    data class Video(
        override val url: String,
        override val isTarget: Boolean,
    ) : MediaViewerItem(url, isTarget)
}
