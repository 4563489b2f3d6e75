/*
 * Connects the profile details store to screen navigation. On creation it sends the Init action to
 * the store, and each navigation command the base view model hands to handle becomes a call on the
 * Cicerone router.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.auth.AuthScreen
import ru.draroza.screens.scenes.profileStories.profileDetails.store.ProfileDetailsStore
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState
import ru.draroza.screens.scenes.profileStories.profileEdit.ProfileEditScreen
import ru.draroza.screens.scenes.socialLogin.SocialLoginScreen

class ProfileDetailsViewModel(
    store: ProfileDetailsStore,
    private val router: Router
) : BaseViewModel<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>(store) {

    init {
        // Dispatched from the constructor, so the store receives Init once for each view model
        // instance.
        dispatch(ProfileDetailsAction.Init)
    }

    override fun handle(navigationCommand: ProfileDetailsNavigation) {
        // NavToAuth replaces the whole back stack with the auth screen, so Back can no longer
        // reach this screen. The edit and social login screens are pushed on top of this one, and
        // Back simply exits.
        when (navigationCommand) {
            is ProfileDetailsNavigation.Back -> router.exit()
            is ProfileDetailsNavigation.NavToAuth -> router.newRootScreen(AuthScreen.fragment)
            is ProfileDetailsNavigation.NavToProfileEdit -> router.navigateTo(ProfileEditScreen.fragment)
            is ProfileDetailsNavigation.NavToSocialLogin -> router.navigateTo(SocialLoginScreen.fragment)
        }
    }
}
