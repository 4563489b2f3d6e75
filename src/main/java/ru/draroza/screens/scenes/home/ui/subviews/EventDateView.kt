/*
 * Shows an event's start and end dates as two EventPeriodView children on one background. render
 * picks the background and inner margins from EventType, padded for CARD and flush for DETAILS,
 * then passes each date to its period view, which deals with a null date itself.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutEventDateBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.EventPeriodType
import ru.draroza.screens.scenes.home.store.models.EventType
import java.util.Date

class EventDateView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    private val binding: LayoutEventDateBinding = LayoutEventDateBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Converted from MARGIN dp by dpToPx on every read rather than stored once.
     */
    private val margin: Int
        get() = context.dpToPx(MARGIN).toInt()

    fun render(
        eventType: EventType,
        dateStart: Date?,
        dateEnd: Date?
    ) {
        binding.apply {
            root.setBackgroundResource(
                when (eventType) {
                    EventType.CARD -> R.drawable.bg_event_date
                    EventType.DETAILS -> R.drawable.bg_event_details_date
                }
            )
            // Both branches set all four margins, so a view rendered first as CARD and later as
            // DETAILS does not keep the card margins.
            container.updateLayoutParams<LayoutParams> {
                when (eventType) {
                    EventType.CARD -> setMargins(margin, margin, margin, margin)
                    EventType.DETAILS -> setMargins(0, 0, 0, 0)
                }
            }
            // Start and end are rendered separately, and each may be null on its own.
            eventPeriodStart.render(
                type = EventPeriodType.START,
                date = dateStart
            )
            eventPeriodEnd.render(
                type = EventPeriodType.END,
                date = dateEnd
            )
        }
    }

    companion object {
        private const val MARGIN = 10
    }
}
