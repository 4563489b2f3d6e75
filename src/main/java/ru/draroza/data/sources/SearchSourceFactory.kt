/*
 * Builds SearchSourceImpl for Koin using the MainApi and AppErrorHandler available in the scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.search.all.SearchSourceImpl

class SearchSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // Returns a new instance on every call, typed only as Any.
    return SearchSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
