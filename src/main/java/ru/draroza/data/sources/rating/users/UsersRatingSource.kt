/*
 * Declares a reactive source type that maps a RatingUsersRequest to RatingUsers.
 */
package ru.draroza.data.sources.rating.users

import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class UsersRatingSource : ReactiveSource<RatingUsers, RatingUsersRequest>()
