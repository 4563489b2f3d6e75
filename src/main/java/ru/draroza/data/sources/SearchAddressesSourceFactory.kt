/*
 * Creates SearchAddressesSourceImpl for Koin, injecting the MainApi and AppErrorHandler held by
 * the given scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.search.addresses.SearchAddressesSourceImpl

class SearchAddressesSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // Fetches MainApi and AppErrorHandler by type with no qualifier, so the scope's default
    // binding for each is used.
    return SearchAddressesSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
