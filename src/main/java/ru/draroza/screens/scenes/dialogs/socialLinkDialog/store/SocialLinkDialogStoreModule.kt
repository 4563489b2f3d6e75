/*
 * Registers Koin factories for the dialog's two middlewares and its store, so every injection
 * creates fresh instances rather than a shared one.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware.SocialLinkDialogMiddleware
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware.SocialLinkDialogNavMiddleware
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

object SocialLinkDialogStoreModule {

    val module = module {
        factory { SocialLinkDialogMiddleware(get()) }
        factory { SocialLinkDialogNavMiddleware() }
        // The initial state must be passed at lookup, for example with parametersOf(state). The
        // three get() calls are resolved by parameter type.
        factory { (initialState: SocialLinkDialogState) ->
            SocialLinkDialogStore(
                get(),
                get(),
                get(),
                initialState
            )
        }
    }
}
