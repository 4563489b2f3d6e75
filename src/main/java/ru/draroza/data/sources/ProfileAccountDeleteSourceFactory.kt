/*
 * Produces a ProfileAccountDeleteSourceImpl for Koin, taking MainApi and AppErrorHandler from the
 * caller's scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.profile.accountDelete.ProfileAccountDeleteSourceImpl

class ProfileAccountDeleteSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // Both lookups run at call time and fail if either type cannot be resolved from this scope.
    return ProfileAccountDeleteSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
