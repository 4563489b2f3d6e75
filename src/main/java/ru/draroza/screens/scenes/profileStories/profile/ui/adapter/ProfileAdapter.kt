/*
 * Drives one list over ProfileItem rows for several screens by registering one delegate per row
 * kind when the adapter is built. Every constructor callback defaults to a no-op, so a screen
 * passes only the ones it needs. Content rows get their callbacks by position, while loading and
 * paging rows all go through ProfilePlaceholderDelegate with one fixed item, a layout and a holder
 * constructor. The item callback given to the base class decides how list updates recognise the
 * same row: cards by id, every other row by kind.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.ProfileCoverDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.ProfilePlaceholderDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.ProfileRatingDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.ProfileStatusDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.activity.ProfileActivityCalendarDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.activity.ProfileActivityDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.CompetitionCardDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.CompetitionRequestCardDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.CompetitionRequestsCardDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.ProfileCompetitionsTitleDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.ProfileEmptyCompetitionsDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.ProfileIncomingCompetitionsDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions.ProfilePublicCompetitionCardDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends.ProfileFriendCardDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends.ProfileFriendRequestsDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends.ProfileFriendsTitleDelegate
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.ProfilePagingViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.CompetitionRequestShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.CompetitionShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.EmptyCompetitionsShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.IncomingCompetitionsShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileActivityCalendarShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileActivityShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileCompetitionsTitleShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileFriendRequestsShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileFriendShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.ProfileFriendsTitleShimmerViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers.PublicCompetitionShimmerViewHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * The list of the own profile, a public profile and the competition screens. Each screen passes
 * only the callbacks of the rows it shows; where two screens name one callback differently, both
 * names are wired to the same row.
 */
