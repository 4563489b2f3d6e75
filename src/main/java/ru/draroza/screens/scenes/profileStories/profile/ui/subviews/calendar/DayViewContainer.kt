/*
 * Binds one calendar day cell. render stores the day's state, fills in the number and the diagram,
 * and colors the card and the number by selection, while the click listener hands back whichever
 * state was last rendered.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar

import android.view.View
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.view.ViewContainer
import ru.draroza.design.R
import ru.draroza.screens.databinding.ItemCalendarDayBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

class DayViewContainer(view: View) : ViewContainer(view) {
    private val binding = ItemCalendarDayBinding.bind(view)
    /**
     * Null until the first render, so a click before then does nothing; because containers are
     * reused, a click reports the state from the latest bind.
     */
    private var item: UserActivityDiagramState? = null

    fun setOnItemClickListener(onClick: ((UserActivityDiagramState) -> Unit)) = with(binding){
        container.setOnClickListener { item?.let { onClick(it) } }
    }

    fun render(title: String, state: UserActivityDiagramState) = with(binding) {
        item = state

        dayOfMonth.text = title
        diagram.render(state)
        // Selected days get a purple card and a purple number, others a transparent card and a
        // black number; both branches set both colors so a reused cell drops its old look.
        root.setCardBackgroundColor(
            if (state.isSelected) ContextCompat.getColor(
                view.context,
                R.color.purple_secondary_200
            )
            else ContextCompat.getColor(
                view.context,
                R.color.transparent
            )
        )
        dayOfMonth.setTextColor(
            if (state.isSelected) ContextCompat.getColor(
                view.context,
                R.color.purple_secondary
            )
            else ContextCompat.getColor(
                view.context,
                R.color.black
            )
        )
    }

    /**
     * Only the number and the diagram are hidden; the card stays, and its background is set by the
     * caller.
     */
    fun setVisibility(isVisible: Boolean) = with(binding) {
        dayOfMonth.visibility = if (isVisible) View.VISIBLE else View.GONE
        diagram.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
