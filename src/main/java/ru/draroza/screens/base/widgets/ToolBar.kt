/*
 * Configurable header with a title, an optional back icon and an optional action icon, set up from
 * XML attributes at construction and adjustable at runtime. setupAttributes reads the attributes
 * once, shows each icon only when its drawable is given, and widens the title margins on a side
 * whose icon is missing. The icon setters force their container visible, and click listeners
 * attach to the containers rather than to the images.
 */
package ru.draroza.screens.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutToolbarBinding
import ru.draroza.screens.extensions.dpToPx

class ToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupAttributes(attrs)
    }

    fun setTitle(text: CharSequence) {
        binding.vTitle.text = text
    }

    /**
     * Forces the container visible even when XML left it gone, but the title margin chosen during
     * setup is not recalculated.
     */
    fun setBackIcon(@DrawableRes id: Int) {
        binding.vBackIcon.visibility = View.VISIBLE
        binding.vBackIconImage.setImageResource(id)
    }

    fun setActionIcon(@DrawableRes id: Int) {
        binding.vActionIcon.visibility = View.VISIBLE
        binding.vActionIconImage.setImageResource(id)
    }

    /**
     * Only toggles the container, so the icon image set earlier stays in place for when it is
     * shown again.
     */
    fun setActionVisibility(isVisible: Boolean) {
        binding.vActionIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Passing null removes the listener.
     */
    fun setClickListenerOnActionButton(onClickListener: OnClickListener?) {
        binding.vActionIcon.setOnClickListener(onClickListener)
    }

    fun setClickListenerOnBackButton(onClickListener: OnClickListener?) {
        binding.vBackIcon.setOnClickListener(onClickListener)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Toolbar,
            0, 0
        )
        typedArray.getString(R.styleable.Toolbar_title)?.let { titleText ->
            setTitle(titleText)
        }

        // Zero means unset for every attribute read here. getResourceId also returns zero for a
        // literal colour that is not a resource reference, so such values are ignored.
        val backgroundColor =
            typedArray.getResourceId(R.styleable.Toolbar_background_color_res, 0)
        val actionIconResId =
            typedArray.getResourceId(R.styleable.Toolbar_action_icon_src, 0)
        val backIconResId =
            typedArray.getResourceId(R.styleable.Toolbar_back_icon_src, 0)
        // The value is already in pixels, which is why COMPLEX_UNIT_PX is used below, so the size
        // is not scaled twice.
        val titleTextSize =
            typedArray.getDimensionPixelSize(R.styleable.Toolbar_text_size, 0)
        val titleTextColor =
            typedArray.getResourceId(R.styleable.Toolbar_title_text_color, 0)

        with(binding) {
            vActionIcon.visibility = if (actionIconResId != 0) VISIBLE else GONE
            vBackIcon.visibility = if (backIconResId != 0) VISIBLE else GONE

            if (titleTextSize != 0) {
                vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
            }
            if (actionIconResId != 0) {
                vActionIconImage.setImageResource(actionIconResId)
            }

            if (titleTextColor != 0) {
                vTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))
            }
            if (backgroundColor != 0) {
                root.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            }

            // The cast assumes the title sits directly in a ConstraintLayout. When an icon is
            // present, the title margin on that side is 0; otherwise it is 16dp, so with no action
            // icon marginEnd becomes dpToPx(16) pixels.
            vTitle.layoutParams.let { params ->
                val layoutParams = params as ConstraintLayout.LayoutParams
                layoutParams.marginStart =
                    context.dpToPx(if (backIconResId != 0) 0 else 16).toInt()
                layoutParams.marginEnd =
                    context.dpToPx(if (actionIconResId != 0) 0 else 16).toInt()
            }
        }

        typedArray.recycle()
    }
}
