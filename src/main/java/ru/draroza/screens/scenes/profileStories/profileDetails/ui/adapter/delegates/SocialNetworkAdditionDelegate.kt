/*
 * Claims Addition items for the list and creates their view holders. It passes each holder the add
 * callback that it received from the adapter.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.holders.SocialNetworkAdditionViewHolder

class SocialNetworkAdditionDelegate(
    private val onItemClickListener: () -> Unit
) : BaseAdapterDelegate<SocialNetworkItem.Addition, SocialNetworkItem, SocialNetworkAdditionViewHolder>() {
    override fun isForViewType(item: SocialNetworkItem): Boolean = item is SocialNetworkItem.Addition

    override fun onCreateViewHolder(parent: ViewGroup): SocialNetworkAdditionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the layout's params are resolved against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_social_network_addition, parent, false)
        return SocialNetworkAdditionViewHolder(onItemClickListener, view)
    }
}
