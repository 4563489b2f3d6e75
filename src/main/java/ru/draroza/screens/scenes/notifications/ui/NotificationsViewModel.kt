package ru.draroza.screens.scenes.notifications.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.notifications.store.NotificationsStore
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

/**
 * Turns NotificationsNavigation commands from the store into Cicerone router calls and starts the
 * store on creation.
 */
class NotificationsViewModel(
    store: NotificationsStore,
    private val router: Router,
) : BaseViewModel<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>(store) {

    init {
        // Runs once for each view model instance, so the store gets Init before any UI action.
        dispatch(NotificationsAction.Init)
    }

    override fun handle(navigationCommand: NotificationsNavigation) {
        // Event details get a screen built from the id. NavTo passes on a screen the store already
        // made, and Back exits the current screen.
        when (navigationCommand) {
            is NotificationsNavigation.NavToEventDetails -> {
                router.navigateTo(EventDetailsScreen(navigationCommand.id).fragment)
            }
            is NotificationsNavigation.NavTo -> {
                router.navigateTo(navigationCommand.screen)
            }
            is NotificationsNavigation.Back -> {
                router.exit()
            }
        }
    }

}
