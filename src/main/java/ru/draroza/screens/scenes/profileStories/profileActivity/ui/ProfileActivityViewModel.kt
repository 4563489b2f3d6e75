/*
 * Links the profile activity store to Cicerone navigation: it dispatches Init when it is created
 * and turns navigation commands into router calls.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.profileActivity.store.ProfileActivityStore
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class ProfileActivityViewModel(store: ProfileActivityStore, private val router: Router) :
    BaseViewModel<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>(store) {

    /**
     * This runs during construction, before any caller holds the instance, so the store receives
     * Init before any action the fragment dispatches.
     */
    init {
        dispatch(ProfileActivityAction.Init)
    }

    /**
     * Because the when is used as an expression, it must cover every case. ProfilePublic pushes
     * the public profile for the given id, and Back leaves the current screen.
     */
    override fun handle(navigationCommand: ProfileActivityNavigation) = when (navigationCommand) {
        is ProfileActivityNavigation.ProfilePublic -> router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
        is ProfileActivityNavigation.Back -> router.exit()
    }
}
