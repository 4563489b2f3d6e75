/*
 * Implements the search contract by passing each request unchanged to the observe method of its
 * matching source and changing only threading. Every method subscribes on the ioScheduler and
 * delivers items on the uiScheduler. The class holds no state of its own, so its methods can be
 * called in any order.
 */
package ru.draroza.data.repositories.search

import io.reactivex.Observable
import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.address.SearchAddressesRequest
import ru.draroza.data.models.search.Regions
import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.search.SearchRegionsRequest
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.search.addresses.SearchAddressesSource
import ru.draroza.data.sources.search.all.SearchSource
import ru.draroza.data.sources.search.regions.SearchRegionsSource
import ru.draroza.mvi.SchedulersProvider

class SearchRepositoryImpl(
    private val searchAddressesSource: SearchAddressesSource,
    private val searchRegionsSource: SearchRegionsSource,
    private val searchSource: SearchSource,
    private val schedulersProvider: SchedulersProvider
) : SearchRepository {

    override fun search(request: SearchRequest): Observable<ReactiveData<SearchData>> {
        // subscribeOn decides where the source's subscription runs, wherever it sits in the chain,
        // while observeOn moves only the emissions below it onto the uiScheduler.
        return searchSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun searchAddresses(request: SearchAddressesRequest): Observable<ReactiveData<AddressList>> {
        return searchAddressesSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun searchRegions(request: SearchRegionsRequest): Observable<ReactiveData<Regions>> {
        return searchRegionsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
