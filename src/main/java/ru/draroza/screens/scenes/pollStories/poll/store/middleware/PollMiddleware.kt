/*
 * On each Init action, reads the stored current poll as JSON from preferences, parses it with Gson
 * into a Poll and emits it as a CurrentPoll action. It does not read state or use the event or
 * navigation consumers.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.middleware

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.models.events.Poll
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

class PollMiddleware(
    private val preferences: PreferencesProvider
) :
    BaseMiddleware<PollState, PollAction, PollEvent, PollNavigation>() {
    override fun bind(
        states: Observable<PollState>,
        actions: Observable<PollAction>,
        events: Consumer<PollEvent>,
        navigationCommands: Consumer<PollNavigation>
    ): Observable<PollAction> =
        actions
            .ofType<PollAction.Init>()
            .switchMap {
                // The !! throws a NullPointerException when Gson returns null, which it does for
                // null input. Malformed JSON makes Gson throw instead, so Init expects a poll to
                // be stored already.
                Observable.just(
                    PollAction.CurrentPoll(
                        Gson().fromJson(
                            preferences.getCurrentPoll(),
                            Poll::class.java
                        )!!
                    ) as PollAction
                )
            }

}
