/*
 * Binds a rating row on the profile. The tab strip is drawn in the light style and forwards the
 * selected TabItem to an optional callback. Three rating views are filled from the item's Russia,
 * region and city data.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemProfileRatingBinding
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class ProfileRatingViewHolder(
    containerView: View,
    private val onTabSelect: ((TabItem) -> Unit)?,
) : BaseViewHolder<ProfileItem.Rating>(containerView) {

    private val binding = ItemProfileRatingBinding.bind(containerView)

    override fun bind(item: ProfileItem.Rating) {
        with(binding) {
            val data = item.item
            with(binding.tabs) {
                render(data.tabs, ViewType.LIGHT)
                // The listener is set on every bind rather than once at creation. A null
                // onTabSelect turns a tab selection into a no-op through the safe call.
                setOnTabSelectListener { onTabSelect?.invoke(it) }
            }
            russiaRating.render(data.russia)
            regionalRating.render(data.region)
            cityRating.render(data.city)
        }
    }
}
