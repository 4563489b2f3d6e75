/*
 * Supplies the card shown for ProfileItem.EmptyCompetitionsCard. It inflates
 * item_empty_competition into a ProfileEmptyCompetitionsViewHolder. Its one callback, onSendClick,
 * takes no arguments and is handed to each holder unchanged.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.ProfileEmptyCompetitionsViewHolder

internal class ProfileEmptyCompetitionsDelegate(
    private val onSendClick: () -> Unit
) : BaseAdapterDelegate<ProfileItem.EmptyCompetitionsCard, ProfileItem, ProfileEmptyCompetitionsViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.EmptyCompetitionsCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileEmptyCompetitionsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_competition, parent, false)
        // The view comes first and the callback second, matching the holder's constructor. The
        // delegate keeps no per-row state, so one instance serves every such row.
        return ProfileEmptyCompetitionsViewHolder(itemView, onSendClick)
    }
}
