/*
 * Builds ProfileAccountRestoreSourceImpl on Koin's request from the MainApi and AppErrorHandler in
 * the scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.profile.accountRestore.ProfileAccountRestoreSourceImpl

class ProfileAccountRestoreSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // The return type is Any, so callers do not see the concrete type until they cast it.
    return ProfileAccountRestoreSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
