/*
 * Shows a titled, collapsible description block with a read-more button and an optional action
 * icon. The title and icon are read once from XML attributes at construction. render then switches
 * between a collapsed state, with 12 lines and the read-more button visible, and an expanded
 * state, with no line limit and the button hidden. Callers handle clicks through the two listener
 * setters.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutDescriptionBinding
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.DescriptionViewState

class DescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot, so the layout's views become children of this LinearLayout.
     */
    private val binding = LayoutDescriptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupAttributes(attrs)
        // With no key listener, key input cannot change the description text.
        binding.description.keyListener = null
    }

    fun setOnReadMoreButtonClickListener(listener: OnClickListener) {
        binding.readMoreButton.setOnClickListener(listener)
    }

    fun setOnActionButtonClickListener(listener: OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }

    fun render(state: DescriptionViewState) {
        binding.apply {
            readMoreButton.visibility = if (state.isExpanded) GONE else VISIBLE
            // Trailing whitespace is dropped so it adds no empty lines below the text.
            description.setText(state.description.trimEnd())
            description.maxLines = if (state.isExpanded) {
                Integer.MAX_VALUE
            } else {
                12
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet?): TypedArray = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.DescriptionView,
        0,
        0
    ).apply {
        getString(R.styleable.DescriptionView_title)?.let { binding.title.text = it }
        // 0 means the attribute was not set; the action button is then hidden and gets no image.
        val actionIconSourceResId = getResourceId(R.styleable.DescriptionView_action_icon_src, 0)
        binding.actionButton.visibility = if (actionIconSourceResId != 0) {
            VISIBLE
        } else {
            GONE
        }
        if (actionIconSourceResId != 0) {
            binding.actionButton.setImageResource(actionIconSourceResId)
        }
        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        recycle()
    }

}
