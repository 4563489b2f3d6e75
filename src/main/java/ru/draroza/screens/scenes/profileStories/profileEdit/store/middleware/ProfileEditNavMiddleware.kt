/*
 * Maps profile-edit actions onto navigation: a back click sends Back, and an address-edit click is
 * paired with the newest state to open a search screen seeded with the user's address and carrying
 * the click's own listener. Both branches work only through the navigation consumer, so nothing
 * flows back into the store.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

/**
 * Holds no fields, so each bind call builds fresh streams from the store's state and action
 * observables.
 */
class ProfileEditNavMiddleware : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {
    /**
     * Turns back and address-edit clicks into navigation commands; emits no actions itself.
     */
    override fun bind(states: Observable<ProfileEditState>, actions: Observable<ProfileEditAction>, events: Consumer<ProfileEditEvent>, navigationCommands: Consumer<ProfileEditNavigation>): Observable<ProfileEditAction> {
        // withLatestFrom drops any address click that arrives before the first state, because
        // there is no address to read yet. The switchMap to never() keeps both subscriptions alive
        // while discarding every item.
        return Observable.mergeArray(
            actions
                .ofType<ProfileEditAction.OnBackButtonClick>()
                .doOnNext {
                    // Back needs no state, so it is sent for every back click without waiting for
                    // a state emission.
                    navigationCommands.accept(ProfileEditNavigation.Back)
                },
            actions
                .ofType<ProfileEditAction.OnEditAddressClick>()
                .withLatestFrom(states)
                .doOnNext { (click, state) ->
                    navigationCommands.accept(
                        ProfileEditNavigation.SearchAny(
                            click.listener,
                            SearchAnyData.create(
                                SearchFilterElementType.ADDRESS,
                                query = state.currentUser?.profile?.address ?: ""
                            )
                        )
                    )
                }
        )
            .switchMap { Observable.never<ProfileEditAction>() }
    }

}
