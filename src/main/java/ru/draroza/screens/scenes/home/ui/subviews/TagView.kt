/*
 * A Material chip that shows one tag's title, with compact rounded styling fixed at construction
 * and colours chosen by container type on each render. The init block turns off the minimum touch
 * target and sets the minimum height to zero so the fixed 28 dp height holds. render stores the
 * tag so that the lambda click listener can pass it back. Until render has run, clicks do nothing.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import ru.draroza.data.models.events.Tag
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutTagBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    Chip(context, attrs, defStyle) {
    /**
     * Last rendered tag; null until render is called.
     */
    private var tagItem: Tag? = null
    private val binding = LayoutTagBinding.inflate(LayoutInflater.from(context))
    private val shapeModel: ShapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCornerSizes(context.dpToPx(CORNER_RADIUS))
        .build()
    private val bottomPadding = context.dpToPx(BOTTOM_PADDING).toInt()
    private val textPadding = context.dpToPx(TEXT_PADDING)
    private val chipHeight = context.dpToPx(HEIGHT)

    init {
        textEndPadding = textPadding
        textStartPadding = textPadding
        shapeAppearanceModel = shapeModel
        // Without this, the chip would add insets to reach the accessibility touch size and would
        // no longer match the fixed height.
        setEnsureMinTouchTargetSize(false)
        chipMinHeight = MIN_HEIGHT
        chipIcon = null
        gravity = Gravity.CENTER
        // Only the bottom gets padding, 2 dp converted to pixels; the other sides are 0.
        setPadding(PADDING, PADDING, PADDING, bottomPadding)
        setTextAppearance(context, R.style.body_medium_500)
        setHeight(chipHeight.toInt())
    }

    /**
     * Overloads View.setOnClickListener with a Tag-typed lambda. The tag is read at click time, so
     * a later render changes which tag is passed.
     */
    fun setOnClickListener(listener: (Tag) -> Unit) {
        super.setOnClickListener {
            tagItem?.let { listener(it) }
        }
    }

    fun render(type: TagsContainerViewType, tag: Tag) {
        setTextColor(
            when (type) {
                TagsContainerViewType.EVENT_CARD -> ContextCompat.getColor(
                    context,
                    R.color.light_blue_600
                )
                TagsContainerViewType.EVENT_DETAILS -> ContextCompat.getColor(
                    context,
                    R.color.light_purple
                )
                // Only MY_ACTIVITIES depends on selection: a selected tag is white text on black
                // and any other is black text on grey_200.
                TagsContainerViewType.MY_ACTIVITIES -> if (tag.isSelected) ContextCompat.getColor(
                    context,
                    R.color.white
                ) else ContextCompat.getColor(context, R.color.black)
            }
        )
        chipBackgroundColor = ColorStateList.valueOf(
            when (type) {
                TagsContainerViewType.EVENT_CARD -> ContextCompat.getColor(
                    context,
                    R.color.purple_100
                )
                TagsContainerViewType.EVENT_DETAILS -> ContextCompat.getColor(
                    context,
                    R.color.light_purple_200
                )
                TagsContainerViewType.MY_ACTIVITIES -> if (tag.isSelected) ContextCompat.getColor(
                    context,
                    R.color.black
                ) else ContextCompat.getColor(context, R.color.grey_200)
            }
        )
        tagItem = tag
        // Titles are lowercased except in MY_ACTIVITIES; a null title leaves the chip with no
        // text.
        text =
            if (type == TagsContainerViewType.MY_ACTIVITIES) {
                tag.title
            } else {
                tag.title?.lowercase()
            }
    }

    companion object {
        private const val BOTTOM_PADDING = 2
        private const val CORNER_RADIUS = 10
        private const val HEIGHT = 28
        private const val MIN_HEIGHT = 0f
        private const val PADDING = 0
        private const val TEXT_PADDING = 4
    }
}
