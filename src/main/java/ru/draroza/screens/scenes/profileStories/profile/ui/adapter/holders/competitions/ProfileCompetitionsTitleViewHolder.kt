/*
 * Binds the competitions title row of a profile list. A tap on the title calls an optional
 * callback, and the title's icon shows only on the user's own profile.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemProfileCompetitionsTitleBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileCompetitionsTitleViewHolder(
    containerView: View,
    private val onItemClickListener: (() -> Unit)?
) : BaseLocalizationViewHolder<ProfileItem.CompetitionsTitle>(containerView) {
    private val binding = ItemProfileCompetitionsTitleBinding.bind(containerView)

    init {
        this.binding.title.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    override fun bind(item: ProfileItem.CompetitionsTitle) {
        // For a public profile isPublicProfile is true, so the icon is hidden.
        binding.title.setIconVisibility(!item.isPublicProfile)
    }

}
