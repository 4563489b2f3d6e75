/*
 * Creates the search repository by resolving the address, region and general search sources and a
 * schedulers provider from the Koin scope, then passing them in constructor order to
 * SearchRepositoryImpl.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.search.SearchRepositoryImpl
import ru.draroza.data.sources.search.addresses.SearchAddressesSource
import ru.draroza.data.sources.search.all.SearchSource
import ru.draroza.data.sources.search.regions.SearchRegionsSource
import ru.draroza.mvi.SchedulersProvider

class SearchRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchRepositoryImpl(
        scope.get<SearchAddressesSource>(),
        scope.get<SearchRegionsSource>(),
        scope.get<SearchSource>(),
        scope.get<SchedulersProvider>()
    )
}
