/*
 * Shows a story's content items in one list, picking a layout for each item subtype through
 * delegates. A diff callback decides which rows stand for the same entry and which need rebinding.
 * Identity is the uid of the wrapped item within the same subtype, and content equality is defined
 * only for images and notifications.
 */
package ru.draroza.screens.scenes.stories.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem
import ru.draroza.screens.scenes.stories.ui.adapter.image.StoryImageDelegate
import ru.draroza.screens.scenes.stories.ui.adapter.multiplier.StoryMultiplierDelegate
import ru.draroza.screens.scenes.stories.ui.adapter.notification.StoryNotificationDelegate
import ru.draroza.screens.scenes.stories.ui.adapter.place.StoryPlaceTrendDelegate
import ru.draroza.screens.scenes.stories.ui.adapter.rate.StoryRateDelegate

class StoryAdapter : BaseDelegationAdapter<StoryContentItem>(
        object : BaseItemCallback<StoryContentItem>() {

            /**
             * Two items are the same entry only when they share a subtype and their wrapped items
             * share a uid. An Image and a Notification with equal uids still count as different
             * entries.
             */
            override fun areItemsTheSame(oldItem: StoryContentItem, newItem: StoryContentItem): Boolean =
                    when {
                        oldItem is StoryContentItem.Image &&
                                newItem is StoryContentItem.Image -> {
                            oldItem.item.uid == newItem.item.uid
                        }
                        oldItem is StoryContentItem.Notification &&
                                newItem is StoryContentItem.Notification -> {
                            oldItem.item.uid == newItem.item.uid
                        }
                        oldItem is StoryContentItem.PlaceTrend &&
                                newItem is StoryContentItem.PlaceTrend -> {
                            oldItem.item.uid == newItem.item.uid
                        }
                        oldItem is StoryContentItem.Rate &&
                                newItem is StoryContentItem.Rate -> {
                            oldItem.item.uid == newItem.item.uid
                        }
                        oldItem is StoryContentItem.Multiplier &&
                                newItem is StoryContentItem.Multiplier -> {
                            oldItem.item.uid == newItem.item.uid
                        }
                        else -> false
                    }

            /**
             * Images compare only the url, and notifications compare url, text and image. Any
             * other pair returns false, including two matching Rate, PlaceTrend or Multiplier
             * items, so rows of those kinds count as changed on every update and are bound again.
             */
            override fun areContentsTheSame(oldItem: StoryContentItem, newItem: StoryContentItem): Boolean =
                    when {
                        oldItem is StoryContentItem.Image &&
                                newItem is StoryContentItem.Image -> {
                            oldItem.item.data.url == newItem.item.data.url
                        }
                        oldItem is StoryContentItem.Notification &&
                                newItem is StoryContentItem.Notification -> {
                            oldItem.item.data.url == newItem.item.data.url &&
                                    oldItem.item.data.text == newItem.item.data.text &&
                                    oldItem.item.data.image == newItem.item.data.image
                        }
                        else -> false
                    }
        }
) {

    // Each delegate claims exactly one StoryContentItem subtype through isForViewType. A new
    // subtype needs its own delegate registered here and its own branches in both callbacks above;
    // without those branches its items count as neither the same entry nor unchanged.
    init {

        delegatesManager += StoryRateDelegate()
        delegatesManager += StoryImageDelegate()
        delegatesManager += StoryMultiplierDelegate()
        delegatesManager += StoryPlaceTrendDelegate()
        delegatesManager += StoryNotificationDelegate()
    }
}
