/*
 * Fills a weekly or monthly rating card with the period, category, points and an optional place.
 * Two badges show the change in place and in points, each as an absolute value with an up arrow
 * when it is positive and a down arrow when it is negative. A badge is hidden when its change is
 * zero or missing.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.rate

import android.view.View

import java.text.DecimalFormat

import kotlin.math.abs

import ru.draroza.data.models.stories.StoryType
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemStoryRateBinding
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryRateViewHolder(containerView: View) :
    BaseLocalizationViewHolder<StoryContentItem.Rate>(containerView) {

    private val binding = ItemStoryRateBinding.bind(containerView)

    override fun bind(item: StoryContentItem.Rate) {
        with(binding) {
            period.text = stringProvider.getString(
                if (item.item.type == StoryType.RATING_WEEK) R.string.storyRateWeek else R.string.storyRateMonth
            )

            category.text = item.item.data.category

            // "##.#" keeps at most one fraction digit and drops a trailing zero, so 12.0 shows as
            // "12".
            points.text = DecimalFormat("##.#").format(item.item.data.points)

            item.item.data.place?.let {
                place.text = it.toString()

                place.visibility = View.VISIBLE
            } ?: run { place.visibility = View.GONE }

            val placeDelta = item.item.data.placeDelta ?: 0

            placeDiffValue.text = abs(placeDelta).toString()

            // The container is reset on every bind because holders are recycled and the zero
            // branch below hides it.
            placeContainer.visibility = View.VISIBLE

            when {
                placeDelta > 0 -> placeDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_up_white)
                placeDelta < 0 -> placeDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_down_white)
                else -> placeContainer.visibility = View.GONE
            }

            // When the change is fractional, toInt truncates it toward zero before the sign test:
            // 0.6 hides the badge, and -1.8 shows "1" with a down arrow.
            val pointsDelta = item.item.data.pointsDelta?.toInt() ?: 0

            pointsDiffValue.text = abs(pointsDelta).toString()

            pointsContainer.visibility = View.VISIBLE

            when {
                pointsDelta > 0 -> pointsDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_up_white)
                pointsDelta < 0 -> pointsDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_down_white)
                else -> pointsContainer.visibility = View.GONE
            }
        }
    }


}
