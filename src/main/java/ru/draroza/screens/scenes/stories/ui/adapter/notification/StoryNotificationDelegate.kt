/*
 * Gives the adapter a view holder for a story's notification entries. isForViewType accepts only
 * StoryContentItem.Notification. onCreateViewHolder inflates item_story_notification and wraps the
 * view in StoryNotificationViewHolder.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryNotificationDelegate :
    BaseAdapterDelegate<StoryContentItem.Notification, StoryContentItem, StoryNotificationViewHolder>() {
    override fun isForViewType(item: StoryContentItem): Boolean =
        item is StoryContentItem.Notification

    override fun onCreateViewHolder(parent: ViewGroup): StoryNotificationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent is passed only for its layout params, so attachToRoot is false and the
        // adapter adds the row itself.
        val view =
            layoutInflater.inflate(R.layout.item_story_notification, parent, false)

        return StoryNotificationViewHolder(view)
    }

}
