/*
 * Fetches stories on Init or OnRefresh and turns each state of the repository stream into a
 * StoriesProcess action for the store. When stories are unavailable, it also sends an error event
 * to the UI. It reacts to the same two actions as HomeRatingMiddleware but reports its own
 * StoriesProcess progress.
 */
package ru.draroza.screens.scenes.home.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.stories.StoriesRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

class StoriesMiddleware(
    private val repository: StoriesRepository
) : BaseMiddleware<HomeState, HomeAction, HomeEvent, HomeNavigation>() {
    override fun bind(
        states: Observable<HomeState>,
        actions: Observable<HomeAction>,
        events: Consumer<HomeEvent>,
        navigationCommands: Consumer<HomeNavigation>
    ): Observable<HomeAction> {
        // Merge order does not matter here; switchMap drops a fetch still in progress when a newer
        // refresh or init comes in, so an older story list is not emitted after a refresh.
        return Observable.merge(actions.ofType(HomeAction.OnRefresh::class.java),
            actions.ofType(HomeAction.Init::class.java))
            .switchMap {
                repository.fetchStories()
                    .switchMap { result ->
                        when (result) {
                            is ReactiveData.Actual -> {
                                // Branches are cast to HomeAction so every arm of the when shares
                                // one Observable type; the stories list is passed straight into
                                // Succeed.
                                Observable.just(
                                    HomeAction.StoriesProcess.Succeed(result.data.stories)
                                        as HomeAction)
                            }
                            is ReactiveData.Loading -> {
                                Observable.just(
                                    HomeAction.StoriesProcess.Loading as HomeAction
                                )
                            }
                            is ReactiveData.Unavailable -> {
                                // The error message goes out as an event first, then Failed
                                // updates the state, both from the same Unavailable result.
                                events.accept(HomeEvent.ShowError(result.error.message))
                                Observable.just(
                                    HomeAction.StoriesProcess.Failed as HomeAction)
                            }
                        }
                    }
            }
    }

}
