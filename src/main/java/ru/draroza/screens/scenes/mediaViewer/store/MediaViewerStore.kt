/*
 * Assembles the media viewer store: the base Store gets a MediaViewerReducer, the three media
 * viewer middlewares and a starting state. The class only wires these parts together and adds no
 * behaviour of its own.
 */
package ru.draroza.screens.scenes.mediaViewer.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerImageDownloadMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerMediaDownloadMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

/**
 * Each store builds its own reducer, and the caller supplies initialState. setOf iterates the
 * middlewares in the order listed.
 */
class MediaViewerStore(
    mediaViewerMediaDownloadMiddleware: MediaViewerMediaDownloadMiddleware,
    mediaViewerImageDownloadMiddleware: MediaViewerImageDownloadMiddleware,
    mediaViewerMiddleware: MediaViewerMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: MediaViewerState,
) : Store<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation>(
    schedulersProvider,
    MediaViewerReducer(),
    setOf(mediaViewerMediaDownloadMiddleware, mediaViewerImageDownloadMiddleware, mediaViewerMiddleware),
    initialState
)
