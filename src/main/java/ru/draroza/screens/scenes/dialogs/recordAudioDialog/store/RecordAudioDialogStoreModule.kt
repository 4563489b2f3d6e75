/*
 * Registers the dialog store and its middlewares in a Koin module.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store

import android.content.Context
import org.koin.dsl.module
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogNavMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware.RecordAudioDialogPlayingMiddleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

object RecordAudioDialogStoreModule {

    /**
     * Every entry is a factory, so each request builds fresh instances and no state is shared
     * between dialogs.
     */
    val module = module {
        factory {
            RecordAudioDialogPlayingMiddleware()
        }
        factory {
            // Resolves a Context from the Koin graph, so a Context definition must be available
            // when this runs.
            RecordAudioDialogMiddleware(get<Context>())
        }
        factory {
            RecordAudioDialogNavMiddleware()
        }
        // The four get() calls are resolved by the constructor parameter types, including
        // SchedulersProvider, and each store starts from a default RecordAudioDialogState.
        factory {
            RecordAudioDialogStore(
                get(),
                get(),
                get(),
                get(),
                RecordAudioDialogState()
            )
        }
    }

}
