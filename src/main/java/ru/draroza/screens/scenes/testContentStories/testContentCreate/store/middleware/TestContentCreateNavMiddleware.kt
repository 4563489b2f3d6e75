/*
 * Turns a back click or a successful creation into one Back navigation command. Both triggers are
 * merged and handled the same way, so leaving the screen after a successful upload uses the same
 * path as pressing back. The returned stream never emits actions, because this middleware acts
 * only through navigationCommands.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateNavMiddleware : BaseMiddleware<TestContentCreateState, TestContentCreateAction, TestContentCreateEvent, TestContentCreateNavigation>() {

    override fun bind(
            states: Observable<TestContentCreateState>,
            actions: Observable<TestContentCreateAction>,
            events: Consumer<TestContentCreateEvent>,
            navigationCommands: Consumer<TestContentCreateNavigation>
    ): Observable<TestContentCreateAction> {
        return Observable.merge(
                actions.ofType(TestContentCreateAction.OnBackClick::class.java),
                actions.ofType(TestContentCreateAction.CreationProgress.Succeed::class.java)
        ).switchMap {
            navigationCommands.accept(TestContentCreateNavigation.Back)
            Observable.never<TestContentCreateAction>()
        }
    }
}
