/*
 * Fills a multiplier story row with the multiplier value and a localized title that embeds the
 * visited count.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.multiplier

import android.view.View
import java.text.DecimalFormat
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemStoryMultiplierBinding
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryMultiplierViewHolder(
        override val containerView: View
) : BaseLocalizationViewHolder<StoryContentItem.Multiplier>(containerView) {

    private val binding = ItemStoryMultiplierBinding.bind(containerView)

    override fun bind(item: StoryContentItem.Multiplier) = binding.run {

        with(item.item.data) {
            // The pattern keeps at most one fraction digit and drops a zero one: 2.0 gives x2, 1.5
            // gives x1.5, and 1.25 gives x1.2 under DecimalFormat's default half-even rounding.
            multiplier.text = "x${DecimalFormat("##.#").format(value)}"
            // visited is turned into a string before formatting, so the resource's placeholder
            // receives text rather than a number.
            binding.title.text = stringProvider.getString(R.string.storyMultiplierTitle, "$visited")
        }
    }
}
