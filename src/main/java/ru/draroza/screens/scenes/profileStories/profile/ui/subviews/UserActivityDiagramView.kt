/*
 * Draws three activity progress indicators (team events, individual events, news dissemination)
 * and an optional avatar, all configured from a UserActivityDiagramState. Render sets each
 * indicator's progress, then picks thickness, corner radius and size from one of three diagram
 * types. Last, it shows or hides the avatar container and loads the cover image. Every size is
 * given in dp and converted through the dpToPx extension before being applied.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.screens.databinding.LayoutUserActivityDiagramBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType

class UserActivityDiagramView(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Inflated into this FrameLayout during property initialization, so all three indicators and
     * the avatar exist before render runs.
     */
    private val binding =
        LayoutUserActivityDiagramBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Generates the one- and two-argument constructors needed for code and XML inflation, passing
     * defStyleAttr 0.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0)

    fun render(state: UserActivityDiagramState) = with(binding) {
        // Each progress value goes to the indicator of the same name; styling below does not
        // depend on these values.
        with(teamEventsDiagram) { setProgress(state.teamEvents) }
        with(individualEventsDiagram) { setProgress(state.individualEvents) }
        with(newsDisseminationDiagram) { setProgress(state.newsDissemination) }

        // Thickness and corner radius are identical for all three indicators, so one loop applies
        // them.
        listOf(
            teamEventsDiagram,
            individualEventsDiagram,
            newsDisseminationDiagram
        ).forEach { progressIndicator ->
            progressIndicator.setTrackThickness(
                when (state.type) {
                    UserActivityDiagramType.LARGE -> context.dpToPx(20)
                    UserActivityDiagramType.MEDIUM -> context.dpToPx(6)
                    UserActivityDiagramType.SMALL -> context.dpToPx(3)
                }.toInt()
            )

            // The radius is half the thickness for LARGE (10 of 20 dp) and MEDIUM (3 of 6 dp),
            // giving semicircular ends; SMALL uses 2 of 3 dp.
            progressIndicator.setTrackCornerRadius(
                when (state.type) {
                    UserActivityDiagramType.LARGE -> context.dpToPx(10)
                    UserActivityDiagramType.MEDIUM -> context.dpToPx(3)
                    UserActivityDiagramType.SMALL -> context.dpToPx(2)
                }.toInt()
            )
        }

        // Sizes fall from newsDisseminationDiagram to teamEventsDiagram at every type, e.g. LARGE
        // 243, 194, 146 dp and SMALL 31, 25, 18 dp; toInt() drops any fractional pixel.
        newsDisseminationDiagram.setIndicatorSize(
            when (state.type) {
                UserActivityDiagramType.LARGE -> context.dpToPx(243)
                UserActivityDiagramType.MEDIUM -> context.dpToPx(64)
                UserActivityDiagramType.SMALL -> context.dpToPx(31)
            }.toInt()
        )

        individualEventsDiagram.setIndicatorSize(
            when (state.type) {
                UserActivityDiagramType.LARGE -> context.dpToPx(194)
                UserActivityDiagramType.MEDIUM -> context.dpToPx(51)
                UserActivityDiagramType.SMALL -> context.dpToPx(25)
            }.toInt()
        )

        teamEventsDiagram.setIndicatorSize(
            when (state.type) {
                UserActivityDiagramType.LARGE -> context.dpToPx(146)
                UserActivityDiagramType.MEDIUM -> context.dpToPx(38)
                UserActivityDiagramType.SMALL -> context.dpToPx(18)
            }.toInt()
        )

        // The avatar shows only for LARGE with a non-empty URL; MEDIUM and SMALL always hide it.
        with(avatarContainer) {
            visibility = if (
                state.profileCoverUrl.isNotEmpty() && state.type == UserActivityDiagramType.LARGE
            ) View.VISIBLE else View.GONE
        }

        // The load runs for any non-empty URL, even while the container is hidden; with an empty
        // URL no request is made and the avatar keeps whatever image it last had.
        if (state.profileCoverUrl.isNotEmpty()) {
            // Glide.with(context) ties the request to that context's lifecycle; the URL passes
            // through the transform(120, 120) extension, CenterCrop fills the avatar and a
            // crossfade reveals it.
            Glide
                .with(context)
                .load(state.profileCoverUrl.transform(120, 120))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatar)
        }
    }
}
