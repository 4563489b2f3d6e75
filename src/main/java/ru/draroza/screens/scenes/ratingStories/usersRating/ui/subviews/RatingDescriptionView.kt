/*
 * Custom LinearLayout that inflates its rating layout into itself at construction and shows a
 * points count and a place; callers refresh both values by calling render.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutRatingDescriptionBinding

internal class RatingDescriptionView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributes, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * and no separate addView call is needed.
     */
    private val binding = LayoutRatingDescriptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun render(points: Int, place: Int) {
        with(binding) {
            pointsValue.text = points.toString()
            placeValue.text = context.getString(R.string.ratingPlace, place)
        }
    }
}
