/*
 * Builds the address-select store by handing the base Store its reducer, both middlewares and an
 * initial state supplied by the caller.
 */
package ru.draroza.screens.scenes.addressSelect.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.addressSelect.store.middleware.AddressSelectMiddleware
import ru.draroza.screens.scenes.addressSelect.store.middleware.AddressSelectNavMiddleware
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState

/**
 * The navigation middleware is listed first, and setOf keeps insertion order, so the set iterates
 * it before AddressSelectMiddleware. Equal middleware instances would collapse into one entry.
 */
class AddressSelectStore(
    addressSelectNavMiddleware: AddressSelectNavMiddleware,
    addressSelectMiddleware: AddressSelectMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: AddressSelectState
) : Store<AddressSelectState, AddressSelectAction, AddressSelectEvent, AddressSelectNavigation>(
    schedulersProvider,
    AddressSelectReducer(),
    setOf(
        addressSelectNavMiddleware,
        addressSelectMiddleware
    ),
    initialState,
)
