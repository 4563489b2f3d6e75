/*
 * Registers in Koin how to build the dashboard store and its four middlewares, each middleware
 * made from repositories, receivers, the Firebase messaging instance or preferences resolved from
 * other definitions. Every entry is a factory, so each request for a DashboardStore builds a new
 * store with new middlewares.
 */
package ru.draroza.screens.scenes.dashboard.store

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.receivers.filters.FiltersReceiver
import ru.draroza.data.receivers.messanger.MessengerReceiver
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardChatBadgeMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardCurrentUserMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardDeviceSendMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardMiddleware
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

object DashboardStoreModule {
    val module: Module = module {
        // Each get resolves when the factory runs, so a missing FiltersReceiver or other
        // dependency fails when the store is first requested, not when the module loads.
        factory { DashboardMiddleware(get<FiltersReceiver>()) }
        factory { DashboardCurrentUserMiddleware(get<ProfileRepository>(), get<ProfileReceiver>()) }
        factory { DashboardDeviceSendMiddleware(get<FirebaseMessaging>(), get<OpenRepository>(), get<PreferencesProvider>()) }
        factory { DashboardChatBadgeMiddleware(get<ChatsRepository>(), get<MessengerReceiver>()) }
        // The store always starts from a default DashboardState here, unlike the event details
        // store, which takes its initial state as a parameter.
        factory {
            DashboardStore(
                get<DashboardMiddleware>(),
                get<DashboardCurrentUserMiddleware>(),
                get<DashboardDeviceSendMiddleware>(),
                get<DashboardChatBadgeMiddleware>(),
                get<SchedulersProvider>(),
                initialState = DashboardState()
            )
        }
    }
}
