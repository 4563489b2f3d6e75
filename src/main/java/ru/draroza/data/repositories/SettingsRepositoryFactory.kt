/*
 * Supplies Koin with a settings repository built from the settings fetch source and the schedulers
 * provider resolved in the given scope. A new SettingsRepositoryImpl is made on every invoke.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.settings.SettingsRepositoryImpl
import ru.draroza.data.sources.settings.FetchSettingsSource
import ru.draroza.mvi.SchedulersProvider

class SettingsRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingsRepositoryImpl(
        scope.get<FetchSettingsSource>(),
        scope.get<SchedulersProvider>()
    )
}
