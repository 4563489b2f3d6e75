/*
 * Connects the store to the router. It dispatches Init as soon as it is built and turns navigation
 * commands into router calls, where Back exits the current screen.
 */
package ru.draroza.screens.scenes.vpsh.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.vpsh.store.VpshStore
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction.Init
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation.Back
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

class VpshViewModel(
    store: VpshStore,
    private val router: Router
) : BaseViewModel<VpshState, VpshAction, VpshEvent, VpshNavigation>(store) {

    /**
     * Because Init is sent from the init block, it is dispatched once per view model instance,
     * before any action from the fragment.
     */
    init {
        dispatch(Init)
    }

    override fun handle(navigationCommand: VpshNavigation) {
        when (navigationCommand) {
            is Back -> router.exit()
        }
    }
}
