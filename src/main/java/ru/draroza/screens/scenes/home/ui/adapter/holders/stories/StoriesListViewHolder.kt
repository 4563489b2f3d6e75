/*
 * Binds a horizontal row of stories on the home feed. Each bind builds a new StoriesAdapter that
 * passes story taps to the optional onItemClick, attaches it to the items list and fills it with
 * item.items. cleanUp clears only the holder's own adapter reference.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.stories

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemStoriesListBinding
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.StoriesAdapter

class StoriesListViewHolder(
    private val onItemClick: ((StoryHeader) -> Unit)? = null,
    containerView: View
) : BaseLocalizationViewHolder<HomeItem.Stories>(containerView) {

    private val binding: ItemStoriesListBinding = ItemStoriesListBinding.bind(containerView)
    private var adapter: StoriesAdapter? = null

    override fun bind(item: HomeItem.Stories) {
        binding.apply {
            // A new adapter on every bind means a recycled row carries nothing over from its last
            // item; with onItemClick null, taps do nothing.
            adapter = StoriesAdapter {
                onItemClick?.invoke(it)
            }
            items.layoutManager = LinearLayoutManager(items.context, LinearLayoutManager.HORIZONTAL, false)
            items.adapter = adapter
            adapter?.setItems(item.items)
        }
    }

    fun cleanUp() {
        adapter = null
    }
}