class ProfileAdapter(
    onInfoClick: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onMyActivityClick: (String) -> Unit = {},
    onSportClick: (String) -> Unit = {},
    onRatingClick: () -> Unit = {},
    onAppInviteClick: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    onMessageClick: () -> Unit = {},
    onRemoveFriend: () -> Unit = {},
    onSendRequestClick: () -> Unit = {},
    onRejectFriendRequestClick: () -> Unit = {},
    onRatingTypeClick: (TabItem) -> Unit = {},
    onAllActivityClick: () -> Unit = {},
    onDayClick: (UserActivityDiagramState) -> Unit = {},
    onAllFriendsClick: () -> Unit = {},
    onFriendRequestsClick: () -> Unit = {},
    onFriendsRequestsClick: () -> Unit = {},
    onUserClick: (Int) -> Unit = {},
    onChatClick: (Int) -> Unit = {},
    onAllCompetitionsClick: () -> Unit = {},
    onSendCompetitionClick: () -> Unit = {},
    onNavToCompetitionRequestsClick: () -> Unit = {},
    onCompetitionClick: (Int) -> Unit = {},
    onUserActivityClick: (Int) -> Unit = {},
    onActivityClick: (Int) -> Unit = {},
    onSendChallengeClick: () -> Unit = {},
    onCancelChallengeClick: () -> Unit = {},
    onCompetitionRequestsClick: () -> Unit = {},
    onMenuRequestsClick: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onProfileClick: (Int) -> Unit = {},
    onAcceptClick: (Int) -> Unit = {},
    onRejectClick: (Int) -> Unit = {},
) : BaseDelegationAdapter<ProfileItem>(object : BaseItemCallback<ProfileItem>() {
    /**
     * Cards match by their id, every other row by its kind.
     */
    override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean = when {
        // Friend cards compare by userId, so when a friend's other fields change between two lists
        // the diff still sees the same row, and any other difference is left to the content check.
        oldItem is ProfileItem.FriendCard && newItem is ProfileItem.FriendCard -> oldItem.item.userId == newItem.item.userId
        // Competition cards use the competition id: an old card with id 12 and a new card with id
        // 12 are one row even if the rest of the card differs.
        oldItem is ProfileItem.CompetitionCard && newItem is ProfileItem.CompetitionCard -> oldItem.item.id == newItem.item.id
        // Request cards use requestId, so two requests from the same user stay separate rows. All
        // other pairs fall to the class check: a FriendCard against a CompetitionCard is never the
        // same row, and any two rows of one other kind, such as two FriendShimmer items, count as
        // the same row.
        oldItem is ProfileItem.CompetitionRequestCard && newItem is ProfileItem.CompetitionRequestCard ->
            oldItem.item.requestId == newItem.item.requestId
        else -> oldItem::class == newItem::class
    }
}) {
    // Every ProfileItem kind the screens put in the list needs a delegate here that accepts it.
    // Delegates are built once per adapter, so the callbacks captured here stay fixed for the
    // adapter's lifetime.
    init {
        // Paired names are merged by a lambda that calls both in turn, for example onInfoClick
        // then onImageClick. A screen that passes only one leaves the other as its no-op default,
        // and a screen that passes both gets both run. The nine arguments are positional, so their
        // order must match ProfileCoverDelegate's parameters.
        delegatesManager += ProfileCoverDelegate(
            { onInfoClick(); onImageClick() },
            onRatingClick,
            onMessageClick,
            { onMyActivityClick(it); onSportClick(it) },
            onAppInviteClick,
            onRemoveFriend,
            onNotificationsClick,
            onSendRequestClick,
            onRejectFriendRequestClick
        )
        // The status row and the activity row get no callbacks here, so nothing in them reports to
        // the screen through this adapter.
        delegatesManager += ProfileStatusDelegate()
        // A rating type tab click passes the chosen TabItem straight to the screen.
        delegatesManager += ProfileRatingDelegate(onRatingTypeClick)
        // The calendar row reports two things: the all-activity link and a tapped day, which it
        // hands over as its UserActivityDiagramState.
        delegatesManager += ProfileActivityCalendarDelegate(onAllActivityClick, onDayClick)
        delegatesManager += ProfileActivityDelegate()
        delegatesManager += ProfileFriendsTitleDelegate(onAllFriendsClick)
        // Both request-list names run, with onFriendRequestsClick first.
        delegatesManager += ProfileFriendRequestsDelegate { onFriendRequestsClick(); onFriendsRequestsClick() }
        // onAcceptClick and onRejectClick also go to the competition request card, so one handler
        // receives the Int from both kinds of row. The friend card takes accept before reject,
        // while that card takes reject first. onUserClick is shared in the same way with the card
        // delegates below.
        delegatesManager += ProfileFriendCardDelegate(onAcceptClick, onRejectClick, onUserClick, onChatClick)
        delegatesManager += ProfileCompetitionsTitleDelegate(onAllCompetitionsClick)
        delegatesManager += ProfileEmptyCompetitionsDelegate(onSendCompetitionClick)
        delegatesManager += ProfileIncomingCompetitionsDelegate(onNavToCompetitionRequestsClick)
        // The third argument merges onUserActivityClick and onActivityClick, and each gets the
        // same Int.
        delegatesManager += CompetitionCardDelegate(
            onUserClick,
            onCompetitionClick,
            { onUserActivityClick(it); onActivityClick(it) }
        )
        delegatesManager += CompetitionRequestsCardDelegate(onMenuRequestsClick)
        // A tap on a request card calls onItemClick, onProfileClick and onUserClick in that order
        // with the same Int, so a screen that handles onUserClick for friend or competition cards
        // gets this tap too.
        delegatesManager += CompetitionRequestCardDelegate(
            onRejectClick,
            onAcceptClick,
            { onItemClick(it); onProfileClick(it); onUserClick(it) }
        )
        // Takes the cancel, send and requests callbacks in the order its constructor expects.
        delegatesManager += ProfilePublicCompetitionCardDelegate(
            onCancelChallengeClick,
            onSendChallengeClick,
            onCompetitionRequestsClick
        )
        // Placeholder rows match by equality with the single item passed, so each placeholder kind
        // needs its own registration with its layout and holder constructor. The paging row reuses
        // item_paging, the layout the other paging footers inflate.
        delegatesManager += ProfilePlaceholderDelegate(ProfileItem.Paging, R.layout.item_paging, ::ProfilePagingViewHolder)
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.ActivityCalendarShimmer, R.layout.item_activity_calendar_shimmer, ::ProfileActivityCalendarShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.ActivityShimmer, R.layout.item_profile_activity_shimmer, ::ProfileActivityShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.FriendsTitleShimmer, R.layout.item_friend_title_shimmer, ::ProfileFriendsTitleShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.FriendRequestsShimmer, R.layout.item_friend_requests_shimmer, ::ProfileFriendRequestsShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.FriendShimmer, R.layout.item_friend_shimmer, ::ProfileFriendShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.CompetitionsTitleShimmer, R.layout.item_competitions_title_shimmer, ::ProfileCompetitionsTitleShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.IncomingCompetitionsShimmer, R.layout.item_incoming_competitions_shimmer, ::IncomingCompetitionsShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.EmptyCompetitionsShimmer, R.layout.item_empty_competitions_shimmer, ::EmptyCompetitionsShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.PublicCompetitionShimmer, R.layout.item_public_competition_shimmer, ::PublicCompetitionShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.CompetitionRequestShimmer, R.layout.item_competition_request_shimmer, ::CompetitionRequestShimmerViewHolder
        )
        delegatesManager += ProfilePlaceholderDelegate(
            ProfileItem.CompetitionShimmer, R.layout.item_competition_shimmer, ::CompetitionShimmerViewHolder
        )
    }
}
