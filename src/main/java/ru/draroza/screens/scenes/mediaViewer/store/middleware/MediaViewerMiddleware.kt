/*
 * Handles the media viewer actions that only cause side effects: opening on the chosen item, going
 * back, and reporting a bitmap that could not be created. Three action streams are merged. Each
 * answers with a UI event or a navigation command and then Observable.never, so nothing is fed
 * back into the store.
 */
package ru.draroza.screens.scenes.mediaViewer.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

class MediaViewerMiddleware :
    BaseMiddleware<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation>() {
    override fun bind(
        states: Observable<MediaViewerState>,
        actions: Observable<MediaViewerAction>,
        events: Consumer<MediaViewerEvent>,
        navigationCommands: Consumer<MediaViewerNavigation>
    ): Observable<out MediaViewerAction> {
        return Observable.merge(
            actions.ofType(MediaViewerAction.Init::class.java)
                .withLatestFrom(states)
                .switchMap {
                    // At least one item in mediaList must have isTarget set, otherwise first
                    // throws NoSuchElementException. When several items are marked, the earliest
                    // one is shown.
                    val mediaToShow = it.second.mediaList.first {
                        it.isTarget
                    }
                    val mediaToShowIndex = it.second.mediaList.indexOf(mediaToShow)
                    events.accept(MediaViewerEvent.SlideToPage(mediaToShowIndex))
                    return@switchMap Observable.never<MediaViewerAction>()
                },
                actions.ofType(MediaViewerAction.OnBackClick::class.java)
                    .switchMap {
                        navigationCommands.accept(MediaViewerNavigation.Back)
                        Observable.never<MediaViewerAction>()
                    },
            actions.ofType(MediaViewerAction.OnBitmapCreationError::class.java)
                .switchMap {
                    // A bitmap that fails to be created is reported with the same error event as a
                    // failed image save.
                    events.accept(MediaViewerEvent.ShowImageDownloadError)
                    Observable.never<MediaViewerAction>()
                })
    }
}
