/*
 * Declares the search operations as a contract, one method per result type: general search,
 * addresses and regions. Each takes a request object and returns an Observable stream of
 * ReactiveData.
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

interface SearchRepository {

    fun search(request: SearchRequest): Observable<ReactiveData<SearchData>>
    fun searchAddresses(request: SearchAddressesRequest): Observable<ReactiveData<AddressList>>
    fun searchRegions(request: SearchRegionsRequest): Observable<ReactiveData<Regions>>
}
