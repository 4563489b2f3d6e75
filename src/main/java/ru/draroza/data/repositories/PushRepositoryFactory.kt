/*
 * Builds PushRepositoryImpl for Koin from the location attach and push confirmation sources plus
 * the schedulers provider, creating a fresh repository on each call.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.push.PushRepositoryImpl
import ru.draroza.data.sources.push.confirm.PushConfirmSource
import ru.draroza.data.sources.push.locationAttach.LocationAttachSource
import ru.draroza.mvi.SchedulersProvider

class PushRepositoryFactory : (Scope, ParametersHolder) -> PushRepositoryImpl {
    /**
     * The location source goes before the confirm source because arguments are positional and
     * follow the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PushRepositoryImpl =
        PushRepositoryImpl(
            scope.get<LocationAttachSource>(),
            scope.get<PushConfirmSource>(),
            scope.get<SchedulersProvider>(),
        )
}
