/*
 * Turns navigation triggers into a Back command and feeds no actions back to the store. Both a
 * back click and a successful finish, emitted by the finish middleware, lead to the same command.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

class TestContentNavMiddleware :
    BaseMiddleware<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation>() {

    override fun bind(
        states: Observable<TestContentState>,
        actions: Observable<TestContentAction>,
        events: Consumer<TestContentEvent>,
        navigationCommands: Consumer<TestContentNavigation>
    ): Observable<TestContentAction> {
        return Observable.merge(
            actions.ofType<TestContentAction.OnBackClick>(),
            actions.ofType<TestContentAction.FinishProgress.Succeed>()
            )
            .switchMap {
                navigationCommands.accept(TestContentNavigation.Back)
                // never keeps each inner stream open without emitting anything, so the returned
                // Observable yields no actions; the next trigger replaces it through switchMap.
                Observable.never()
            }
    }
}
