/*
 * Turns a finish click into a call to the repository's finish for the current event id, and maps
 * each ReactiveData emission of that call to a FinishProgress action. Each click is paired with
 * the latest state, so the id comes from the state at click time; withLatestFrom drops a click
 * that arrives before any state has been emitted. A failure also pushes a ShowError event before
 * the Failed action. The Succeed action is what the navigation middleware turns into a Back
 * command.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

class TestContentFinishMiddleware(val repository: TestContentRepository) :
    BaseMiddleware<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation>() {

    override fun bind(
        states: Observable<TestContentState>,
        actions: Observable<TestContentAction>,
        events: Consumer<TestContentEvent>,
        navigationCommands: Consumer<TestContentNavigation>
    ): Observable<TestContentAction> {
        // switchMap disposes the previous finish stream when a new click arrives, so only the
        // newest request's progress actions reach the store.
        return actions.ofType<TestContentAction.OnFinishClick>()
            .withLatestFrom(states)
            .switchMap { pair ->
                val state = pair.second
                repository.finish(
                    state.eventId
                ).switchMap {
                    // Each emission becomes one action; for example, an emission of Loading
                    // followed by Actual yields FinishProgress.Loading and then
                    // FinishProgress.Succeed.
                    return@switchMap when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(TestContentAction.FinishProgress.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            // The message goes to the events consumer as a side effect, while the
                            // returned Failed action is what updates the state.
                            events.accept(TestContentEvent.ShowError(it.error.message))
                            Observable.just(TestContentAction.FinishProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            Observable.just(TestContentAction.FinishProgress.Succeed)
                        }
                    }
                }
            }
    }
}
