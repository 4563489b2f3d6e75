/*
 * Fixes a ReactiveSource to return an AddressList for a SearchAddressesRequest, which carries a
 * query and a city.
 */
package ru.draroza.data.sources.search.addresses

import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.address.SearchAddressesRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class SearchAddressesSource : ReactiveSource<AddressList, SearchAddressesRequest>()
