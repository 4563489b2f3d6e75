/*
 * Top bar of the home screen: a title or a logo, a search button and a coin counter. The title is
 * read once from the Toolbar styleable title attribute in XML. When it is set the title shows and
 * the logo hides, otherwise the reverse. render makes the rating block visible and writes the coin
 * count; the two click setters let the owner react to search and rating taps.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutMainToolbarBinding

class MainToolbar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val binding = LayoutMainToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Runs after binding is set, because property initializers and init blocks run in declaration
     * order; moving this block above binding would hit a null binding.
     */
    init {
        setupAttributes(attributes)
    }

    fun setOnSearchButtonClickListener(listener: OnClickListener) {
        binding.search.setOnClickListener(listener)
    }

    fun setOnRatingClickListener(listener: OnClickListener) {
        binding.ratingLabel.setOnClickListener(listener)
    }

    /**
     * Swaps only the search button's image; any click listener set earlier stays.
     */
    fun setIcon(@DrawableRes resId: Int) {
        binding.search.setImageResource(resId)
    }

    fun render(coins: Int) {
        binding.apply {
            ratingContainer.isVisible = true
            ratingValue.text = coins.toString()
        }
    }

    private fun setupAttributes(attributes: AttributeSet?) {
        binding.apply {
            context.theme.obtainStyledAttributes(
                attributes,
                R.styleable.Toolbar,
                0,
                0
            ).run {
                val text = getString(R.styleable.Toolbar_title)
                if (text != null) {
                    title.text = text
                }
                // Exactly one of title and logo is visible, chosen by whether the attribute gave
                // any text.
                title.isVisible = text != null
                logo.isVisible = text == null
                // Gives the TypedArray back to the system; it must come after every read from it.
                recycle()
            }
        }
    }
}
