/*
 * Builds user search cards: it claims SearchItem.User items and gives each holder three callbacks,
 * one for friendship, one for opening the item and one for chat, all passed in through the
 * adapter.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.data.models.search.SearchUser
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders.SearchCardUserViewHolder

class SearchCardUserDelegate(
    private val onFriendshipClick: (SearchUser) -> (Unit),
    private val onItemClick: (SearchItem) -> (Unit),
    private val onChatClick: (SearchUser) -> (Unit),
) : BaseAdapterDelegate<SearchItem.User, SearchItem, SearchCardUserViewHolder>() {
    /**
     * Only User items are claimed, so any other subtype is left to the other registered delegates.
     */
    override fun isForViewType(item: SearchItem): Boolean = item is SearchItem.User

    /**
     * All three callbacks go to the holder in the order its constructor declares them, so swapping
     * two arguments of the same type would route clicks to the wrong handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SearchCardUserViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_card_user, parent, false)
        return SearchCardUserViewHolder(onFriendshipClick, onItemClick, onChatClick, view)
    }
}
