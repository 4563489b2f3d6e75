/*
 * Supplies the MyReferer action that tells the store who invited the current user. It merges two
 * sources: an Init action, answered straight from the cached current user, and each signal from
 * the receiver's fetchingTrigger, which first reloads the user through the repository. Both
 * sources emit only when the profile's refererId is non-zero; otherwise they emit nothing.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.models.referer.Referer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.Init
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.MyReferer
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

class AppInviteOwnerMiddleware(
    val repository: ProfileRepository,
    val receiver: ProfileReceiver
) : BaseMiddleware<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>(){

    override fun bind(
        states: Observable<AppInviteState>,
        actions: Observable<AppInviteAction>,
        events: Consumer<AppInviteEvent>,
        navigationCommands: Consumer<AppInviteNavigation>
    ): Observable<AppInviteAction> {
        return Observable.merge(
            actions.ofType(Init::class.java)
                .filter { repository.currentUser.profile.refererId != 0 }
                .switchMap {
                    val referer = Referer.getFromProfile(repository.currentUser.profile)
                    Observable.just(MyReferer((referer)))
                },
            receiver.fetchingTrigger.switchMap {
                repository.fetchUser()
                    .switchMap {
                        // Loading and Unavailable both map to Observable.never, so only an Actual
                        // result goes on, and a pending or unavailable fetch emits no action.
                        when (it) {
                            is ReactiveData.Loading -> Observable.never()
                            is ReactiveData.Unavailable -> Observable.never()
                            is ReactiveData.Actual -> {
                                // The fresh profile goes to the receiver before the referer check,
                                // and that check then reads repository.currentUser rather than
                                // it.data.
                                receiver.onReceiveProfile(it.data)
                                if (repository.currentUser.profile.refererId != 0 ) {
                                    val referer =
                                        Referer.getFromProfile(
                                            repository.currentUser.profile
                                        )
                                    Observable.just(MyReferer(referer))
                                } else Observable.never()

                            }

                        }
                    }
            }
        )
    }
}
