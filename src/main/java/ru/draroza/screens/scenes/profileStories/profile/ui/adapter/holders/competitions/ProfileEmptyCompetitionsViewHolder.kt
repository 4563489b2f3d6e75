/*
 * Shows the card for a profile with no competitions. Its only behaviour is that a tap on the start
 * button calls an optional callback; bind changes nothing, because the card takes no data from its
 * item.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemEmptyCompetitionBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileEmptyCompetitionsViewHolder(
    containerView: View,
    private val onSendClick: (() -> Unit)?
) : BaseViewHolder<ProfileItem.EmptyCompetitionsCard>(containerView) {
    private val binding = ItemEmptyCompetitionBinding.bind(containerView)

    init {
        binding.startButton.setOnClickListener {
            onSendClick?.invoke()
        }
    }

    override fun bind(item: ProfileItem.EmptyCompetitionsCard) {}

}
