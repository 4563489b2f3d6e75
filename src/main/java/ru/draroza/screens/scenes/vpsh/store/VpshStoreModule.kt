/*
 * Registers Koin factories that assemble a VpshStore from its two middlewares, the repository and
 * the scheduler provider.
 */
package ru.draroza.screens.scenes.vpsh.store

import org.koin.dsl.module
import ru.draroza.data.repositories.vpsh.VpshRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.vpsh.store.middleware.VpshNavMiddleware
import ru.draroza.screens.scenes.vpsh.store.middleware.VpshTokenMiddleware
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

object VpshStoreModule {

    val module = module {

        factory { VpshTokenMiddleware(get<VpshRepository>()) }

        factory { VpshNavMiddleware() }

        // Because this is a factory, each lookup yields a new store with an empty VpshState() and
        // fresh middleware instances.
        factory { VpshStore(
            get<VpshNavMiddleware>(),
            get<VpshTokenMiddleware>(),
            get<SchedulersProvider>(),
            VpshState()
        ) }

    }
}
