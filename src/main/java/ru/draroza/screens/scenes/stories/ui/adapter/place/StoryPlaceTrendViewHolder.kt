/*
 * Shows how the user's place in a ranking changed. The title says how many users they passed or
 * were passed by. A badge shows the place with an arrow and the size of the change. A missing
 * users or delta value counts as 0, and the sign of delta picks both the title string and the
 * arrow.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.place

import android.view.View

import kotlin.math.abs

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemStoryPlaceTrendBinding
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class StoryPlaceTrendViewHolder(containerView: View) :
    BaseLocalizationViewHolder<StoryContentItem.PlaceTrend>(containerView) {

    private val binding = ItemStoryPlaceTrendBinding.bind(containerView)

    override fun bind(item: StoryContentItem.PlaceTrend) {
        with(binding) {
            val users = item.item.data.users ?: 0
            val delta = item.item.data.placeDelta ?: 0

            with(stringProvider) {
                val usersDeclinations =
                    WordDeclinations(
                        getString(R.string.userDec),
                        getString(R.string.useresDec),
                        getString(R.string.usersDec)
                    )

                // The word form is chosen by the users count from the three forms loaded above.
                val declinedUsersWord = WordDeclinationSelector.declineWord(
                    users,
                    usersDeclinations
                )

                val titleUserStr = "${abs(users)} $declinedUsersWord"

                // A negative delta is a move up: delta -3 with 5 users gives youOvertook with "5"
                // and the word form, an up arrow and "3".
                title.text = when {
                    delta < 0 -> getString(R.string.youOvertook, titleUserStr)
                    delta > 0 -> getString(R.string.youOvertaken, titleUserStr)
                    else -> getString(R.string.youStayedPut)
                }

                // The container is made visible before the branch because holders are recycled, so
                // a row hidden for a zero delta would otherwise stay hidden.
                placeContainer.visibility = View.VISIBLE

                when {
                    delta > 0 -> placeDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_down_white)
                    delta < 0 -> placeDiffIcon.setBackgroundResource(ru.draroza.design.R.drawable.ic_arrow_up_white)
                    else -> placeContainer.visibility = View.GONE

                }
            }

            place.text = item.item.data.place.toString()
            placeDiffValue.text = abs(delta).toString()
        }
    }

}
