/*
 * Shows the list of social network rows: one Addition row with an add control and Card rows, each
 * drawn by its own delegate. A diff callback decides which rows keep their identity and which need
 * redrawing when the list is updated.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.delegates.SocialNetworkAdditionDelegate
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.delegates.SocialNetworkCardDelegate

class SocialNetworkAdapter(
    onAddButtonClick: () -> Unit
) :
    BaseDelegationAdapter<SocialNetworkItem>(
        object : BaseItemCallback<SocialNetworkItem>() {
            override fun areItemsTheSame(
                oldItem: SocialNetworkItem,
                newItem: SocialNetworkItem
            ): Boolean {
                // Cards are the same row when their types match, so each type acts as a card's
                // identity. Two Additions always match, and an Addition never matches a Card.
                return if (oldItem is SocialNetworkItem.Card && newItem is SocialNetworkItem.Card) {
                    oldItem.type == newItem.type
                } else {
                    oldItem is SocialNetworkItem.Addition && newItem is SocialNetworkItem.Addition
                }
            }

            override fun areContentsTheSame(
                oldItem: SocialNetworkItem,
                newItem: SocialNetworkItem
            ): Boolean {
                // A Card is unchanged only when its link is equal. An Addition never counts as
                // unchanged, so every diff reports it as changed and it gets rebound.
                return if (oldItem is SocialNetworkItem.Card && newItem is SocialNetworkItem.Card) {
                    oldItem.link == newItem.link
                } else {
                    false
                }
            }
        }
    ) {
    init {
        // The add callback goes only to the Addition delegate, so Card rows get no click handler
        // from this adapter.
        delegatesManager += SocialNetworkAdditionDelegate(onAddButtonClick)
        delegatesManager += SocialNetworkCardDelegate()
    }
}
