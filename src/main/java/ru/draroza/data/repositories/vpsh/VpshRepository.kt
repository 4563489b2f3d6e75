/*
 * Declares a single call that yields the Vpsh token as an Observable stream.
 */
package ru.draroza.data.repositories.vpsh

import io.reactivex.Observable
import ru.draroza.data.models.vpsh.VpshTokenData
import ru.draroza.data.network.core.ReactiveData

interface VpshRepository {
    fun fetchVpshToken(): Observable<ReactiveData<VpshTokenData>>
}
