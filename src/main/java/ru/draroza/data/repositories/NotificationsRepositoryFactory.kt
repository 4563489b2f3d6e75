/*
 * Builds NotificationsRepositoryImpl for Koin from the notifications source and the schedulers
 * provider, both resolved from the calling scope on every invocation.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.notifications.NotificationsRepositoryImpl
import ru.draroza.data.sources.notifications.NotificationsSource
import ru.draroza.mvi.SchedulersProvider

class NotificationsRepositoryFactory : (Scope, ParametersHolder) -> NotificationsRepositoryImpl {
    /**
     * Arguments are passed by position, in the order the constructor declares them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsRepositoryImpl =
        NotificationsRepositoryImpl(
            scope.get<NotificationsSource>(),
            scope.get<SchedulersProvider>(),
        )
}
