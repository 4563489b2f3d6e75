/*
 * Shows one rating history entry: its text, a signed point value colored by sign, and a date. bind
 * stores the entry so the init listener can pass it to the optional callback. With a null
 * callback, taps do nothing.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.draroza.data.models.ratings.RatingHistory
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingHistoryCardBinding
import ru.draroza.screens.extensions.currentYear
import ru.draroza.screens.extensions.year
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingHistoryCardViewHolder(
    containerView: View,
    private val onItemClickListener: ((RatingHistory) -> Unit)?
) : BaseLocalizationViewHolder<RatingItem.HistoryCard>(containerView) {

    private val binding = ItemRatingHistoryCardBinding.bind(containerView)

    private var ratingHistory: RatingHistory? = null

    init {
        binding.root.setOnClickListener { ratingHistory?.let { onItemClickListener?.invoke(it) } }
    }

    override fun bind(item: RatingItem.HistoryCard) {
        ratingHistory = item.item.apply {
            // Missing points count as zero, which shows as "+0" in purple.
            val points = points ?: 0f
            binding.description.text = text
            // "#.#" keeps at most one fractional digit and drops trailing zeros, so 2.5 becomes
            // "2.5" and 3.0 becomes "3". Negative values get their minus sign from the formatter,
            // so only non-negative values get a "+" prefix.
            val formatter = DecimalFormat("#.#")
            val textRatingPoints = if (points >= 0) {
                "+" + formatter.format(points)
            } else {
                formatter.format(points).toString()
            }
            with(binding.ratingValue) {
                text = textRatingPoints
                setTextColor(
                    if (points >= 0) {
                        ContextCompat.getColor(context, R.color.purple)
                    } else {
                        ContextCompat.getColor(context, R.color.red)
                    }
                )
            }
            // A missing date falls back to the current moment.
            binding.time.text = makePresentableDate(date ?: Date())
        }
    }

    /**
     * If the year() extension gives a year below currentYear, the date shows as
     * day.month.two-digit-year. Otherwise it shows the day, the full month name and the time,
     * using the device locale.
     */
    private fun makePresentableDate(date: Date): String {
        val dateFormat = if (date.year() < Date().currentYear) {
            "d.MM.yy"
        } else {
            "d MMMM, HH:mm"
        }
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(date)
    }
}
