/*
 * Models every row the profile screen list can show as one sealed type. Data variants carry the
 * content for one row, and the data objects ending in Shimmer are loading placeholders. The
 * companion builds fixed, ordered lists of these placeholders, one per screen section or profile
 * kind, so a list can show them while real data loads.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.models.profile.Friend
import ru.draroza.data.models.user.Friendship
import ru.draroza.data.models.user.User

sealed class ProfileItem {
    /**
     * friendship defaults to null, so a cover can be built without any relationship data.
     */
    data class Cover(val item: User, val isPublic: Boolean, val friendship: Friendship? = null) :
        ProfileItem()

    data class Status(val item: String) : ProfileItem()
    data class Rating(val item: ProfileRatingData) : ProfileItem()
    data class Activity(val item: UserActivityData) : ProfileItem()
    /**
     * item is a plain Int and isPublic defaults to false.
     */
    data class FriendsTitle(val item: Int, val isPublic: Boolean = false) : ProfileItem()
    data class FriendCard(val item: Friend, val isRequest: Boolean, val isCurrentUser: Boolean) :
        ProfileItem()

    data object FriendShimmer : ProfileItem()
    data object FriendRequestsShimmer : ProfileItem()
    /**
     * count is stored apart from items, and nothing here ties it to items.size.
     */
    data class FriendRequests(val items: List<Friend>, val count: Int) : ProfileItem()

    data object Paging : ProfileItem()
    data class ActivityCalendar(val item: WeekCalendarViewState) : ProfileItem()

    data class CompetitionsTitle(val isPublicProfile: Boolean) : ProfileItem()
    data class CompetitionCard(val item: CompetitionData) : ProfileItem()
    data object IncomingCompetitionsCard : ProfileItem()
    data object EmptyCompetitionsCard : ProfileItem()

    /**
     * usersCount is independent of avatars, so it can differ from the number of avatar strings.
     */
    data class CompetitionRequestsCard(
        val usersCount: Int,
        val avatars: List<String>
    ) : ProfileItem()
    data class CompetitionRequestCard(val item: CompetitionRequestData) : ProfileItem()
    /**
     * status is nullable, so this card can be built with no competition status at all.
     */
    data class PublicCompetitionCard(
        val status: CompetitionStatusType?,
        val username:String,
        val iSent: Boolean
    ) : ProfileItem()

    data object ActivityCalendarShimmer: ProfileItem()
    data object ActivityShimmer: ProfileItem()
    data object CompetitionsTitleShimmer: ProfileItem()
    data object IncomingCompetitionsShimmer: ProfileItem()
    data object FriendsTitleShimmer: ProfileItem()
    data object EmptyCompetitionsShimmer: ProfileItem()
    data object PublicCompetitionShimmer: ProfileItem()


    companion object {
        // Yields 11 rows: five section shimmers in this order, then the six friend placeholders.
        fun makeLoadingItems(): List<ProfileItem> {
            return listOf(
                ActivityCalendarShimmer,
                ActivityShimmer,
                CompetitionsTitleShimmer,
                IncomingCompetitionsShimmer,
                EmptyCompetitionsShimmer
            ) + makeFriendLoadingItems()
        }

        // Yields 8 rows: two competition shimmers, then the six friend placeholders.
        fun makePublicLoadingItems(): List<ProfileItem> {
            return listOf(
                CompetitionsTitleShimmer,
                PublicCompetitionShimmer
            ) + makeFriendLoadingItems()
        }

        // Yields 6 rows. FriendShimmer is a single object, so its four entries are the same
        // instance and compare equal.
        fun makeFriendLoadingItems(): List<ProfileItem> {
            return listOf(FriendsTitleShimmer, FriendRequestsShimmer) +
                    List(4) {
                        FriendShimmer
                    }
        }

        // Ten references to one object, so no two rows differ by equality.
        fun makeCompetitionRequestsLoadingItems(): List<ProfileItem> = List(10) {
            CompetitionRequestShimmer
        }

        fun makeCompetitionsLoadingItems(): List<ProfileItem> = List(10) {
            CompetitionShimmer
        }
    }

    /**
     * These are declared after the companion, which Kotlin allows since class members can be
     * referenced in any order.
     */
    data object CompetitionRequestShimmer : ProfileItem()
    data object CompetitionShimmer : ProfileItem()
}
