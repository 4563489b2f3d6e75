/*
 * Builds the repost dialog's store on the shared Store base. Actions pass through
 * RepostNewsDialogReducer to produce new state, and the single middleware turns them into events
 * and navigation. The caller supplies the initial state, through the Koin factory's parameter.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.middleware.RepostNewsDialogMiddleware
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogNavigation
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState

/**
 * Each store gets its own reducer instance, and the middleware is passed as a one-element set.
 */
class RepostNewsDialogStore(repostNewsDialogMiddleware: RepostNewsDialogMiddleware, schedulersProvider: SchedulersProvider, initialState: RepostNewsDialogState) :
        Store<RepostNewsDialogState, RepostNewsDialogAction, RepostNewsDialogEvent, RepostNewsDialogNavigation>(
                schedulersProvider,
                RepostNewsDialogReducer(),
                setOf(repostNewsDialogMiddleware),
                initialState
        )
