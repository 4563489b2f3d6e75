/*
 * Wraps the media list in a Parcelable for fragment arguments and converts between it and
 * MediaViewerState, carrying only mediaList in both directions.
 */
package ru.draroza.screens.scenes.mediaViewer.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

@Parcelize
internal data class MediaViewerStateParcelable(
    val mediaList: List<MediaViewerItem>
) : Parcelable

internal fun MediaViewerStateParcelable.toState() = MediaViewerState(mediaList)

internal fun MediaViewerState.toParcelable() = MediaViewerStateParcelable(mediaList = mediaList)
