/*
 * Maps the store's navigation commands onto the Cicerone router, while the base view model takes
 * the store.
 */
package ru.draroza.screens.scenes.addressSelect.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.addressSelect.store.AddressSelectStore
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState
import ru.draroza.screens.scenes.dashboard.DashboardScreen
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyScreen

class AddressSelectViewModel(
  store: AddressSelectStore,
  private val router: Router
) : BaseViewModel<
    AddressSelectState,
    AddressSelectAction,
    AddressSelectEvent,
    AddressSelectNavigation
    >(store) {
  override fun handle(navigationCommand: AddressSelectNavigation) {
    when (navigationCommand) {
      is AddressSelectNavigation.Dashboard -> {
        // newRootScreen replaces the whole back stack with the dashboard, so pressing back cannot
        // return to this screen.
        router.newRootScreen(DashboardScreen.fragment)
      }
      is AddressSelectNavigation.SearchAny -> {
        // navigateTo pushes the search screen on top of this one and passes along the command's
        // data and listener, which is how the chosen result returns to the caller.
        router.navigateTo(
          SearchAnyScreen(
            navigationCommand.data,
            navigationCommand.listener
          ).fragment
        )
      }
    }
  }
}
