/*
 * Builds the social-link dialog's store by handing the generic Store its scheduler provider, a new
 * SocialLinkDialogReducer, both middlewares and a starting state. Every action the store receives
 * goes through that reducer, which touches only link and active. The class adds no members of its
 * own; all wiring happens in the superclass constructor call.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware.SocialLinkDialogMiddleware
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware.SocialLinkDialogNavMiddleware
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

/**
 * Each store gets its own reducer object, which is harmless because the reducer holds no state.
 */
class SocialLinkDialogStore(
    socialLinkDialogNavMiddleware: SocialLinkDialogNavMiddleware,
    socialLinkDialogMiddleware: SocialLinkDialogMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: SocialLinkDialogState
) : Store<SocialLinkDialogState, SocialLinkDialogAction, SocialLinkDialogEvent, SocialLinkDialogNavigation>(
    schedulersProvider,
    SocialLinkDialogReducer(),
    setOf(
        socialLinkDialogNavMiddleware,
        socialLinkDialogMiddleware
    ),
    initialState
)
