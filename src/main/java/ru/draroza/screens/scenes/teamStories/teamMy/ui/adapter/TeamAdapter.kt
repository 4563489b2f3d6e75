/*
 * Renders the team screen as a list of TeamItem rows. Each row kind is drawn by a delegate
 * registered in init. The constructor's click callbacks go only to the delegates whose rows use
 * them. The item callback tells the list which old and new rows match and whether a matched row
 * must be redrawn. Five callbacks are optional and default to null, and they are passed to the
 * delegates unchanged.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamCoverDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamCoverShimmerDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamEventCardDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamEventsShimmerDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamEventsTitleDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamJoinRequestDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamPrivateDescriptionDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamRatingDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates.TeamRatingShimmerDelegate

class TeamAdapter(
    onLikeEventClick: (event: EventShort) -> Unit,
    onRegionalRatingClick: () -> Unit,
    onShareEventClick: (eventId: Int) -> Unit,
    onFederalRatingClick: () -> Unit,
    onEventTagClick: (tag: Tag) -> Unit,
    onEventClick: (eventId: Int) -> Unit,
    onMembersClick: () -> Unit,
    onInfoClick: () -> Unit,
    onInviteClick: (() -> Unit)? = null,
    onJoinButtonClick: (() -> Unit)? = null,
    onChatButtonClick: (() -> Unit)? = null,
    onRequestsButtonClick: (() -> Unit)? = null,
    onCancelJoinButtonClick: (() -> Unit)? = null,
) : BaseDelegationAdapter<TeamItem>(object : BaseItemCallback<TeamItem>() {
    /**
     * Covers and event cards are matched by id. Any other pair of rows of one kind counts as the
     * same item, so single rows such as shimmers and titles are updated in place rather than
     * removed and re-added; rows of different kinds are never the same.
     */
    override fun areItemsTheSame(oldItem: TeamItem, newItem: TeamItem): Boolean {
        return if (oldItem is TeamItem.Cover && newItem is TeamItem.Cover) {
            oldItem.item.id == newItem.item.id
        } else if (oldItem is TeamItem.EventCard && newItem is TeamItem.EventCard) {
            oldItem.item.id == newItem.item.id
        } else {
            // Compares runtime classes, so a Cover paired with an EventCard reaches this line and
            // gives false even if their ids are equal.
            oldItem::class == newItem::class
        }
    }

    /**
     * Only the fields listed here are compared for covers and event cards. A change in any other
     * field of a matched row, such as a like count, does not redraw it.
     */
    override fun areContentsTheSame(oldItem: TeamItem, newItem: TeamItem): Boolean {
        return if (oldItem is TeamItem.Cover && newItem is TeamItem.Cover) {
            oldItem.item.title == newItem.item.title &&
                    oldItem.item.description == newItem.item.description &&
                    oldItem.item.status == newItem.item.status &&
                    oldItem.joinRequest == newItem.joinRequest &&
                    oldItem.item.cover == newItem.item.cover &&
                    oldItem.item.meta == newItem.item.meta
        } else if (oldItem is TeamItem.EventCard && newItem is TeamItem.EventCard) {
            oldItem.item.title == newItem.item.title &&
                    oldItem.item.isNew == newItem.item.isNew &&
                    oldItem.item.cover == newItem.item.cover &&
                    oldItem.item.shortDescription == newItem.item.shortDescription &&
                    oldItem.item.likes?.reactionMe == newItem.item.likes?.reactionMe
        } else {
            // Every other row kind is always reported as changed. So shimmer, title, description
            // and join-request rows that matched by class are redrawn on every list update.
            false
        }
    }

}) {

    // Each kind of TeamItem needs a delegate here, or the adapter has no way to draw that row. The
    // shimmer, title and private-description delegates take no callbacks.
    init {
        delegatesManager += TeamCoverShimmerDelegate()
        // The arguments are positional, so their order must match the delegate's parameters. Here
        // members follows info, which is the reverse of this class's constructor order. The four
        // nullable callbacks can reach the delegate as null.
        delegatesManager += TeamCoverDelegate(
            onInfoClick,
            onMembersClick,
            onInviteClick,
            onJoinButtonClick,
            onChatButtonClick,
            onRequestsButtonClick
        )
        delegatesManager += TeamRatingShimmerDelegate()
        // Federal is passed before regional. Swapping them would swap what the two rating clicks
        // do.
        delegatesManager += TeamRatingDelegate(onFederalRatingClick, onRegionalRatingClick)
        delegatesManager += TeamEventsShimmerDelegate()
        delegatesManager += TeamEventsTitleDelegate()
        // The order is share, like, open, tag, which differs from the constructor's order. Keep it
        // positional, or a tap on one control would run another's handler.
        delegatesManager += TeamEventCardDelegate(
            onShareEventClick,
            onLikeEventClick,
            onEventClick,
            onEventTagClick
        )
        delegatesManager += TeamPrivateDescriptionDelegate()
        // The cancel-join callback goes only to this delegate, so a cancel control exists only on
        // join-request rows.
        delegatesManager += TeamJoinRequestDelegate(onCancelJoinButtonClick)
    }
}
