/*
 * A single weekday title cell: it inflates its layout into itself, centers that content inside the
 * frame, and shows whatever text render is given.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.draroza.screens.databinding.ItemCalendarWeekBinding

class CalendarWeekItem @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    private val binding = ItemCalendarWeekBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.root) {
            // The cast holds because the binding was inflated with this FrameLayout as its
            // attached parent, which gives the root FrameLayout layout params.
            val param = layoutParams as FrameLayout.LayoutParams
            param.gravity = Gravity.CENTER
            layoutParams = param
        }
    }

    fun render(text: String) = with(binding) {
        root.text = (text)
    }

}
