/*
 * Binds the activity summary row by splitting the item's model across four views. The diagram
 * state goes to the activity chart, and the team event, individual event and news dissemination
 * values each go to their own view. It registers no listeners.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.activity

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemProfileActivityBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileActivityViewHolder(
    containerView: View,
) : BaseViewHolder<ProfileItem.Activity>(containerView) {

    private val binding = ItemProfileActivityBinding.bind(containerView)

    override fun bind(item: ProfileItem.Activity) {
        with(binding) {
            val uiModel = item.item
            activity.render(uiModel.diagramState)
            teamEvents.render(uiModel.teamEvents)
            individualEvents.render(uiModel.individualEvents)
            newsDissemination.render(uiModel.newsDissemination)
        }
    }
}
