/*
 * Fills an event card with the title, a formatted start date and a cover image, and reports taps
 * on the card with the most recently bound item. The click listener is set once and reads the
 * stored item, so a recycled holder reports whatever item it shows now.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemSearchCardEventBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem

class SearchCardEventViewHolder(
    private val onItemClick: (SearchItem) -> (Unit),
    containerView: View,
) : BaseLocalizationViewHolder<SearchItem.Event>(containerView) {
    /**
     * Stays null until the first bind, so a tap before then does nothing.
     */
    private var eventItem: SearchItem? = null

    private val binding = ItemSearchCardEventBinding.bind(containerView)

    init {
        binding.root.setOnClickListener {
            eventItem?.let { onItemClick(it) }
        }
    }

    override fun bind(item: SearchItem.Event) {
        eventItem = item
        with(binding) {
            // This local holds the event model and hides the eventItem field inside bind.
            val eventItem = item.item
            title.text = eventItem.title
            // A missing datetime falls back to the current moment, so the card shows the time it
            // was bound rather than an empty field.
            dateStart.text = getPresentableDate(eventItem.datetime ?: Date())
            Glide.with(context)
                .load(eventItem.cover?.image?.secureUrl?.transform(100, 100))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
        }
    }

    /**
     * A pattern such as 5 March at 14:30 prints as "5 March 14:30" under an English default
     * locale; month names follow the device locale.
     */
    private fun getPresentableDate(date: Date): String =
        SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(date)
}
