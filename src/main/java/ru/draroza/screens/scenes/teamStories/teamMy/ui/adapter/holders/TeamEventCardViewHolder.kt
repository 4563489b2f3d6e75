/*
 * Renders one event card in the team screen's list and forwards taps to the callbacks passed to
 * the constructor. The init block wires the listeners once, and they read eventItem, which bind
 * sets. A tap before the first bind therefore does nothing, and after a rebind a tap reports the
 * newest event. bind switches between the passed and active layouts and fills in the header,
 * dates, title, coins and tags. It also sets the join button's label and a progress value taken
 * from the event's start and finish times.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemEventCardBinding
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem
import ru.draroza.screens.scenes.home.store.models.EventItemHeaderState
import ru.draroza.screens.scenes.home.store.models.EventType
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import java.util.Date

class TeamEventCardViewHolder(
    private val onShareClick: (Int) -> Unit,
    private val onLikeClick: (EventShort) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onTagClick: (Tag) -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.EventCard>(containerView) {
    private val binding: ItemEventCardBinding = ItemEventCardBinding.bind(containerView)
    /**
     * Stays null until the first bind, so every click listener goes through let and silently skips
     * taps that arrive before then.
     */
    private var eventItem: EventShort? = null

    init {
        binding.container.setOnClickListener {
            eventItem?.let {
                onItemClick(it.id)
            }
        }
        binding.joinButton.setOnClickListener {
            eventItem?.let {
                onItemClick(it.id)
            }
        }
        binding.passedButton.setOnClickListener {
            eventItem?.let {
                onItemClick(it.id)
            }
        }
        binding.header.setOnShareButtonClickListener {
            eventItem?.let {
                onShareClick(it.id)
            }
        }
        binding.header.setOnLikeButtonClickListener {
            eventItem?.let {
                onLikeClick(it)
            }
        }
    }

    override fun bind(item: TeamItem.EventCard) {
        val event = item.item
        eventItem = event
        // Exactly one of passedButtonContainer and buttonContainer is visible, and the passed
        // overlay follows isPassed as well.
        binding.passedButtonContainer.visibility = if (event.isPassed()) View.VISIBLE else View.GONE
        binding.buttonContainer.visibility = if (!event.isPassed()) View.VISIBLE else View.GONE
        binding.passedView.visibility = if (event.isPassed()) View.VISIBLE else View.GONE
        // A missing cover becomes an empty-string image item, so the header always receives
        // exactly one image entry.
        val headerItems = listOf(EventHeaderImageItem(event.cover ?: ""))
        // Falls back to NONE both when likes is null and when reactionMe is null.
        val likeType = event.likes?.reactionMe ?: ReactionType.NONE
        val count = event.membersCount
        val avatars = event.membersPreview?.map { it.avatar } ?: emptyList()
        val headerState =
            EventItemHeaderState.create(headerItems, avatars, likeType, count)
        binding.header.render(headerState)
        binding.dateView.render(
            EventType.CARD,
            event.startDate,
            event.finishDate
        )
        binding.mainTitle.text = event.title
        binding.coins.visibility =
            if (event.rateReport != null) View.VISIBLE else View.GONE
        // The text is formatted even while the view is hidden; a null rateReport is shown as 0.
        binding.coins.text = stringProvider.getString(
            R.string.joinEventCoins,
            event.rateReport?.toInt() ?: 0
        )
        with(binding.tagsContainer) {
            render(
                TagsContainerViewType.EVENT_CARD,
                event.marks.orEmpty()
            )
            // The tag listener is replaced on every bind, so tag taps go to the callback of the
            // current holder.
            setOnTagsClickListener {
                onTagClick(it)
            }
        }
        // Visibility is set after render, so a null or empty marks list hides the container.
        binding.tagsContainer.visibility =
            if (event.marks.isNullOrEmpty()) View.GONE else View.VISIBLE

        // isNews is nullable, and only an explicit true selects the share label.
        val joinButtonString = if (event.isNews == true) {
            stringProvider.getString(R.string.shareNews)
        } else {
            stringProvider.getString(R.string.joinEvent)
        }

        binding.joinButton.render(
            joinButtonString,
            calculateProgress(event),
        )
    }

    /**
     * Only the header is released here, and bind never calls this method.
     */
    fun cleanUp() {
        binding.header.cleanUp()
    }

    // Remaining share of the event's duration in percent, never below 8; 100 without a finish date.
    private fun calculateProgress(event: EventShort): Int {
        val endDate = event.finishDate
        return if (endDate == null) {
            100
        } else {
            val fullTime = endDate.time - event.startDate.time
            // Time already spent is the full span minus the time left. For start 0h, finish 10h
            // and now 4h, this gives fullTime 10h and passedTime 4h.
            val passedTime = fullTime - (endDate.time - Date().time)
            if (fullTime > 0) {
                // Continuing the example, progress is 100 - 40 = 60. At now 9.5h it is 5, which is
                // raised to 8. Once the finish has passed, the result is negative and is also
                // raised to 8.
                val progress = 100 - (passedTime / fullTime.toFloat() * 100).toInt()
                if (progress >= 8) {
                    progress
                } else {
                    8
                }
            } else {
                // A zero or negative span, where finish is not after start, also gives the 8
                // floor.
                8
            }
        }
    }
}
