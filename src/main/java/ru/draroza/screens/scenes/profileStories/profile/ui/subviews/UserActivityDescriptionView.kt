/*
 * Draws one activity category as a value badge, a progress diagram and a title, all styled from a
 * UserActivityDescriptionState. The view is built from code or XML, then render is called with
 * each new state. Render rewrites every styled property it touches, so a reused view carries
 * nothing over from the previous state except the inflated layout itself.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutUserActivityDescriptionBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDescriptionState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDescriptionType

class UserActivityDescriptionView(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout (attach flag true) while the property initializes,
     * so the child views exist before any render call.
     */
    private val binding =
        LayoutUserActivityDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0)

    /**
     * Returns the title TextView, because title.apply is the last expression of the with block.
     */
    fun render(state: UserActivityDescriptionState): TextView = with(binding) {
        // The badge shows absoluteValue, while the diagram below is driven by the separate value
        // field.
        value.text = state.absoluteValue.toString()

        // Each when over state.type has no else branch, so adding a UserActivityDescriptionType
        // value fails to compile until all four mappings handle it.
        valueContainer.setCardBackgroundColor(
            when (state.type) {
                UserActivityDescriptionType.NEWS_DISSEMINATION -> ContextCompat.getColor(context, R.color.dark_purple_100)
                UserActivityDescriptionType.INDIVIDUAL_EVENTS -> ContextCompat.getColor(context, R.color.light_blue_100)
                UserActivityDescriptionType.TEAM_EVENTS -> ContextCompat.getColor(context, R.color.magenta_100)
            }
        )

        diagram.apply {
            setProgress(state.value)
            // The indicator takes the plain colour while the badge and track share the _100 shade,
            // e.g. TEAM_EVENTS gives magenta on magenta_100.
            setIndicatorColor(
                when (state.type) {
                    UserActivityDescriptionType.NEWS_DISSEMINATION -> ContextCompat.getColor(context, R.color.purple)
                    UserActivityDescriptionType.INDIVIDUAL_EVENTS -> ContextCompat.getColor(context, R.color.light_blue)
                    UserActivityDescriptionType.TEAM_EVENTS -> ContextCompat.getColor(context, R.color.magenta)
                }
            )
            setTrackColor(
                when (state.type) {
                    UserActivityDescriptionType.NEWS_DISSEMINATION -> ContextCompat.getColor(context, R.color.dark_purple_100)
                    UserActivityDescriptionType.INDIVIDUAL_EVENTS -> ContextCompat.getColor(context, R.color.light_blue_100)
                    UserActivityDescriptionType.TEAM_EVENTS -> ContextCompat.getColor(context, R.color.magenta_100)
                }
            )
        }

        title.apply {
            text = when (state.type) {
                // Strings come from the screens module R while colours and styles come from the
                // design module R, hence the fully qualified name.
                UserActivityDescriptionType.NEWS_DISSEMINATION -> context.getString(ru.draroza.screens.R.string.profileActivityNewsDissemination)
                UserActivityDescriptionType.INDIVIDUAL_EVENTS -> context.getString(ru.draroza.screens.R.string.profileActivityIndividualEvents)
                UserActivityDescriptionType.TEAM_EVENTS -> context.getString(ru.draroza.screens.R.string.profileActivityTeamEvents)
            }

            // The style is reapplied on every render, so flipping isSmallText switches between
            // body_tiny_500 and caption_medium in both directions.
            setTextAppearance(
                if (state.isSmallText) R.style.body_tiny_500 else R.style.caption_medium
            )
        }
    }
}
