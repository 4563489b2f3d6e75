/*
 * Horizontal strip of CustomTabItem children. render stores the list, turns each TabItem into a
 * TabItemState from its selection and the light or dark theme, creates the children on the first
 * call and restyles them on every call. Children, stored items and states are matched by position.
 * setOnTabSelectListener only reaches existing children, so it takes effect only after render has
 * created them.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutCustomTabLayoutBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItemState

class CustomTabLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: LayoutCustomTabLayoutBinding = LayoutCustomTabLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Click handlers read from this field, so they see the items of the latest render.
     */
    private var tabItems: List<TabItem> = emptyList()

    private val tabHeight: Int
        get() {
            // Each tab is 30 dp tall in pixels; with no context the height falls back to 0.
            return (context?.let {
                it.dpToPx(30).toInt()
            } ?: 0)
        }

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        // Lets children draw past their bounds and into the padding instead of being clipped.
        clipChildren = false
        clipToPadding = false
    }

    fun setOnTabSelectListener(onTabSelect: ((TabItem) -> Unit)?) {
        binding.root.children.forEachIndexed { index, view ->
            (view as CustomTabItem).setOnTabClickListener {
                // Clicking the already selected tab does nothing; only a switch reports the item.
                if (!tabItems[index].isSelected) {
                    onTabSelect?.invoke(tabItems[index])
                }
            }
        }
    }

    fun setContainerBackgroundColor(colorRes: Int) {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun render(items: List<TabItem>, type: ViewType) {
        tabItems = items

        val bgTabSelected = when (type) {
            ViewType.DARK -> R.drawable.bg_tab_selected_dark
            ViewType.LIGHT -> R.drawable.bg_tab_selected_light
        }

        val selectedTextColor = when (type) {
            ViewType.DARK -> ContextCompat.getColor(context, R.color.white)
            ViewType.LIGHT -> ContextCompat.getColor(context, R.color.black)
        }

        val states = items.map {
            TabItemState(
                title = it.type.title,
                textColor = if (it.isSelected) {
                    selectedTextColor
                } else {
                    // Unselected tabs get black text on the unselected background in both themes;
                    // only selected tabs follow the theme, e.g. white text on the dark background
                    // for DARK.
                    ContextCompat.getColor(context, R.color.black)
                },
                backgroundResId = if (it.isSelected) {
                    bgTabSelected
                } else {
                    R.drawable.bg_tab_unselected
                }
            )
        }

        // Children are added only while the container is empty, so later renders reuse them and
        // each later list needs at least as many items as there are children.
        if (binding.root.childCount == 0) {
            states.forEach { state ->
                binding.root.addView(
                    CustomTabItem(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            tabHeight
                        ).apply {
                            // Equal weights share the row width evenly among tabs.
                            weight = 1f
                        }
                        render(state)
                    }
                )
            }
        }

        binding.root.children.forEachIndexed { index, view ->
            (view as CustomTabItem).render(states[index])
        }
    }
}
