/*
 * Binds a related-event card in a recycled list. Each bind stores the card item, fills in the
 * multiplier, date range and title, and sizes a gradient progress bar to the share of event time
 * still left. The bar width is set in two passes: it is first restored to its layout width, then
 * cut after layout to a percentage of the measured width. Clicks on the label pass the most
 * recently bound item to the callback given at construction.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.relatedEvents

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.draroza.data.models.events.RelatedEvent
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRelatedEventCardBinding
import ru.draroza.screens.extensions.afterLayout
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem

class RelatedEventCardViewHolder(
    private val onItemClick: (RelatedEventItem.Card) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<RelatedEventItem.Card>(containerView) {

    private val binding = ItemRelatedEventCardBinding.bind(containerView)

    /**
     * Width from the inflated layout params, read once before any bind narrows it, so that each
     * bind can restore it.
     */
    private val fullProgressWidth = binding.gradientProgress.layoutParams.width

    private var eventItem: RelatedEventItem.Card? = null

    init {
        // Reads the item at click time, so a reused holder reports its current card; before the
        // first bind a click reports nothing.
        binding.label.setOnClickListener {
            eventItem?.let { onItemClick.invoke(it) }
        }
    }

    override fun bind(item: RelatedEventItem.Card) {
        eventItem = item
        val event = item.item
        binding.multiplier.text = stringProvider.getString(R.string.eventMultiplier, item.multiplier)
        // A missing start or end falls back to the current time, so that side of the range shows
        // now.
        binding.timePeriod.text = makePresentableDate(
            event.datetime ?: Date(),
            event.datetimeEnd ?: Date()
        )
        binding.title.text = event.title
        with(calculateProgress(event)) {
            if (this > 0) {
                // Restoring the full width first matters when the holder is reused: an earlier
                // bind may have left a narrowed width, and measuring that would shrink the bar
                // again.
                binding.gradientProgress.layoutParams.width = fullProgressWidth
                binding.gradientProgress.requestLayout()
                binding.gradientProgress.afterLayout {
                    val progressWidth = binding.gradientProgress.measuredWidth
                    // Integer math: a measured width of 300 px at 25 percent gives 7500 / 100 = 75
                    // px.
                    binding.gradientProgress.layoutParams.width = ((this@with * progressWidth) / 100)
                    binding.gradientProgress.requestLayout()
                }
                binding.gradientProgress.visibility = View.VISIBLE
            } else {
                binding.gradientProgress.visibility = View.GONE
            }
        }
    }

    private fun makePresentableDate(startDate: Date, endDate: Date): String {
        // Day, month name and time in the device locale and time zone; start and end are formatted
        // separately and then joined by the relatedEventPeriod string.
        val formatter = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        val startDateString = formatter.format(startDate)
        val endDateString = formatter.format(endDate)
        return stringProvider.getString(R.string.relatedEventPeriod, startDateString, endDateString)
    }

    // Remaining share of the event duration in percent, never below 8; 100 when there is no end date
    private fun calculateProgress(event: RelatedEvent): Int {
        val startDate = event.datetime ?: Date()
        val endDate = event.datetimeEnd
        if (endDate != null) {
            val headDuration = endDate.time - startDate.time
            val currentDuration = headDuration - (endDate.time - Date().time)
            return when {
                headDuration <= 0 -> 8
                else -> {
                    // currentDuration works out to now minus start. With start 10:00, end 12:00
                    // and now 11:30, headDuration is 120 min, currentDuration is 90 min and the
                    // result is 100 - 75 = 25. At 11:58 it gives 2, which is raised to 8; before
                    // the start it goes over 100 and is capped at 100.
                    val progress = 100 - (currentDuration.toFloat() / headDuration * 100).toInt()
                    return when {
                        progress < 8 -> 8
                        progress > 100 -> 100
                        else -> progress
                    }
                }
            }
        } else {
            return 100
        }
    }
}
