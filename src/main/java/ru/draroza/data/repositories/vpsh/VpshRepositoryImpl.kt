/*
 * Supplies the Vpsh token by observing the token source with Unit, since the fetch takes no input.
 * The source runs on the ioScheduler and results arrive on the uiScheduler.
 */
package ru.draroza.data.repositories.vpsh

import io.reactivex.Observable
import ru.draroza.data.models.vpsh.VpshTokenData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.vpsh.VpshTokenSource
import ru.draroza.mvi.SchedulersProvider

internal class VpshRepositoryImpl(
    private val vpshTokenSource: VpshTokenSource,
    private val schedulersProvider: SchedulersProvider
) : VpshRepository {
    override fun fetchVpshToken(): Observable<ReactiveData<VpshTokenData>> {
        return vpshTokenSource
            .observe(Unit)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
