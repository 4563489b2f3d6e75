/*
 * Feeds the home screen list, which mixes a stories row, event cards, loading shimmers and a
 * paging marker. Each kind is drawn by its own delegate, registered in init. The item callback
 * decides which rows the diff treats as the same entry and which ones need rebinding. The click
 * handlers go straight to the delegates, and the story and share-news handlers are optional and
 * default to null.
 */
package ru.draroza.screens.scenes.home.ui.adapter

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.delegates.events.EventCardDelegate
import ru.draroza.screens.scenes.home.ui.adapter.delegates.events.EventPagingDelegate
import ru.draroza.screens.scenes.home.ui.adapter.delegates.events.EventShimmerDelegate
import ru.draroza.screens.scenes.home.ui.adapter.delegates.stories.StoriesListDelegate

class EventsAdapter(
    onJoinButtonClick: (EventShort) -> Unit,
    onShareClick: (EventShort) -> Unit,
    onLikeClick: (EventShort) -> Unit,
    onItemClick: (EventShort) -> Unit,
    onTagClick: (Tag) -> Unit,
    onStoryClick: ((StoryHeader) -> Unit)? = null,
    onShareNewsClick: ((EventShort) -> Unit)? = null
) : BaseDelegationAdapter<HomeItem>(
    itemCallback = object : BaseItemCallback<HomeItem>() {
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            // Stories, paging and shimmer rows carry no id, so any two rows of the same kind count
            // as the same entry. For example, an old and a new shimmer give true, while a card and
            // a shimmer give false.
            return (oldItem is HomeItem.Stories && newItem is HomeItem.Stories) ||
                    (oldItem is HomeItem.EventPaging && newItem is HomeItem.EventPaging) ||
                    (oldItem is HomeItem.EventShimmer && newItem is HomeItem.EventShimmer) ||
                    (oldItem is HomeItem.EventCard && newItem is HomeItem.EventCard && oldItem.item.id == newItem.item.id)
        }

        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return (oldItem is HomeItem.EventShimmer && newItem is HomeItem.EventShimmer) ||
                    (oldItem is HomeItem.EventPaging && newItem is HomeItem.EventPaging) ||
                    (oldItem is HomeItem.Stories && newItem is HomeItem.Stories && oldItem.items.size == newItem.items.size) ||
                    (oldItem is HomeItem.EventCard && newItem is HomeItem.EventCard &&
                            oldItem.item.title == newItem.item.title &&
                            oldItem.item.startDate == newItem.item.startDate &&
                            oldItem.item.finishDate == newItem.item.finishDate &&
                            oldItem.item.likes?.reactionMe == newItem.item.likes?.reactionMe)
        }
    }
) {
    init {
        delegatesManager += StoriesListDelegate(onStoryClick)
        delegatesManager += EventCardDelegate(onJoinButtonClick, onShareClick, onLikeClick, onItemClick, onTagClick, onShareNewsClick)
        delegatesManager += EventShimmerDelegate()
        delegatesManager += EventPagingDelegate()
    }
}
