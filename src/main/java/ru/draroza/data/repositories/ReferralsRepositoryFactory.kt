/*
 * Wires a ReferralsRepositoryImpl from three referral sources and the SchedulersProvider resolved
 * out of the Koin Scope, returning the new repository as Any.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.referrals.ReferralsRepositoryImpl
import ru.draroza.data.sources.referrals.referer.RefererSourceImpl
import ru.draroza.data.sources.referrals.refererUpdate.RefererUpdateSource
import ru.draroza.data.sources.referrals.referralUser.ReferralUsersFetchSource
import ru.draroza.mvi.SchedulersProvider

class ReferralsRepositoryFactory() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val referralUsersFetchSource: ReferralUsersFetchSource = scope.get()
        val refererUpdateSource: RefererUpdateSource = scope.get()
        // This is resolved by the concrete RefererSourceImpl class rather than an interface, so
        // the scope must hold a definition bound to exactly that type or this get() throws.
        val refererSource: RefererSourceImpl = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        return ReferralsRepositoryImpl(
            referralUsersFetchSource,
            refererUpdateSource,
            refererSource,
            schedulersProvider
        )
    }
}
