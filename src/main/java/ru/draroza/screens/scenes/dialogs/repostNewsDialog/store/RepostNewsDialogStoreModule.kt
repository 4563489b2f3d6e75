package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.middleware.RepostNewsDialogMiddleware
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState

object RepostNewsDialogStoreModule {
    val module = module {
        // A factory builds a new instance per request, so each store gets its own middleware.
        factory { RepostNewsDialogMiddleware() }
        // The initial state is passed as the first parameter when the store is requested
        factory { (state: RepostNewsDialogState) -> RepostNewsDialogStore(get(), get(), state) }
    }

}
