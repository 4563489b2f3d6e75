/*
 * A rounded card that shows one rating: its type label and its value, plus, for any type other
 * than points, how the position changed, with an arrow. The card inflates its layout into itself
 * once, and each call to render refills the views from a RatingViewState. A click listener can be
 * attached to the label separately.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutRatingBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingPositionType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingViewState

class RatingView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attributes, defStyleAttr) {

    /**
     * With attachToParent set to true, the inflated layout views become direct children of this
     * card.
     */
    private val binding = LayoutRatingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The 20 dp corner radius is converted to pixels for the screen density, because CardView
        // expects the radius in pixels.
        radius = context.dpToPx(20).toFloat()
    }

    /**
     * Only the label view gets this listener, so taps elsewhere on the card do nothing.
     */
    fun setOnLabelClickListener(onClickListener: OnClickListener) {
        binding.label.setOnClickListener(onClickListener)
    }

    /**
     * The label and value are written on every call, but the difference row is touched only in the
     * non-points branch.
     */
    fun render(state: RatingViewState) {
        binding.regionType.text = state.type.value
        binding.ratingValue.text = state.value

        // Points ratings get a purple value and a points icon and do not change the difference
        // row.
        if (state.type == RatingType.POINTS) {
            binding.ratingValue.setTextColor(ContextCompat.getColor(context, R.color.purple))
            binding.pointsIcon.visibility = View.VISIBLE
        } else {
            binding.ratingValue.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.pointsIcon.visibility = View.GONE

            // Place ratings show how the position changed
            binding.placeDifferenceContainer.visibility = View.VISIBLE
            // UP and DOWN insert valueDiff into their format strings, while UNCHANGED shows
            // valueDiff exactly as it is.
            binding.placeDiffValue.text = when (state.positionType) {
                RatingPositionType.UP -> context.getString(
                    ru.draroza.screens.R.string.ratingPositiveChanges,
                    state.valueDiff
                )
                RatingPositionType.DOWN -> context.getString(
                    ru.draroza.screens.R.string.ratingNegativeChanges,
                    state.valueDiff
                )
                RatingPositionType.UNCHANGED -> state.valueDiff
            }
            // The arrow is set as the view background, picked from the same positionType as the
            // text above.
            binding.placeDiffIcon.setBackgroundResource(
                when (state.positionType) {
                    RatingPositionType.UP -> R.drawable.ic_arrow_up_black
                    RatingPositionType.DOWN -> R.drawable.ic_arrow_down_white
                    RatingPositionType.UNCHANGED -> R.drawable.ic_arrow_right_white
                }
            )
        }
    }
}
