/*
 * Single tab view that inflates its layout into itself, forwards clicks on the label to a callback
 * and restyles its title from a TabItemState.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.draroza.screens.databinding.LayoutCustomTabItemBinding
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItemState

class CustomTabItem : FrameLayout {
    /**
     * Both shorter constructors chain into the three-argument one, so the binding initializer runs
     * after the super call in each case.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: LayoutCustomTabItemBinding = LayoutCustomTabItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    fun setOnTabClickListener(onClickListener: () -> Unit) {
        binding.label.setOnClickListener {
            onClickListener()
        }
    }

    fun render(state: TabItemState) {
        // Background, color and text are all set, so each state fully replaces the previous look.
        binding.title.setBackgroundResource(state.backgroundResId)
        binding.title.setTextColor(state.textColor)
        binding.title.text = state.title
    }
}
