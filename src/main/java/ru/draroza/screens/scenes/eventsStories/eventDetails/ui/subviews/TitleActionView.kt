/*
 * Lays out a title with a count badge and a checkmark icon, styled once from XML attributes in a
 * light or dark variant. After construction the caller can replace the title, toggle the icon and
 * update the count through render, which also returns the count view.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutTitleActionBinding

class TitleActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTitleActionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupAttributes(attrs)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setIconVisibility(isVisible: Boolean) {
        binding.icon.visibility = when {
            isVisible -> VISIBLE
            else -> GONE
        }
    }

    /**
     * A count of 0 hides the badge; any other value, negative ones included, is shown as its
     * number.
     */
    fun render(countValue: Int): TextView {
        binding.count.apply {
            text = countValue.toString()
            visibility = when(countValue) {
                0 -> GONE
                else -> VISIBLE
            }
        }
        return binding.count
    }

    private fun setupAttributes(attrs: AttributeSet?): TypedArray = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.TitleActionView,
        0,
        0
    ).apply {
        getString(R.styleable.TitleActionView_title)?.let { binding.title.text = it }
        // Without a text_style attribute, headline_medium is used.
        val textStyleResId = getResourceId(
            R.styleable.TitleActionView_text_style,
            ru.draroza.design.R.style.headline_medium
        )
        // The appearance is applied before the colours below, because setTextAppearance can set a
        // colour from the style; the later setTextColor makes the dark-mode choice win.
        binding.title.setTextAppearance(textStyleResId)
        // Defaults to light: black title, black_200 count and the black checkmark.
        val isDarkMode = getBoolean(R.styleable.TitleActionView_is_dark_mode, false)
        binding.apply {
            title.setTextColor(
                when {
                    isDarkMode -> ContextCompat.getColor(context, ru.draroza.design.R.color.white)
                    else -> ContextCompat.getColor(context, ru.draroza.design.R.color.black)
                }
            )
            count.setTextColor(
                when {
                    isDarkMode -> ContextCompat.getColor(context, ru.draroza.design.R.color.white_200)
                    else -> ContextCompat.getColor(context, ru.draroza.design.R.color.black_200)
                }
            )
            icon.setImageResource(
                when {
                    isDarkMode -> ru.draroza.design.R.drawable.ic_checkmark_white_right
                    else -> ru.draroza.design.R.drawable.ic_checkmark_black_right
                }
            )
        }
        // Recycled after every value has been read; the TypedArray cannot be used afterwards.
        recycle()
    }
}
