/*
 * Row for a join request that has already been sent. Its only behaviour is the cancel button, and
 * bind ignores the item, so everything shown comes from the layout.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemTeamJoinRequestBinding
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamJoinRequestViewHolder(
    containerView: View,
    private val onCancelJoinButtonClick: (() -> Unit)? = null,
) : BaseLocalizationViewHolder<TeamItem.JoinRequest>(containerView) {
    private val binding = ItemTeamJoinRequestBinding.bind(containerView)

    init {
        binding.cancelJoinButton.setOnClickListener {
            // The callback is optional. When it is omitted, the click is accepted and ignored.
            onCancelJoinButtonClick?.invoke()
        }
    }

    override fun bind(item: TeamItem.JoinRequest) = Unit
}
