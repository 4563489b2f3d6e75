/*
 * Binds a competition participant card. It shows either the user's name or a localized label for
 * the current user's own card, along with three activity values, the diagram and a total count
 * with a declined noun. It also loads the avatar with Glide. The user and card ids from the latest
 * bind are cached in fields, so the listeners set once in init report the current ids after the
 * holder is recycled. Expansion state is only read here, to toggle the description block and the
 * arrow icon.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemCompetitionCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class CompetitionCardViewHolder(
    private val onActivityClick: ((Int) -> Unit)?,
    private val onUserClick: ((Int) -> Unit)?,
    private val onItemClick: ((Int) -> Unit)?,
    containerView: View,
) : BaseLocalizationViewHolder<ProfileItem.CompetitionCard>(containerView) {

    private val binding = ItemCompetitionCardBinding.bind(containerView)

    /**
     * Holds 0 until the first bind. Both the avatar label and the activity button report this
     * value when tapped.
     */
    private var userId: Int = 0

    private var itemId: Int = 0

    /**
     * The lambdas read userId and itemId at tap time, not when they are registered, so they follow
     * each new bind. The activity button passes the user id, not the card id.
     */
    init {
        with(binding) {
            avatarLabel.setOnClickListener {
                onUserClick?.invoke(userId)
            }
            root.setOnClickListener {
                onItemClick?.invoke(itemId)
            }
            activityButton.setOnClickListener {
                onActivityClick?.invoke(userId)
            }
        }
    }

    override fun bind(item: ProfileItem.CompetitionCard) {
        with(binding) {
            val data = item.item
            userId = data.userId
            itemId = data.id
            name.setText(
                if (data.isMy) {
                    stringProvider.getString(R.string.competitionIsMy)
                } else {
                    data.userName
                },
            )
            newsDissemination.render(data.newsDissemination)
            individualEvents.render(data.individualEvents)
            teamEvents.render(data.teamEvents)
            // isExpanded drives both the description visibility and the arrow icon: down when
            // expanded, right when collapsed.
            descriptionContainer.isVisible = data.isExpanded
            modeIndication.setImageResource(
                if (data.isExpanded) {
                    ru.draroza.design.R.drawable.ic_checkmark_grey_down
                } else {
                    ru.draroza.design.R.drawable.ic_checkmark_grey_right
                },
            )
            diagram.render(data.diagramState)
            // The total is the sum of the three values shown above. For example, 2 team plus 3
            // individual plus 1 news gives 6.
            displayActivitiesCount(
                data.teamEvents.value +
                    data.individualEvents.value +
                    data.newsDissemination.value,
            )

            // When an avatar is present, its URL is passed through transform(50, 50). A null
            // avatar passes null to load.
            Glide
                .with(context)
                .load(item.item.avatar?.transform(50, 50))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(userAvatar)
        }
    }

    /**
     * Fills the total-activity label from a format string that takes the count and a noun form.
     * WordDeclinationSelector picks that form from three localized variants according to the
     * number.
     */
    private fun displayActivitiesCount(count: Int) {
        binding.allActivityValue.text = stringProvider.getString(
            R.string.competitionActivityCount,
            count,
            WordDeclinationSelector.declineWord(
                count,
                WordDeclinations(
                    stringProvider.getString(R.string.activityDec),
                    stringProvider.getString(R.string.activitesDec),
                    stringProvider.getString(R.string.activitiesDec),
                ),
            ),
        )
    }
}
