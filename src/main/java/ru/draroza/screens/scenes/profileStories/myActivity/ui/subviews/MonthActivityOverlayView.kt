/*
 * Shows a rounded card with three monthly activity figures by copying the text fields of a
 * MonthActivityOverlayViewState into labels inflated from its layout.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ru.draroza.screens.databinding.LayoutMonthActivityOverlayBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthActivityOverlayViewState

class MonthActivityOverlayView : CardView {

    private val binding: LayoutMonthActivityOverlayBinding

    /**
     * Runs once the CardView super constructor has returned, whichever constructor is used, so
     * context is already set when the layout is inflated and attached as this card's child.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMonthActivityOverlayBinding.inflate(inflater, this, true)

        radius = context.dpToPx(20)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * Copies each value straight to its label, so every call overwrites all three and the view
     * holds no copy of the state.
     */
    fun render(state: MonthActivityOverlayViewState) {
        with(binding) {
            newsDisseminationValue.text = state.newsDissemination
            individualEventsValue.text = state.individualEvents
            teamEventsValue.text = state.teamEvents
        }
    }
}
