/*
 * Loads competitions page by page and turns each loading stage into a CompetitionsProcess action.
 * A CurrentUserId or OnBottomReached action, paired with the latest state, starts a fetch of the
 * state's nextPage. A Success emitted here is what both CompetitionRequestsMiddleware and
 * CompetitionsActivityMiddleware wait for. A failure sends a ShowError event and then Failed.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

class CompetitionsMiddleware(
    private val repository: CompetitionsRepository
) : BaseMiddleware<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>() {

    override fun bind(
        states: Observable<CompetitionsState>,
        actions: Observable<CompetitionsAction>,
        events: Consumer<CompetitionsEvent>,
        navigationCommands: Consumer<CompetitionsNavigation>
    ): Observable<CompetitionsAction> {
        // withLatestFrom below drops any trigger that arrives before states has emitted, so a
        // CurrentUserId sent before the first state starts no load.
        return Observable.merge(
            actions.ofType<CompetitionsAction.CurrentUserId>(),
            actions.ofType<CompetitionsAction.OnBottomReached>()
        )
            .withLatestFrom(states)
            // Repeated bottom-reached signals for a page that is still being loaded are dropped
            .distinctUntilChanged { previous, current ->
                val isBottomReached = current.first is CompetitionsAction.OnBottomReached
                // The comparator returns true, meaning drop, only for a bottom-reached signal
                // whose state has the same nextPage as the item just before it, while a
                // CurrentUserId always passes. With nextPage 2, a second OnBottomReached that
                // still sees 2 is dropped, but one that comes after the state moves to 3 starts a
                // new fetch.
                if (isBottomReached) previous.second.nextPage == current.second.nextPage else false
            }
            .switchMap {

                val state = it.second

                // The page number comes from the state snapshot taken with the trigger, and
                // switchMap cancels an earlier fetch that is still running when a new trigger
                // passes the filter.
                val request = CompetitionsRequest.create(state.nextPage)
                repository.fetch(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(CompetitionsAction.CompetitionsProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect before Failed is
                                // emitted.
                                events.accept(CompetitionsEvent.ShowError(it.error.message))
                                Observable.just(CompetitionsAction.CompetitionsProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The whole response is passed on in Success, and the other two
                                // middlewares read its data list.
                                val data = it.data
                                Observable.just(CompetitionsAction.CompetitionsProcess.Success(data))
                            }
                        }
                    }
            }
    }
}
