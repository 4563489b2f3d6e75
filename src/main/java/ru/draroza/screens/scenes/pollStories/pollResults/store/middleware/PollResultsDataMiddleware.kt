/*
 * Loads the current poll once the event has loaded successfully. It reacts to the
 * EventProgress.Succeed action that PollResultsEventMiddleware emits, reads the poll stored as
 * JSON in preferences, parses it with Gson and feeds it back as a CurrentPoll action. So the poll
 * reaches the state only after the event fetch succeeds.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.middleware

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.events.Poll
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsDataMiddleware(private val preferences: PreferencesProvider) : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {

    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> =
        actions
            .ofType(PollResultsAction.EventProgress.Succeed::class.java)
            .switchMap {
                // The preference is read again on every successful event load, so it picks up the
                // value stored at that moment.
                val currentPollJson = preferences.getCurrentPoll()
                // If Gson yields null, the !! throws and the error surfaces on the returned
                // stream.
                val currentPoll = Gson().fromJson(currentPollJson, Poll::class.java)!!
                Observable.just(PollResultsAction.CurrentPoll(currentPoll))
            }
}
