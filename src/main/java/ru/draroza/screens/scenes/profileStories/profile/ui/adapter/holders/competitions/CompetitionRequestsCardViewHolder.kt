/*
 * Binds the summary card for competition requests. The members view is rendered in the light style
 * with the item's avatars and user count. A tap anywhere on the card invokes an optional callback
 * that carries no item data.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemCompetitionsCardBinding
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class CompetitionRequestsCardViewHolder(
    containerView: View,
    private val onItemClickListener: (() -> Unit)?,
) : BaseLocalizationViewHolder<ProfileItem.CompetitionRequestsCard>(containerView) {

    private val binding = ItemCompetitionsCardBinding.bind(containerView)

    init {
        // Set once at creation. Because the callback takes no arguments, the holder needs no
        // per-item state for it.
        binding.root.setOnClickListener { onItemClickListener?.invoke() }
    }

    override fun bind(item: ProfileItem.CompetitionRequestsCard) {
        // usersCount is passed separately as membersCount. It is not derived from the length of
        // avatars, so the two can differ.
        binding.membersView.render(
            type = ViewType.LIGHT,
            visibleMembers = item.avatars,
            membersCount = item.usersCount,
        )
    }
}
