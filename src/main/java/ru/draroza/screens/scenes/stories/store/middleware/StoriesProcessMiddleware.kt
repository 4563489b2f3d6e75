/*
 * Moves the current story index one step forward or back when Next or Previous arrives, reading
 * the index from the latest state. For a valid step it first sends a ScrollTo event to the view
 * and then emits CurrentStory with the new index. At either end nothing is emitted.
 */
package ru.draroza.screens.scenes.stories.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState

class StoriesProcessMiddleware
    : BaseMiddleware<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation>() {

    override fun bind(
        states: Observable<StoriesState>,
        actions: Observable<StoriesAction>,
        events: Consumer<StoriesEvent>,
        navigationCommands: Consumer<StoriesNavigation>,
    ): Observable<StoriesAction> {
        return Observable.merge(
            // Двигаемся вперед
            actions.ofType(StoriesAction.Next::class.java).withLatestFrom(states).switchMap { (_, state) ->
                val newIndex = state.storyIndex + 1
                // Forward stops at the last story: with storyIndex 2 and three stories, newIndex 3
                // fails the check and no scroll or action follows.
                if (newIndex < state.stories.size) {
                    events.accept(StoriesEvent.ScrollTo(newIndex))
                    Observable.just(StoriesAction.CurrentStory(newIndex))
                } else {
                    Observable.never()
                }
            },

            // Двигаемся назад
            actions.ofType(StoriesAction.Previous::class.java).withLatestFrom(states).switchMap { (_, state) ->
                val newIndex = state.storyIndex - 1
                // Backward stops at the first story, so index 0 never produces -1.
                if (state.storyIndex > 0) {
                    events.accept(StoriesEvent.ScrollTo(newIndex))
                    Observable.just(StoriesAction.CurrentStory(newIndex))
                } else {
                    Observable.never()
                }
            }
        )
    }
}
