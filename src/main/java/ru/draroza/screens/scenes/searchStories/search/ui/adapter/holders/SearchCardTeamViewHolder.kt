/*
 * Fills a team card with the title, a member count joined to a declined word and a cover image,
 * and reports taps with the most recently bound item. As with the event card, the listener is set
 * once and reads whatever item the holder stores now.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemSearchCardTeamBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class SearchCardTeamViewHolder(
    private val onItemClick: (SearchItem) -> (Unit),
    containerView: View,
) : BaseLocalizationViewHolder<SearchItem.Team>(containerView) {
    /**
     * Stays null until the first bind, so a tap before then does nothing.
     */
    private var teamItem: SearchItem? = null

    private val binding = ItemSearchCardTeamBinding.bind(containerView)

    init {
        binding.root.setOnClickListener {
            teamItem?.let { onItemClick(it) }
        }
    }

    override fun bind(item: SearchItem.Team) {
        teamItem = item
        with(binding) {
            // This local holds the team model and hides the teamItem field inside bind.
            val teamItem = item.item
            title.text = teamItem.title
            // A missing meta or member count is shown as 0 rather than being left out.
            membersCount.text = declensionMembers(teamItem.meta?.memberCount ?: 0)
            Glide.with(context)
                .load(teamItem.cover?.image?.secureUrl?.transform(100, 100))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
        }
    }

    /**
     * The three string resources are read on each call and passed as one set of word forms;
     * WordDeclinationSelector picks the form for count, and the result is the number, a space and
     * that word, for example "5 " followed by the chosen form.
     */
    private fun declensionMembers(count: Int): String {
        val declinations = WordDeclinations(
            context.getString(R.string.memberDec),
            context.getString(R.string.memberesDec),
            context.getString(R.string.membersDec),
        )
        return "$count ${WordDeclinationSelector.declineWord(count, declinations)}"
    }
}
