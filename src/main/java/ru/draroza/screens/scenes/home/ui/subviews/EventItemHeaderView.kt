/*
 * Draws the header of an event card: an image pager with tab dots, a member avatars strip, and
 * like and share buttons. Each render builds a new pager adapter, sets visibility and swiping from
 * the image count and picks the like icon from the reaction. The page callback is registered once
 * in init and keeps the selected dot in step with the pager. The owner wires button clicks through
 * the two setter methods.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import ru.draroza.data.models.events.ReactionType
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutEventItemHeaderBinding
import ru.draroza.screens.scenes.home.store.models.EventItemHeaderState
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.home.ui.adapter.EventHeaderImagesAdapter

class EventItemHeaderView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributes, defStyleAttr) {

    private val binding = LayoutEventItemHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var adapter: EventHeaderImagesAdapter? = null

    init {
        // Registered only here, so repeated render calls do not stack callbacks. getTabAt gives
        // null for a position with no tab, which happens whenever no dots were added.
        binding.imagesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicationTabs.selectTab(binding.indicationTabs.getTabAt(position))
            }
        })
    }

    fun setOnLikeButtonClickListener(listener: OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setOnShareButtonClickListener(listener: OnClickListener) {
        binding.shareButton.setOnClickListener(listener)
    }

    fun render(state: EventItemHeaderState) {
        binding.apply {
            adapter = EventHeaderImagesAdapter()
            imagesPager.adapter = adapter
            members.isVisible = state.membersAvatars.isNotEmpty()
            members.render(
                type = ViewType.LIGHT,
                visibleMembers = state.membersAvatars,
                membersCount = state.membersCount
            )
            // Clearing first keeps dots from an earlier state from piling up. Dots are added only
            // for more than one image: three images give three tabs, while one image gives none.
            indicationTabs.removeAllTabs()
            if (state.eventImages.size > MINIMUM_LIST_SIZE) {
                for (i in 1..state.eventImages.size) {
                    indicationTabs.addTab(indicationTabs.newTab().apply {
                        id = generateViewId()
                    })
                }
            }
            likeButton.setImageResource(
                when (state.reactionType) {
                    // NONE and DISLIKED both show the white outline; only LIKED gets the purple
                    // one.
                    ReactionType.NONE -> R.drawable.ic_like_empty_white
                    ReactionType.LIKED -> R.drawable.ic_like_empty_purple
                    ReactionType.DISLIKED -> R.drawable.ic_like_empty_white
                }
            )
            // With one image or none, swiping is turned off, to match the missing dots.
            imagesPager.isUserInputEnabled = state.eventImages.size > MINIMUM_LIST_SIZE
            emptyImages.isVisible = state.eventImages.isEmpty()
            adapter?.setItems(state.eventImages)
        }
    }

    /**
     * Only the field is cleared; imagesPager still holds the adapter set by the last render.
     */
    fun cleanUp() {
        adapter = null
    }

    companion object {
        private const val MINIMUM_LIST_SIZE = 1
    }
}
