/*
 * Binds an EventShort to the home list's event card: header images and avatars, reaction, dates,
 * title, coin reward, tags, and a join button with a time-based progress value. Click listeners
 * are attached once in init and read eventItem, which bind replaces on each call, so a click acts
 * on the event currently shown.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.events

import android.view.View

import androidx.core.view.isVisible

import java.util.Date

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemEventCardBinding
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem
import ru.draroza.screens.scenes.home.store.models.EventItemHeaderState
import ru.draroza.screens.scenes.home.store.models.EventType
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType

class EventCardViewHolder(
    private val onJoinButtonClick: (EventShort) -> Unit,
    private val onShareClick: (EventShort) -> Unit,
    private val onLikeClick: (EventShort) -> Unit,
    private val onItemClick: (EventShort) -> Unit,
    private val onTagClick: (Tag) -> Unit,
    private val onShareNewsClick: ((EventShort) -> Unit)? = null,
    containerView: View
) : BaseLocalizationViewHolder<HomeItem.EventCard>(containerView) {

    private val binding = ItemEventCardBinding.bind(containerView)
    /**
     * Stays null until the first bind; clicks before that are ignored by the let calls below.
     */
    private var eventItem: EventShort? = null

    init {
        binding.container.setOnClickListener {
            eventItem?.let { onItemClick(it) }
        }
        binding.header.setOnShareButtonClickListener {
            eventItem?.let { onShareClick(it) }
        }
        binding.header.setOnLikeButtonClickListener {
            eventItem?.let { onLikeClick(it) }
        }
        binding.passedButton.setOnClickListener {
            eventItem?.let { onItemClick(it) }
        }
        // isNews is nullable, so only an explicit true routes to the share-news callback, which
        // may itself be null. Null or false joins the event instead.
        binding.joinButton.setClickListener {
            eventItem?.let {
                if (it.isNews == true) {
                    onShareNewsClick?.invoke(it)
                } else {
                    onJoinButtonClick(it)
                }
            }
        }
    }

    override fun bind(item: HomeItem.EventCard) {
        val event = item.item
        eventItem = event

        binding.passedButtonContainer.isVisible = event.isPassed()
        binding.buttonContainer.isVisible = !event.isPassed()
        binding.passedView.isVisible = event.isPassed()
        // A missing cover still yields one header image item. Missing member previews or likes
        // fall back to an empty avatar list and ReactionType.NONE.
        binding.header.render(
            EventItemHeaderState.create(
                listOf(EventHeaderImageItem(event.cover ?: "")),
                event.membersPreview?.map { it.avatar } ?: emptyList(),
                event.likes?.reactionMe ?: ReactionType.NONE,
                event.membersCount
            )
        )

        binding.dateView.render(EventType.CARD, event.startDate, event.finishDate)
        binding.mainTitle.text = event.title

        binding.coins.isVisible = event.rateReport != null
        // The text is set even when rateReport is null, using 0, but the view stays hidden in that
        // case.
        binding.coins.text = stringProvider.getString(R.string.joinEventCoins, event.rateReport?.toInt() ?: 0)
        binding.tagsContainer.apply {
            render(TagsContainerViewType.EVENT_CARD, event.marks.orEmpty())
            setOnTagsClickListener(onTagClick)
            isVisible = event.marks.isNullOrEmpty().not()
        }

        val joinButtonText = if (event.isNews == true) {
            stringProvider.getString(R.string.shareNews)
        } else {
            stringProvider.getString(R.string.joinEvent)
        }
        binding.joinButton.render(joinButtonText, calculateProgress(event))
    }

    fun cleanUp() {
        binding.header.cleanUp()
    }

    /**
     * Returns the share of the event's span still ahead, with 8 as the floor; remainingTime equals
     * now minus start. With start 0, finish 100 and now 30, the total is 100, remainingTime is 30
     * and the result is 70. After the finish the value goes negative and becomes 8. Before the
     * start it goes above 100. No finish date gives 100, and a non-positive span gives 8, which
     * also avoids dividing by zero.
     */
    private fun calculateProgress(item: EventShort): Int {
        val finishDate = item.finishDate ?: return 100
        val totalDuration = finishDate.time - item.startDate.time
        val remainingTime = totalDuration - (finishDate.time - Date().time)

        if (totalDuration <= 0) return 8
        val percentage = 100 - ((remainingTime.toFloat() / totalDuration) * 100).toInt()
        return percentage.takeIf { percent -> percent >= 8 } ?: 8
    }
}
