/*
 * Holder for shimmer placeholder entries; bind ignores the item, leaving the inflated layout to
 * display as is.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.events

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.home.store.models.HomeItem

class EventShimmerViewHolder(containerView: View) : BaseViewHolder<HomeItem.EventShimmer>(containerView) {
    override fun bind(item: HomeItem.EventShimmer) = Unit
}
