/*
 * Handles the screen's navigation clicks as side effects and emits no actions of its own. Back
 * clicks send Back, and event or join clicks send NavToEventDetails with the clicked id. The work
 * happens in doOnNext, and each item then maps to Observable.never.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

class SimilarEventsNavMiddleware() :
        BaseMiddleware<SimilarEventsState, SimilarEventsAction,
                SimilarEventsEvent, SimilarEventsNavigation>() {

    override fun bind(states: Observable<SimilarEventsState>,
                      actions: Observable<SimilarEventsAction>,
                      events: Consumer<SimilarEventsEvent>,
                      navigationCommands: Consumer<SimilarEventsNavigation>): Observable<SimilarEventsAction> {

        // The doOnNext side effects only run while the merged stream is subscribed. The trailing
        // switchMap to never keeps the returned stream open but silent, so no actions go back to
        // the store.
        return Observable.merge(
                actions.ofType(SimilarEventsAction.OnBackButtonClick::class.java).doOnNext {
                    navigationCommands.accept(SimilarEventsNavigation.Back)
                },
                Observable.merge(
                        actions.ofType(SimilarEventsAction.OnEventClick::class.java),
                        actions.ofType(SimilarEventsAction.OnEventJoinClick::class.java)
                ).doOnNext {

                    // Both click types carry an id, and a click on the join button opens the same
                    // details screen as a click on the event itself.
                    val id = when (it) {
                        is SimilarEventsAction.OnEventClick -> it.id
                        is SimilarEventsAction.OnEventJoinClick -> it.id
                        else -> 0
                    }

                    navigationCommands.accept(SimilarEventsNavigation.NavToEventDetails(id))
                }
        ).switchMap { Observable.never<SimilarEventsAction>() }


    }
}
