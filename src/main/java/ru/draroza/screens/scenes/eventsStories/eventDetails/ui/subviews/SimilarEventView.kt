/*
 * Renders one similar-event card. It shows a header with the cover, member avatars, the user's
 * reaction and the member count, plus the date range, title, coin reward, tags, and a join or
 * share button that carries a time progress value. For passed events, the passed views show in
 * place of the action buttons. Most listener setters hand their listener straight to a child view;
 * the tag callback is instead kept in a field and read when a tag is clicked. render does nothing
 * for a null event, so the card keeps whatever it last showed.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.util.Date
import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.R
import ru.draroza.screens.databinding.ItemSimilarEventCardBinding
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem
import ru.draroza.screens.scenes.home.store.models.EventItemHeaderState
import ru.draroza.screens.scenes.home.store.models.EventType
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType

class SimilarEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemSimilarEventCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read at click time, so it can be set before or after render.
     */
    private var onTagClick: ((Tag) -> Unit)? = null

    fun setOnTagClickListener(listener: (Tag) -> Unit) {
        onTagClick = listener
    }

    fun setOnEventClickListener(onClickListener: OnClickListener) {
        binding.container.setOnClickListener(onClickListener)
    }

    fun setOnShareButtonClickListener(onClickListener: OnClickListener) {
        binding.header.setOnShareButtonClickListener(onClickListener)
    }

    fun setOnJoinButtonClickListener(onClickListener: OnClickListener) {
        binding.joinButton.setOnClickListener(onClickListener)
    }

    fun setOnLikeButtonClickListener(onClickListener: OnClickListener) {
        binding.header.setOnLikeButtonClickListener(onClickListener)
    }

    fun render(event: EventShort?) {
        binding.apply {
            // A null event skips every update and leaves the previous content in place.
            event?.let { eventItem ->
                passedButtonContainer.visibility = if (eventItem.isPassed()) VISIBLE else GONE
                // Both button containers follow the same isPassed check, so exactly one of them is
                // visible.
                buttonContainer.visibility = if (eventItem.isPassed()) GONE else VISIBLE
                passedView.visibility = if (eventItem.isPassed()) VISIBLE else GONE
                // The header always gets a one-image list; a missing cover becomes an empty string
                // rather than an empty list.
                header.render(
                    EventItemHeaderState.create(
                        listOf(EventHeaderImageItem(eventItem.cover ?: "")),
                        eventItem.membersPreview?.map { it.avatar } ?: emptyList(),
                        eventItem.likes?.reactionMe ?: ReactionType.NONE,
                        eventItem.membersCount
                    )
                )
                dateView.render(EventType.CARD, eventItem.startDate, eventItem.finishDate)
                mainTitle.text = eventItem.title
                coins.apply {
                    // Hidden when there is no rateReport; the text is still set, using 0 coins.
                    visibility = if (eventItem.rateReport != null) VISIBLE else GONE
                    setText(
                        context.getString(
                            R.string.joinEventCoins,
                            eventItem.rateReport?.toInt() ?: 0
                        )
                    )
                }
                val tags = eventItem.marks
                tagsContainer.render(TagsContainerViewType.EVENT_CARD, tags ?: emptyList())
                // Registered again on every render; each registration defers to whatever
                // onTagClick holds at click time.
                tagsContainer.setOnTagsClickListener { tag ->
                    onTagClick?.invoke(tag)
                }
                tagsContainer.visibility = if (tags.isNullOrEmpty()) GONE else VISIBLE
                // Only isNews equal to true picks the share text; false and null both pick the
                // join text.
                val buttonText = if (eventItem.isNews == true) {
                    context.getString(R.string.shareNews)
                } else {
                    context.getString(R.string.joinEvent)
                }
                joinButton.render(
                    buttonText,
                    calculateProgress(eventItem)
                )
            }
        }
    }

    // Remaining share of the event duration in percent, never below 8; 100 when there is no finish date
    private fun calculateProgress(event: EventShort): Int {
        val startDate = event.startDate
        val endDate = event.finishDate
        if (endDate != null) {
            val headDuration = endDate.time - startDate.time
            val currentDuration = headDuration - (endDate.time - Date().time)
            return when {
                headDuration <= 0 -> 8
                else -> {
                    // currentDuration works out to now minus start. With start 10:00, finish 14:00
                    // and now 11:00, the result is 100 - 25 = 75. A value under 8 becomes 8, and
                    // so does a finish that is not after the start. No cap applies above 100,
                    // which happens when now is before the start.
                    val progress = 100 - (currentDuration.toFloat() / headDuration * 100).toInt()
                    return when {
                        progress < 8 -> 8
                        else -> progress
                    }
                }
            }
        } else {
            return 100
        }
    }
}
