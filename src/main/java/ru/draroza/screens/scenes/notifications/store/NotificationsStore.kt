/*
 * Builds the notifications screen store by giving the generic Store base a new
 * NotificationsReducer, the six injected middlewares, the scheduler provider and the initial
 * state. The class adds no behaviour of its own; how actions pass through the middlewares into the
 * reducer is decided by Store.
 */
package ru.draroza.screens.scenes.notifications.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsCurrentUserMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsDialogsMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsLocationAttachMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsNavMiddleware
import ru.draroza.screens.scenes.notifications.store.middleware.NotificationsPushConfirmMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

/**
 * setOf keeps insertion order, so the middlewares keep the order listed here, and one instance
 * passed twice would appear only once. The reducer holds no state, so a new one per store is
 * enough.
 */
class NotificationsStore(
    notificationsLocationAttachMiddleware: NotificationsLocationAttachMiddleware,
    notificationsCurrentUserMiddleware: NotificationsCurrentUserMiddleware,
    notificationsPushConfirmMiddleware: NotificationsPushConfirmMiddleware,
    notificationsDialogsMiddleware: NotificationsDialogsMiddleware,
    notificationsNavMiddleware: NotificationsNavMiddleware,
    notificationsMiddleware: NotificationsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: NotificationsState,
) : Store<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>(
        schedulersProvider = schedulersProvider,
        reducer = NotificationsReducer(),
        middlewares = setOf(
            notificationsLocationAttachMiddleware,
            notificationsCurrentUserMiddleware,
            notificationsPushConfirmMiddleware,
            notificationsDialogsMiddleware,
            notificationsNavMiddleware,
            notificationsMiddleware,
        ),
        initialState = initialState,
    )
