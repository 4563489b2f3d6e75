/*
 * Shows the card that leads to incoming competition requests. The nav button's listener is set
 * once in init and calls an optional callback. bind does nothing, so the card looks the same for
 * every item it is bound to.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemIncomingCompetitionCardBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileIncomingCompetitionCardViewHolder(
    containerView: View,
    private val onNavToCompetitionRequestsClick: (() -> Unit)?
) : BaseViewHolder<ProfileItem.IncomingCompetitionsCard>(containerView) {
    private val binding = ItemIncomingCompetitionCardBinding.bind(containerView)

    init {
        binding.navButton.setOnClickListener {
            onNavToCompetitionRequestsClick?.invoke()
        }
    }

    override fun bind(item: ProfileItem.IncomingCompetitionsCard) {}

}
