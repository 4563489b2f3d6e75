/*
 * Handles social network binding on the profile details screen, reading the latest state for each
 * action. An add click shows a dialog listing the titles of availableSocialNetworksToBind. A
 * select action looks up the chosen entry by index, then either sends an event requesting a VK
 * auth token or navigates to social login for OK. Both branches act only through side effects, so
 * the returned stream emits no actions.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

class ProfileDetailsSocialNetworksMiddleware : BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>,
    ): Observable<ProfileDetailsAction> {
        return Observable.merge(
            actions.ofType<ProfileDetailsAction.OnSocialNetworkSelect>()
                .withLatestFrom(states)
                .doOnNext { (action, state) ->
                    when (state.availableSocialNetworksToBind.getOrNull(action.index)) {
                        SocialNetworkType.VK -> events.accept(ProfileDetailsEvent.FetchVkAuthToken)
                        SocialNetworkType.OK -> navigationCommands.accept(ProfileDetailsNavigation.NavToSocialLogin)
                        else -> Unit
                    }
                },
            actions.ofType<ProfileDetailsAction.OnAddSocialNetworkClick>()
                .withLatestFrom(states)
                .doOnNext { (_, state) ->
                    val list = state.availableSocialNetworksToBind.map { it.title }
                    // Titles keep the list's order, so dialog position i matches index i in
                    // availableSocialNetworksToBind, which the select branch looks up.
                    events.accept(ProfileDetailsEvent.ShowSelectSocialNetworkDialog(items = list))
                },
        ).switchMap {
            // All the work happens in doOnNext. never() means this middleware emits no actions,
            // and its type argument gives merge the action type.
            Observable.never<ProfileDetailsAction>()
        }
    }

}
