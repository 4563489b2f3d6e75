/*
 * Generic delegate for one fixed placeholder item: isForViewType accepts only items equal to the
 * given one, and onCreateViewHolder inflates the given layout and hands the view to the given
 * holder constructor.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

/**
 * Shows one placeholder item (a shimmer or the paging row) with the given layout; its holder binds
 * nothing.
 */
internal class ProfilePlaceholderDelegate<I : ProfileItem, VH : BaseViewHolder<I>>(
    private val placeholder: I,
    @LayoutRes private val layout: Int,
    private val createHolder: (View) -> VH
) : BaseAdapterDelegate<I, ProfileItem, VH>() {

    /**
     * Matching uses equality rather than a type check, so with an object such as
     * ProfileItem.Paging only that item matches.
     */
    override fun isForViewType(item: ProfileItem): Boolean = item == placeholder

    override fun onCreateViewHolder(parent: ViewGroup): VH =
        createHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
}
