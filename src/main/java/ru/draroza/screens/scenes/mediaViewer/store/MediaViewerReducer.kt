/*
 * Turns each MediaViewerAction into a new MediaViewerState that tracks the current page, the
 * loading status in active and the bitmaps per image url. Download results come back as the
 * success and error actions below.
 */
package ru.draroza.screens.scenes.mediaViewer.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

class MediaViewerReducer : Reducer<MediaViewerState, MediaViewerAction> {

    /**
     * Any action not matched here falls to else and gets the same state instance back.
     */
    override fun reduce(action: MediaViewerAction, state: MediaViewerState): MediaViewerState =
        when (action) {
            is MediaViewerAction.Init -> {
                // Throws NoSuchElementException when no item has isTarget set, and so also for an
                // empty list.
                val target = state.mediaList.first { it.isTarget }
                val initialIndex = state.mediaList.indexOf(target)

                // An all-video list needs no bitmap, so it starts as Success; any image keeps it
                // InProgress. For example, [Video, Image(target)] gives currentPage 1 and
                // InProgress.
                state.copy(
                    active = if (state.mediaList.all { it is MediaViewerItem.Video })
                        ActiveState.Success else ActiveState.InProgress,
                    currentPage = initialIndex
                )
            }
            is MediaViewerAction.OnDownloadClick -> {
                // Indexes with currentPage unchecked, so a page set out of range by OnPageChange
                // throws here. Only an image page switches to progress.
                when(state.mediaList[state.currentPage]) {
                    is MediaViewerItem.Video -> state
                    is MediaViewerItem.Image -> state.copy(
                        active = ActiveState.InProgress
                    )
                }
            }
            is MediaViewerAction.ImageDownloadingSuccess -> {
                state.copy(
                    active = ActiveState.Success
                )
            }
            is MediaViewerAction.ImageDownloadingError,
            MediaViewerAction.OnBitmapCreationError -> {
                // Download failures and bitmap failures both end in the same Error state.
                state.copy(
                    active = ActiveState.Error
                )
            }
            is MediaViewerAction.OnPageChange -> {
                state.copy(
                    currentPage = action.page
                )
            }
            is MediaViewerAction.OnBitmapCreated -> {
                // A new map, keyed by the image url, so the previous state's imagesList is left
                // untouched and a page finds its own bitmap whatever the load order.
                state.copy(
                    active = ActiveState.Success,
                    imagesList = state.imagesList + (action.url to action.bitmap)
                )
            }
            else -> state
        }
}
