/*
 * Supplies the cover row of the profile list. It claims only ProfileItem.Cover items and builds a
 * ProfileCoverViewHolder from the item_profile_cover layout. The nine callbacks given to the
 * constructor are never called here; each holder it creates receives all of them unchanged, in
 * constructor order, followed by the view.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.ProfileCoverViewHolder

internal class ProfileCoverDelegate(
    private val onInfoClick: () -> Unit,
    private val onRatingClick: () -> Unit,
    private val onMessageClick: () -> Unit,
    private val onSocialClick: (link: String) -> Unit,
    private val onAppInviteClick: () -> Unit,
    private val onDeleteFriendClick: () -> Unit,
    private val onNotificationsClick: () -> Unit,
    private val onSendFriendRequestClick: () -> Unit,
    private val onRejectFriendRequestClick: () -> Unit
) : BaseAdapterDelegate<ProfileItem.Cover, ProfileItem, ProfileCoverViewHolder>() {

    /**
     * Returns true only for the Cover subtype, so any other ProfileItem is left for the other
     * delegates.
     */
    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.Cover
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileCoverViewHolder {
        // attachToRoot is false because the list attaches the row itself; parent is still passed
        // so the layout's params are resolved against it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_cover, parent, false)
        return ProfileCoverViewHolder(
            onInfoClick,
            onRatingClick,
            onMessageClick,
            onSocialClick,
            onAppInviteClick,
            onDeleteFriendClick,
            onNotificationsClick,
            onSendFriendRequestClick,
            onRejectFriendRequestClick,
            itemView
        )
    }
}
