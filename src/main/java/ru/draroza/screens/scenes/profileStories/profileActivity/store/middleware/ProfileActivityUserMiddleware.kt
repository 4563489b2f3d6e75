/*
 * Loads the profile of the user whose activity is shown, once per Init action, in parallel with
 * the activity load that ProfileActivityMiddleware starts for the same Init. The user id comes
 * from the latest state. Each ReactiveData emission of fetchUserById becomes a ProfileProcess
 * action: Loading, Success or Failed.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

class ProfileActivityUserMiddleware(private val repository: ProfileRepository) :
        BaseMiddleware<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>() {

  override fun bind(
          states: Observable<ProfileActivityState>,
          actions: Observable<ProfileActivityAction>,
          events: Consumer<ProfileActivityEvent>,
          navigationCommands: Consumer<ProfileActivityNavigation>
  ): Observable<ProfileActivityAction> {
    // An Init that arrives before any state is emitted is dropped by withLatestFrom, and a second
    // Init cancels the previous fetch through switchMap.
    return actions.ofType(ProfileActivityAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap {
              val state = it.second
              repository.fetchUserById(state.userId).switchMap { resource ->
                when (resource) {
                  is ReactiveData.Loading -> {
                    Observable.just(ProfileActivityAction.ProfileProcess.Loading)
                  }
                  is ReactiveData.Unavailable -> {
                    // The error message is sent as a ShowError event before the Failed action is
                    // returned.
                    events.accept(ProfileActivityEvent.ShowError(resource.error.message))
                    Observable.just(ProfileActivityAction.ProfileProcess.Failed)
                  }
                  is ReactiveData.Actual -> {
                    // Only the nested profile of the fetched user is passed on, not the whole
                    // response.
                    Observable.just(ProfileActivityAction.ProfileProcess.Success(resource.data.user.profile))
                  }
                }
              }
            }
  }
}
