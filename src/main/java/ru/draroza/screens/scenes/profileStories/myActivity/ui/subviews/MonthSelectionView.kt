/*
 * Shows a collapsible month picker card with a title that names the selected month and carries an
 * up or down arrow, and a TagsContainerView listing the months below it. Callers run initMonthList
 * first and register the click listeners, then call render with each new state. A tap on a month
 * goes through the tags view to the stored callback.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import ru.draroza.data.models.events.Tag
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutMonthSelectionBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthSelectionViewState

class MonthSelectionView : CardView {

    private val binding: LayoutMonthSelectionBinding

    /**
     * Set by setOnMonthClickListener; taps made before it is set are dropped because render
     * invokes it through a safe call.
     */
    private var onMonthClick: ((Tag) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMonthSelectionBinding.inflate(inflater, this, true)

        radius = context.dpToPx(12)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    fun initMonthList(type: TagsContainerViewType) {
        binding.tags.init(type)
    }


    fun setOnTitleClickListener(onClickListener: View.OnClickListener) {
        binding.titleLabel.setOnClickListener(onClickListener)
    }

    fun setOnMonthClickListener(onClick: (Tag) -> Unit) {
        this.onMonthClick = onClick
    }


    /**
     * Returns the inner tags view so the caller can work with it directly after rendering.
     */
    fun render(state: MonthSelectionViewState): TagsContainerView = with(binding) {

        val icCheckmarkId = if (state.isExpanded) R.drawable.ic_checkmark_black_up
        else R.drawable.ic_checkmark_black_down

        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, icCheckmarkId, 0)

        // Takes the first month flagged as selected; if no month is flagged, the title text is set
        // to null.
        state.monthList.firstOrNull { it.isSelected }.let {
            title.text = it?.title
        }

        // GONE takes the month list out of the layout when the card is collapsed, so only the
        // title row stays visible.
        tags.visibility = if (state.isExpanded) View.VISIBLE
        else View.GONE

        tags.render(TagsContainerViewType.MY_ACTIVITIES, state.monthList)

        // The listener is set again on every render but reads onMonthClick only at tap time, so a
        // callback registered later still takes effect without another render.
        tags.setOnTagsClickListener {
            onMonthClick?.invoke(it)
        }

        tags
    }

}
