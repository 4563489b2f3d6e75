/*
 * Builds VpshRepositoryImpl for Koin from the token source and the schedulers provider on each
 * request.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.vpsh.VpshRepositoryImpl
import ru.draroza.data.sources.vpsh.VpshTokenSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Internal, so only code in the same module, such as RepositoriesModule, can create it.
 */
internal class VpshRepositoryFactory : (Scope, ParametersHolder) -> VpshRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): VpshRepositoryImpl =
        VpshRepositoryImpl(
            scope.get<VpshTokenSource>(),
            scope.get<SchedulersProvider>(),
        )
}
