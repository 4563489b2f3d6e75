/*
 * Builds team search cards: it claims SearchItem.Team items, inflates the team card layout and
 * gives each new holder the item-click callback it was built with.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders.SearchCardTeamViewHolder

class SearchCardTeamDelegate(
    private val onItemClick: (SearchItem) -> (Unit)
) : BaseAdapterDelegate<SearchItem.Team, SearchItem, SearchCardTeamViewHolder>() {
    /**
     * Only Team items are claimed, so any other subtype is left to the other registered delegates.
     */
    override fun isForViewType(item: SearchItem): Boolean = item is SearchItem.Team

    /**
     * The parent supplies the context and layout parameters, and attachToRoot false leaves
     * attaching the view to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SearchCardTeamViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_card_team, parent, false)
        return SearchCardTeamViewHolder(onItemClick, view)
    }
}
