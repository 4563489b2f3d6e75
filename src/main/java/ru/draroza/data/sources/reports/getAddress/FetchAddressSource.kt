/*
 * Fixes a ReactiveSource to produce an AddressList from a String key.
 */
package ru.draroza.data.sources.reports.getAddress

import ru.draroza.data.models.address.AddressList
import ru.draroza.data.network.core.ReactiveSource

abstract class FetchAddressSource : ReactiveSource<AddressList, String>()
