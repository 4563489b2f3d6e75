/*
 * Binds a card for a competition request. When the request is not the current user's own, the card
 * shows accept and reject buttons. When it is, the buttons are hidden and a status label appears,
 * with text and background color that follow the request status. Request and user ids from the
 * latest bind are stored in fields, so the listeners set once in init send the current ids.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemCompetitionRequestCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class CompetitionRequestCardViewHolder(
    private val onAcceptClick: ((Int) -> Unit)?,
    private val onRejectClick: ((Int) -> Unit)?,
    private val onUserClick: ((Int) -> Unit)?,
    containerView: View,
) : BaseLocalizationViewHolder<ProfileItem.CompetitionRequestCard>(containerView) {

    private val binding = ItemCompetitionRequestCardBinding.bind(containerView)

    /**
     * Accept and reject clicks report this id. It stays 0 until the first bind.
     */
    private var requestId: Int = 0

    private var userId: Int = 0

    /**
     * Accept and reject pass the request id, while the avatar label passes the user id. All three
     * read the fields at tap time.
     */
    init {
        with(binding) {
            avatarLabel.setOnClickListener {
                onUserClick?.invoke(userId)
            }
            acceptButton.setOnClickListener {
                onAcceptClick?.invoke(requestId)
            }
            rejectButton.setOnClickListener {
                onRejectClick?.invoke(requestId)
            }
        }
    }

    override fun bind(item: ProfileItem.CompetitionRequestCard) {
        with(binding) {
            val data = item.item
            requestId = data.requestId
            userId = data.userId
            name.setText(data.userName)
            ratingDescription.render(data.userRate, data.userPlace)
            // When an avatar is present, its URL goes through transform(100, 100). A null avatar
            // passes null to Glide's load.
            Glide
                .with(context)
                .load(item.item.userAvatar?.transform(100, 100))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatar)

            // The two containers are always opposite, so exactly one is visible, chosen by isMy.
            buttonsContainer.isVisible = !data.isMy
            statusContainer.isVisible = data.isMy

            // Status text and color are set only for the current user's own requests. On other
            // cards the label is hidden and its previous contents are left untouched.
            if (data.isMy) {
                // Accepted, rejected and sent map to localized strings. Any other status gives
                // empty text.
                statusValue.text = when (data.status) {
                    CompetitionStatusType.ACCEPTED -> {
                        stringProvider.getString(R.string.competitionRequestAccepted)
                    }
                    CompetitionStatusType.REJECTED -> {
                        stringProvider.getString(R.string.competitionRequestRejected)
                    }
                    CompetitionStatusType.SENT -> {
                        stringProvider.getString(R.string.competitionRequestSent)
                    }
                    else -> ""
                }
                // The background follows the same statuses: primary for accepted, red for
                // rejected, magenta for sent and transparent for anything else. Each color is
                // resolved from the label's own context.
                statusValue.setBackgroundColor(
                    when (data.status) {
                        CompetitionStatusType.ACCEPTED -> {
                            ContextCompat.getColor(statusValue.context, ru.draroza.design.R.color.primary)
                        }
                        CompetitionStatusType.REJECTED -> {
                            ContextCompat.getColor(statusValue.context, ru.draroza.design.R.color.red)
                        }
                        CompetitionStatusType.SENT -> {
                            ContextCompat.getColor(statusValue.context, ru.draroza.design.R.color.magenta)
                        }
                        else -> Color.TRANSPARENT
                    },
                )
            }
        }
    }
}
