/*
 * Button with a caption and a gradient fill whose width shows a percentage. Clicks go to the
 * substrate view, and the caption comes either from the XML title attribute during inflation or
 * from render.
 */
package ru.draroza.screens.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutProgressButtonBinding
import ru.draroza.screens.extensions.Angle
import ru.draroza.screens.extensions.afterLayout
import ru.draroza.screens.extensions.roundCorners

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val binding =
        LayoutProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupAttributes(attributes)
        binding.gradient.roundCorners(Angle.ALL, 16)
    }

    fun setClickListener(listener: OnClickListener) {
        binding.substrate.setOnClickListener(listener)
    }

    fun render(caption: String, progress: Int) {
        with(binding) {
            title.text = caption
            // Zero or negative progress hides the gradient instead of sizing it to zero width.
            if (progress <= 0) {
                gradient.visibility = GONE
            } else {
                gradient.afterLayout {
                    // Multiplies before dividing so integer math keeps precision: with
                    // measuredWidth 320 and progress 25, 320 * 25 / 100 gives 80. The new width is
                    // set inside the afterLayout callback, and requestLayout applies it.
                    it.layoutParams.width = measuredWidth * progress / 100
                    it.requestLayout()
                }
                gradient.visibility = VISIBLE
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            0, 0
        )
        typedArray.getString(R.styleable.ProgressButton_title)?.let {
            binding.title.text = it
        }
        // The TypedArray must be recycled after reading, and the title is only replaced when the
        // attribute is set.
        typedArray.recycle()
    }
}
