/*
 * Immutable viewer state: the media list, activity status, current page and bitmaps keyed by url,
 * starting in progress on page zero.
 */
package ru.draroza.screens.scenes.mediaViewer.store.state

import android.graphics.Bitmap

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

data class MediaViewerState(
    val mediaList: List<MediaViewerItem>,
    val active: ActiveState = ActiveState.InProgress,
    val currentPage: Int = 0,
    val imagesList: Map<String, Bitmap> = emptyMap()
) : State {
    /**
     * A computed getter rather than a stored field, so it always follows active and cannot drift
     * out of sync.
     */
    val isLoading get() = active == ActiveState.InProgress
}
