/*
 * Registers the activity screen's store and its seven middleware with Koin so that the store can
 * be injected with all its parts. Each middleware is a factory, and the store's factory pulls them
 * in by type through get(). The schedulers provider has no definition in this module, so Koin must
 * find it in another loaded module or fail when the store is created.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityDialogMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityEmptyDiagramsMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityLimitMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityLimitSetMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityNavMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityProfileMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

object MyActivityStoreModule {
    val module = module {
        // With factory, every get() of a middleware type builds a new instance, so two stores
        // never share middleware objects.
        factory { MyActivityLimitSetMiddleware(get()) }
        factory { MyActivityEmptyDiagramsMiddleware() }
        factory { MyActivityProfileMiddleware(get()) }
        factory { MyActivityLimitMiddleware(get()) }
        factory { MyActivityDialogMiddleware() }
        factory { MyActivityMiddleware(get()) }
        factory { MyActivityNavMiddleware() }

        // Each request builds a new store that starts from a fresh default MyActivityState, so no
        // state carries over from an earlier store.
        factory {
            MyActivityStore(
                myActivityEmptyDiagramsMiddleware = get(),
                myActivityLimitSetMiddleware = get(),
                myActivityProfileMiddleware = get(),
                myActivityDialogMiddleware = get(),
                myActivityLimitMiddleware = get(),
                myActivityNavMiddleware = get(),
                myActivityMiddleware = get(),
                schedulersProvider = get(),
                initialState = MyActivityState()
            )
        }
    }
}
