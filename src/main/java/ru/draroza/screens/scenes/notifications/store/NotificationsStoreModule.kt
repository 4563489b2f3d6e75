/*
 * Registers the notifications screen's store with Koin: six middleware classes become factories,
 * and a factory assembles NotificationsStore from them, a SchedulersProvider and a new
 * NotificationsState. Since all are factories, each store gets its own middleware instances and
 * its own starting state.
 */
package ru.draroza.screens.scenes.notifications.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsCurrentUserMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsDialogsMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsLocationAttachMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsNavMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsPushConfirmMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

object NotificationsStoreModule {
    val module = module {
        // factoryOf resolves constructor parameters from the container on each request, so the
        // order of these registrations doesn't matter.
        factoryOf(::NotificationsLocationAttachMiddleware)
        factoryOf(::NotificationsPushConfirmMiddleware)
        factoryOf(::NotificationsCurrentUserMiddleware)
        factoryOf(::NotificationsDialogsMiddleware)
        factoryOf(::NotificationsNavMiddleware)
        factoryOf(::NotificationsMiddleware)
        factory {
            // Arguments are positional and must follow NotificationsStore's constructor order;
            // SchedulersProvider has no definition in this module, so another loaded module must
            // provide it.
            NotificationsStore(
                get<NotificationsLocationAttachMiddleware>(),
                get<NotificationsCurrentUserMiddleware>(),
                get<NotificationsPushConfirmMiddleware>(),
                get<NotificationsDialogsMiddleware>(),
                get<NotificationsNavMiddleware>(),
                get<NotificationsMiddleware>(),
                get<SchedulersProvider>(),
                NotificationsState()
            )
        }
    }
}
