/*
 * Builds the dialog's store by handing the generic Store base class a new reducer, three
 * middlewares, a schedulers provider and a starting state. This class adds no logic of its own, so
 * all action handling comes from that reducer and those middlewares.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogNavMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogPlayingMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

/**
 * The middlewares go in through setOf, which keeps them in the listed order: general, navigation,
 * then playing.
 */
class RecordAudioDialogStore(
    recordAudioDialogMiddleware: RecordAudioDialogMiddleware,
    recordAudioDialogNavMiddleware: RecordAudioDialogNavMiddleware,
    recordAudioDialogPlayingMiddleware: RecordAudioDialogPlayingMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: RecordAudioDialogState
) : Store<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation>(
    schedulersProvider,
    RecordAudioDialogReducer(),
    setOf(recordAudioDialogMiddleware, recordAudioDialogNavMiddleware, recordAudioDialogPlayingMiddleware),
    initialState
)
