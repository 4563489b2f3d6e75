/*
 * Produces an OpenRepositoryImpl by resolving the force-update, device-send and promotions sources
 * and the SchedulersProvider from the Koin Scope, shaped as a Koin definition function.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.open.OpenRepositoryImpl
import ru.draroza.data.sources.device.DeviceSendSource
import ru.draroza.data.sources.forceUpdate.ForceUpdateSource
import ru.draroza.data.sources.promotions.PromotionsSource
import ru.draroza.mvi.SchedulersProvider

class OpenRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val forceUpdateSource: ForceUpdateSource = scope.get()
        val deviceSendSource: DeviceSendSource = scope.get()
        val promotionsSource: PromotionsSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        // Each call returns a new instance; because the return type is Any, the binding type is
        // set where this factory is registered.
        return OpenRepositoryImpl(
            forceUpdateSource,
            deviceSendSource,
            promotionsSource,
            schedulersProvider
        )
    }
}
