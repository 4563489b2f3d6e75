/*
 * Builds the screen's store by giving the Store base a new VpshReducer, both middlewares and the
 * starting state.
 */
package ru.draroza.screens.scenes.vpsh.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.vpsh.store.middleware.VpshNavMiddleware
import ru.draroza.screens.scenes.vpsh.store.middleware.VpshTokenMiddleware
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

/**
 * The middleware set is built with setOf, which keeps insertion order, so the token middleware
 * comes before the navigation one.
 */
class VpshStore(
    vpshNavMiddleware: VpshNavMiddleware,
    vpshTokenMiddleware: VpshTokenMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: VpshState
) : Store<VpshState, VpshAction, VpshEvent, VpshNavigation>(
    schedulersProvider,
    VpshReducer(),
    setOf(
        vpshTokenMiddleware,
        vpshNavMiddleware
    ),
    initialState
)
