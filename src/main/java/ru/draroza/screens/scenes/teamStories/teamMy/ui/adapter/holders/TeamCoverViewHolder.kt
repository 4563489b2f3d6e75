/*
 * Shows a team's cover row: its image, federal rating position, title, member strip, and action
 * buttons whose visibility follows the viewer's role. Listeners are attached once in init, while
 * bind updates content and visibility for each item. The role comes from the team's flags: member
 * but not owner, owner, or neither. The join button also hides once the item's join request names
 * this team.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.project.ProjectType
import ru.draroza.data.models.teams.Team
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemTeamCoverBinding
import ru.draroza.screens.extensions.Angle
import ru.draroza.screens.extensions.roundCorners
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamCoverViewHolder(
    private val onInfoClick: () -> Unit,
    private val onMembersClick: () -> Unit,
    private val onInviteClick: (() -> Unit)?,
    private val onJoinButtonClick: (() -> Unit)?,
    private val onChatButtonClick: (() -> Unit)?,
    private val onRequestsButtonClick: (() -> Unit)?,
    containerView: View
) : BaseLocalizationViewHolder<TeamItem.Cover>(containerView) {

    private val binding = ItemTeamCoverBinding.bind(containerView)
    private var team: Team? = null

    init {
        binding.blur.roundCorners(Angle.BOTTOM, 30)
        binding.avatar.roundCorners(Angle.BOTTOM, 30)
        binding.members.setOnClickListener { onMembersClick.invoke() }
        binding.information.setOnClickListener { onInfoClick.invoke() }
        binding.inviteButton.setOnClickListener { onInviteClick?.invoke() }
        binding.joinButton.setOnClickListener { onJoinButtonClick?.invoke() }
        binding.chatButton.setOnClickListener { onChatButtonClick?.invoke() }
        // Both chat buttons share one callback. The plain chat button shows for members, and the
        // owner chat button sits inside the owner-only container.
        binding.ownerChatButton.setOnClickListener { onChatButtonClick?.invoke() }
        binding.requestsButton.setOnClickListener { onRequestsButtonClick?.invoke() }
    }

    override fun bind(item: TeamItem.Cover) {
        val team = item.item
        this.team = team
        // Null team or null flags count as false. With no team, both roles are false. Example:
        // isMember true and isOwner null gives member; isMember and isOwner both true gives owner.
        val isMember = team?.isMember == true && team?.isOwner != true
        val isOwner = team?.isMember == true && team?.isOwner == true
        Glide.with(context)
            .load(team?.cover?.image?.secureUrl?.transform(640, 820))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
        binding.ratingValue.text = team?.meta?.fedPosition?.toString()
        binding.title.text = team?.title
        // Example: a non-member viewing team 5 whose join request targets team 5 sees no join
        // button. With no join request, the null teamId differs from 5, so the button shows. If
        // the team is also null, both sides are null and the button hides.
        binding.joinButton.visibility =
            if (!isMember && !isOwner && item.joinRequest?.teamId != team?.id) View.VISIBLE else View.GONE
        binding.joinButton.text =
            if (team?.status == ProjectType.PRIVATE) stringProvider.getString(R.string.teamSendApplication) else stringProvider.getString(
                R.string.joinTeam
            )
        binding.chatButton.visibility = if (isMember) View.VISIBLE else View.GONE
        binding.ownerButtonsContainer.visibility = if (isOwner) View.VISIBLE else View.GONE
        binding.inviteButton.visibility = if (isMember || isOwner) View.VISIBLE else View.GONE
        with(binding.members) {
            render(ViewType.LIGHT, item.visibleMembers, team?.meta?.memberCount)
        }
    }

}
