/*
 * Displays search results by giving each SearchItem subtype its own card delegate, while a nested
 * callback tells the base adapter when two list snapshots hold the same item and whether that item
 * changed. The three click lambdas are passed in once and handed to the delegates, which pass them
 * on to their view holders; user cards get all three, while event and team cards get only the item
 * click.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter

import ru.draroza.data.models.search.SearchUser
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates.SearchCardEventDelegate
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates.SearchCardShimmerDelegate
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates.SearchCardTeamDelegate
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates.SearchCardUserDelegate

class SearchItemsAdapter(
    onFriendshipClick: (SearchUser) -> (Unit),
    onItemClick: (SearchItem) -> (Unit),
    onChatClick: (SearchUser) -> (Unit),
) : BaseDelegationAdapter<SearchItem>(object : BaseItemCallback<SearchItem>() {
    /**
     * Identity is the subtype plus the item id, so an Event and a Team that share an id count as
     * different items; any other subtype, such as Shimmer, falls to else and never matches, not
     * even itself.
     */
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = when (oldItem) {
        is SearchItem.Event -> {
            (newItem is SearchItem.Event) && (oldItem.item.id == newItem.item.id)
        }
        is SearchItem.User -> {
            (newItem is SearchItem.User) && (oldItem.item.id == newItem.item.id)
        }
        is SearchItem.Team -> {
            (newItem is SearchItem.Team) && (oldItem.item.id == newItem.item.id)
        }
        else -> false
    }

    /**
     * Only the listed fields are compared, so a change that touches nothing but a cover, date or
     * member count counts as unchanged content unless its field is added here.
     */
    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = when (oldItem) {
        is SearchItem.Event -> {
            (newItem is SearchItem.Event) && (oldItem.item.title == newItem.item.title)
        }
        is SearchItem.User -> {
            (newItem is SearchItem.User) && (oldItem.item.fullName == newItem.item.fullName) && oldItem.item.friendship == newItem.item.friendship
        }
        is SearchItem.Team -> {
            (newItem is SearchItem.Team) && (oldItem.item.title == newItem.item.title)
        }
        else -> false
    }
}) {
    init {
        delegatesManager += SearchCardEventDelegate(onItemClick)
        delegatesManager += SearchCardTeamDelegate(onItemClick)
        delegatesManager += SearchCardUserDelegate(onFriendshipClick, onItemClick, onChatClick)
        delegatesManager += SearchCardShimmerDelegate()
    }
}
