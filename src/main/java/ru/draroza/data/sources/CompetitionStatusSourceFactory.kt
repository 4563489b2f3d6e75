/*
 * Supplies Koin with a CompetitionStatusSourceImpl wired to the MainApi and AppErrorHandler found
 * in the requesting scope.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.competitions.status.CompetitionStatusSourceImpl

class CompetitionStatusSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // Builds a new instance on each call, and the result is typed Any, so the caller must cast it.
    return CompetitionStatusSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
