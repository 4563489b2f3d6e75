/*
 * Builds a RatingsRepositoryImpl from the users-rating and rating-history sources and the
 * SchedulersProvider, all taken from the Koin Scope passed to invoke.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.rating.RatingsRepositoryImpl
import ru.draroza.data.sources.rating.history.RatingHistorySource
import ru.draroza.data.sources.rating.users.UsersRatingSource
import ru.draroza.mvi.SchedulersProvider

class RatingsRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The local named ratingUsersSource holds a UsersRatingSource and is resolved by that
        // declared type; Koin throws if the scope lacks it.
        val ratingUsersSource: UsersRatingSource = scope.get()
        val ratingHistorySource: RatingHistorySource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        return RatingsRepositoryImpl(
            ratingUsersSource,
            ratingHistorySource,
            schedulersProvider
        )
    }
}
