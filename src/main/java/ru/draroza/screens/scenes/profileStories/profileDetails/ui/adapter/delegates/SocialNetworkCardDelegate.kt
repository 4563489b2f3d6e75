/*
 * Claims Card items and inflates the card layout for them. The holder it creates takes no
 * callback, so nothing here reacts to taps on a card.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.holders.SocialNetworkCardViewHolder

class SocialNetworkCardDelegate : BaseAdapterDelegate<SocialNetworkItem.Card, SocialNetworkItem, SocialNetworkCardViewHolder>() {
    /**
     * This matches only Card items, so it never overlaps the Addition delegate's check.
     */
    override fun isForViewType(item: SocialNetworkItem): Boolean = item is SocialNetworkItem.Card

    override fun onCreateViewHolder(parent: ViewGroup): SocialNetworkCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_social_network_card, parent, false)
        return SocialNetworkCardViewHolder(view)
    }
}
