/*
 * Connects the profile edit store to Cicerone navigation. Creating an instance immediately sends
 * Init to the store. Navigation commands coming from the store are turned into router calls. A
 * back press always exits the current screen.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.profileEdit.store.ProfileEditStore
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyScreen

class ProfileEditViewModel(
    store: ProfileEditStore,
    private var router: Router
) : BaseViewModel<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>(store) {
    /**
     * Runs during construction, so Init reaches the store before any other action this instance
     * dispatches.
     */
    init {
        dispatch(ProfileEditAction.Init)
    }

    /**
     * Back pops the current screen. SearchAny opens the search screen and passes it both the
     * command's data and its listener.
     */
    override fun handle(navigationCommand: ProfileEditNavigation) {
        when (navigationCommand) {
            is ProfileEditNavigation.Back -> router.exit()
            is ProfileEditNavigation.SearchAny -> router.navigateTo(SearchAnyScreen(navigationCommand.data, navigationCommand.listener).fragment)
        }
    }

    /**
     * Returns true no matter what the router does, after asking it to exit.
     */
    override fun back(): Boolean {
        router.exit()
        return true
    }
}
