/*
 * Koin definitions for the media viewer store and its middlewares. Every entry is a factory, so
 * each lookup builds fresh instances and no store shares its middlewares.
 */
package ru.draroza.screens.scenes.mediaViewer.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerImageDownloadMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerMediaDownloadMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.middleware.MediaViewerMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

object MediaViewerStoreModule {

    val module = module {

        factory<MediaViewerImageDownloadMiddleware> {
            MediaViewerImageDownloadMiddleware(
                get()
            )
        }

        factory<MediaViewerMediaDownloadMiddleware> {
            MediaViewerMediaDownloadMiddleware(
                get()
            )
        }

        factory<MediaViewerMiddleware> {
            MediaViewerMiddleware()
        }

        // The state is a Koin parameter. The four get() calls follow constructor order, and
        // resolving fails unless a SchedulersProvider definition is loaded.
        factory { (state: MediaViewerState) ->
            MediaViewerStore(get(), get(), get(), get(), state)
        }
    }
}
