/*
 * On each Init action, reads the current user from ProfileRepository and returns it to the store
 * as a CurrentUser action. There is no state, event or navigation involved; the action is the only
 * output.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityProfileMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        return actions
                .ofType<MyActivityAction.Init>()
                .switchMap {
                    // currentUser is read inside the lambda once per Init, not once when bind
                    // runs, so a repeated Init reads it again.
                    val user = repository.currentUser

                    // The inner stream completes right after its single item, so switchMap has
                    // nothing running to cancel.
                    Observable.just(MyActivityAction.CurrentUser(user))
                }
    }

}
