/*
 * Registers with Koin how to build the address-select store and its two middlewares.
 */
package ru.draroza.screens.scenes.addressSelect.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.addressSelect.store.middleware.AddressSelectMiddleware
import ru.draroza.screens.scenes.addressSelect.store.middleware.AddressSelectNavMiddleware
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState

internal object AddressSelectStoreModule {

    val module = module {
        factoryOf(::AddressSelectNavMiddleware)
        factoryOf(::AddressSelectMiddleware)
        // Each lookup yields a new store, new middlewares and a fresh default AddressSelectState.
        // SchedulersProvider must come from a loaded module, or get fails.
        factory { AddressSelectStore(get<AddressSelectNavMiddleware>(), get<AddressSelectMiddleware>(), get<SchedulersProvider>(), AddressSelectState()) }
    }

}
