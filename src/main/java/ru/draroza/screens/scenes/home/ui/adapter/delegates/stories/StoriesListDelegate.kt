/*
 * Adapter delegate for the HomeItem.Stories entry of the home list. It inflates item_stories_list
 * and hands the optional story click callback to a StoriesListViewHolder, then asks that holder to
 * clean up once its view is detached from the window.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.stories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.stories.StoriesListViewHolder

/**
 * onItemClick defaults to null, so the delegate can be built without a click handler; it is passed
 * to the holder unchanged.
 */
class StoriesListDelegate(
    private val onItemClick: ((StoryHeader) -> Unit)? = null,
) : BaseAdapterDelegate<HomeItem.Stories, HomeItem, StoriesListViewHolder>() {

    override fun isForViewType(item: HomeItem): Boolean = item is HomeItem.Stories

    override fun onCreateViewHolder(parent: ViewGroup): StoriesListViewHolder {
        return StoriesListViewHolder(
            onItemClick,
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_stories_list,
                parent,
                false
            )
        )
    }

    /**
     * The cast assumes the detached holder was created by this delegate.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as StoriesListViewHolder).cleanUp()
    }
}
