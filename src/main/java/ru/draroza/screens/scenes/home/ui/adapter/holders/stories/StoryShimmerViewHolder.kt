/*
 * Placeholder holder shown while stories load; binding a StoryItem.Loading changes nothing, so the
 * inflated layout is shown as it is.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.stories

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.home.store.models.StoryItem

class StoryShimmerViewHolder(containerView: View) : BaseViewHolder<StoryItem.Loading>(containerView) {

    override fun bind(item: StoryItem.Loading) = Unit
}
