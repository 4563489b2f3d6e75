/*
 * Constructs SearchRegionsSourceImpl for Koin from two dependencies resolved out of the supplied
 * scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.search.regions.SearchRegionsSourceImpl

/**
 * Typed as a Function2 of Scope and ParametersHolder, the form Koin calls when it needs an
 * instance.
 */
class SearchRegionsSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return SearchRegionsSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
