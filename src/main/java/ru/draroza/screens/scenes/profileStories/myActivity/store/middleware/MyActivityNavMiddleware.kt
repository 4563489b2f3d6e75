/*
 * Turns back clicks and activity-norm button clicks into navigation commands and gives no actions
 * back to the store. Each matching action sends its command through navigationCommands inside
 * doOnNext. The merged stream is then switched to Observable.never, so the returned observable
 * only keeps the side effects running while it is subscribed.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityNavMiddleware : BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        return Observable
                .merge(
                        actions
                                .ofType<MyActivityAction.OnBackClick>()
                                .doOnNext { navigationCommands.accept(MyActivityNavigation.Back) },
                        actions
                                .ofType<MyActivityAction.OnActivityNormButtonClick>()
                                .doOnNext { navigationCommands.accept(MyActivityNavigation.NavToActivityNorm) }
                )
                .switchMap { Observable.never<MyActivityAction>() }
    }
}
