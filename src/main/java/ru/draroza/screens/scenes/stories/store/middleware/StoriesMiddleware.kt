/*
 * Loads the story for the current user when an Init action arrives and turns each result from the
 * repository stream into a content action, pushing one-off events to the view on the way. The user
 * id comes from the latest state, so an Init that arrives before any state was emitted is dropped
 * by withLatestFrom, and a new Init cancels the fetch that is still running through switchMap.
 */
package ru.draroza.screens.scenes.stories.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.stories.StoriesRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState

class StoriesMiddleware(
    private val repository: StoriesRepository,
) : BaseMiddleware<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation>() {

    override fun bind(
        states: Observable<StoriesState>,
        actions: Observable<StoriesAction>,
        events: Consumer<StoriesEvent>,
        navigationCommands: Consumer<StoriesNavigation>,
    ): Observable<StoriesAction> {
        // Фетчим сториз
        return actions.ofType(StoriesAction.Init::class.java).withLatestFrom(states).switchMap { (_, state) ->
            repository.fetchStory(state.userId).switchMap { res ->
                when (res) {
                    is ReactiveData.Actual -> {
                        // Every Actual emission, not only the first, sends StoriesLoaded with the
                        // number of content items before the Succeed action is emitted.
                        events.accept(StoriesEvent.StoriesLoaded(res.data.story.contents.size))
                        Observable.just(StoriesAction.Content.Succeed(res.data.story))
                    }

                    is ReactiveData.Unavailable -> {
                        // The error message reaches the view only as an event; the state learns of
                        // the failure only through Failed.
                        events.accept(StoriesEvent.ShowError(res.error.message))
                        Observable.just(StoriesAction.Content.Failed)
                    }

                    is ReactiveData.Loading -> Observable.just(StoriesAction.Content.Loading)
                }
            }
        }
    }
}
