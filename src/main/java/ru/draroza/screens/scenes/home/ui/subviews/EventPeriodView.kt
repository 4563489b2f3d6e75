/*
 * Shows one labelled date, either the start or the end of an event. The title comes from
 * EventPeriodType. The date is shown as the day of the month plus a string that joins the month
 * name and 24-hour time. All parts are formatted with a Russian locale. A null date falls back to
 * the current moment.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutEventPeriodBinding
import ru.draroza.screens.scenes.home.store.models.EventPeriodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventPeriodView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    private val binding: LayoutEventPeriodBinding = LayoutEventPeriodBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Language "ru" with country "RU", so month names do not depend on the device locale.
     */
    private val ruLocale = Locale(RU_LOCALE.lowercase(), RU_LOCALE)

    fun render(
        type: EventPeriodType,
        date: Date?
    ) {
        binding.apply {
            // A missing date is shown as now rather than leaving the fields blank.
            val actualDate = date ?: Date()
            title.text = when (type) {
                EventPeriodType.START -> context.getString(R.string.eventPeriodStart)
                EventPeriodType.END -> context.getString(R.string.eventPeriodEnd)
            }
            // New formatters are made on each render. For 5 March at 14:30, day reads "5" and the
            // time part reads "14:30".
            day.text = SimpleDateFormat(DAY_PATTERN, ruLocale).format(actualDate)
            monthTime.text = context.getString(
                R.string.eventPeriodMonthTime,
                SimpleDateFormat(MONTH_PATTERN, ruLocale).format(actualDate),
                SimpleDateFormat(TIME_PATTERN, ruLocale).format(actualDate)
            )
        }
    }

    companion object {
        private const val RU_LOCALE = "RU"
        private const val DAY_PATTERN = "d"
        private const val MONTH_PATTERN = "MMMM"
        private const val TIME_PATTERN = "HH:mm"
    }
}
