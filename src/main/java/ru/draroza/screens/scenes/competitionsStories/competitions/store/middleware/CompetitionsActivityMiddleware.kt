/*
 * Fetches activity for the opponents in each newly loaded page of competitions and reports it as
 * CompetitionActivityProcess actions. Each CompetitionsProcess.Success is paired with the latest
 * state to read the current user's id. The opponents' user ids are then collected and sent in one
 * request, and the repository's stages become Loading, Failed or Success. A failure also sends a
 * ShowError event.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

class CompetitionsActivityMiddleware(
    private val repository: ActivityRepository
) : BaseMiddleware<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>() {

    override fun bind(
        states: Observable<CompetitionsState>,
        actions: Observable<CompetitionsAction>,
        events: Consumer<CompetitionsEvent>,
        navigationCommands: Consumer<CompetitionsNavigation>
    ): Observable<CompetitionsAction> {
        // withLatestFrom drops a Success that arrives before states has emitted anything, and
        // switchMap cancels the activity fetch for an older page when a newer page succeeds.
        return actions.ofType<CompetitionsAction.CompetitionsProcess.Success>()
            .withLatestFrom(states)
            .switchMap {

                val (success, state) = it

                // An empty page skips the network call and reports an empty activity list at once,
                // so a request with no ids is never sent from here.
                if (success.data.data.isEmpty())
                    return@switchMap Observable.just(CompetitionsAction.CompetitionActivityProcess.Success(emptyList()))

                val userId = state.currentUserId
                // Competitions where getMyOpponent returns null, or whose opponent's userId is
                // null, add no id: for three competitions where one lacks an opponent, the request
                // holds two ids.
                val opponentIds = success.data.data.mapNotNull {
                    it.getMyOpponent(userId)?.userId
                }
                val request = UserActivityRequest.create(opponentIds)

                repository.fetchUserActivity(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(CompetitionsAction.CompetitionActivityProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error message goes to the event consumer before Failed is
                                // emitted.
                                events.accept(CompetitionsEvent.ShowError(it.error.message))
                                Observable.just(CompetitionsAction.CompetitionActivityProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Only the activity list from the response is kept.
                                val data = it.data.activity
                                Observable.just(CompetitionsAction.CompetitionActivityProcess.Success(data))
                            }
                        }
                    }
            }
    }
}
