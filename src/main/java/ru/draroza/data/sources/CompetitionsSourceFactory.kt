/*
 * Creates CompetitionsSourceImpl for Koin from dependencies looked up in the scope passed to it.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.competitions.active.CompetitionsSourceImpl

/**
 * Matches Koin's definition shape, a function of Scope and ParametersHolder returning the
 * instance.
 */
class CompetitionsSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return CompetitionsSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
