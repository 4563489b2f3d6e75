/*
 * Holder for the paging entry of the home list; bind does nothing, so the inflated layout shows
 * unchanged.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.events

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.home.store.models.HomeItem

class EventPagingViewHolder(containerView: View) : BaseViewHolder<HomeItem.EventPaging>(containerView) {
    override fun bind(item: HomeItem.EventPaging) = Unit
}
