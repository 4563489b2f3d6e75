/*
 * Renders a competition card on another user's profile. What it shows depends on the item's
 * status, where null means no challenge exists yet, and on whether the current user sent the
 * challenge. The send, cancel and requests buttons get their three optional callbacks once in
 * init, so bind only switches visibility and text.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import androidx.core.view.isVisible
import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPublicCompetitionCardBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfilePublicCompetitionCardViewHolder(
    private val onCancelChallengeClick: (() -> Unit)?,
    private val onSendChallengeClick: (() -> Unit)?,
    private val onRequestsClick: (() -> Unit)?,
    containerView: View
) : BaseLocalizationViewHolder<ProfileItem.PublicCompetitionCard>(containerView) {
    private val binding = ItemPublicCompetitionCardBinding.bind(containerView)

    /**
     * The listeners are set once per holder rather than on each bind, read no item data and only
     * forward taps.
     */
    init {
        binding.sendChallengeButton.setOnClickListener {
            onSendChallengeClick?.invoke()
        }

        binding.cancelChallengeButton.setOnClickListener {
            onCancelChallengeClick?.invoke()
        }

        binding.requestsButton.setOnClickListener {
            onRequestsClick?.invoke()
        }
    }

    override fun bind(item: ProfileItem.PublicCompetitionCard) {
        // With no status, the diagram and send button show. With status SENT, only the sent
        // indication shows among these three. Any other non-null status hides all three.
        binding.diagram.isVisible = item.status == null
        binding.sentChallengeIndication.isVisible =
            item.status == CompetitionStatusType.SENT
        binding.sendChallengeButton.isVisible = item.status == null

        // The branches are checked in order, so iSent matters only when status is non-null. For
        // example, status SENT with iSent false gives publicCompetitionSendDescription, and every
        // branch inserts the username.
        binding.description.text = when {
            item.status == null -> {
                stringProvider.getString(
                    R.string.publicCompetitionDescription,
                    item.username
                )
            }
            item.iSent -> {
                stringProvider.getString(
                    R.string.publicCompetitionISendDescription,
                    item.username
                )
            }
            else -> {
                stringProvider.getString(
                    R.string.publicCompetitionSendDescription,
                    item.username
                )
            }
        }

        // Requests are shown only for a challenge sent by the other user
        binding.requestsButton.isVisible = item.status != null && !item.iSent
    }

}
