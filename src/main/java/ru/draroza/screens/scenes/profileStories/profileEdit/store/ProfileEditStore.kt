/*
 * Assembles the profile-edit screen's store from the generic Store, typed on this screen's state,
 * action, event and navigation classes. ProfileEditReducer handles state changes, and seven
 * injected middlewares carry the side effects. Only the reducer is created here. The middlewares,
 * the schedulers and the initial state all come in through the constructor, so whoever builds the
 * store supplies them.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditAddressMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditAvatarUpdateMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditCurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditDialogsMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditImageCreateMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditNavMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

/**
 * The middlewares go in through setOf, which keeps the listed order when iterated. If two
 * arguments are equal instances, the set keeps only one of them.
 */
class ProfileEditStore(
    profileEditAvatarUpdateMiddleware: ProfileEditAvatarUpdateMiddleware,
    profileEditCurrentUserMiddleware: ProfileEditCurrentUserMiddleware,
    profileEditImageCreateMiddleware: ProfileEditImageCreateMiddleware,
    profileEditAddressMiddleware: ProfileEditAddressMiddleware,
    profileEditDialogsMiddleware: ProfileEditDialogsMiddleware,
    profileEditNavMiddleware: ProfileEditNavMiddleware,
    profileEditMiddleware: ProfileEditMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ProfileEditState,
) : Store<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = ProfileEditReducer(),
    middlewares = setOf(
        profileEditAvatarUpdateMiddleware,
        profileEditCurrentUserMiddleware,
        profileEditImageCreateMiddleware,
        profileEditAddressMiddleware,
        profileEditDialogsMiddleware,
        profileEditNavMiddleware,
        profileEditMiddleware,
    ),
    initialState = initialState
)
