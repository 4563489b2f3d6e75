/*
 * Shows one join request card with the user's name and avatar and turns taps into callbacks
 * carrying ids. Click listeners are set once at construction, and each bind swaps in the current
 * request, so a recycled holder always reports the request it now shows. Glide loads the avatar on
 * bind, and cleanUp clears a Glide target when the delegate detaches the row.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.data.models.teams.TeamJoinRequest
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemTeamJoinRequestCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem

class TeamJoinRequestCardViewHolder(
    private val onAcceptClickListener: (Int) -> Unit,
    private val onRejectClickListener: (Int) -> Unit,
    private val onUserClickListener: (Int) -> Unit,
    override val containerView: View
) : BaseLocalizationViewHolder<TeamJoinRequestsItem.Card>(containerView) {

    private val binding = ItemTeamJoinRequestCardBinding.bind(containerView)

    /**
     * Null until the first bind; the listeners read it at click time, so taps before any bind do
     * nothing.
     */
    private var requestItem: TeamJoinRequest? = null

    init {
        binding.avatar.setOnClickListener {
            requestItem?.let {
                onUserClickListener.invoke(it.user.id)
            }
        }

        binding.acceptButton.setOnClickListener {
            requestItem?.let {
                onAcceptClickListener.invoke(it.id)
            }
        }

        binding.rejectButton.setOnClickListener {
            requestItem?.let {
                onRejectClickListener.invoke(it.id)
            }
        }
    }

    /**
     * The request is stored before any view update, so clicks after bind see the new request.
     */
    override fun bind(item: TeamJoinRequestsItem.Card) {
        val requestItemUser = item.item.user
        requestItem = item.item
        // Asks for a 200 by 200 avatar variant; without an avatar, null is passed to load.
        val avatar200 = requestItemUser.profile.avatar?.transform(200, 200)
        binding.apply {
            name.text = requestItemUser.profile.fullName

            // The image is center-cropped to fill the view and cross-fades in.
            Glide.with(context)
                .load(avatar200)
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatar)
        }
    }

    /**
     * Called from the delegate's onViewDetachedFromWindow to clear the Glide request on coverView.
     */
    fun cleanUp() {
        Glide.with(context).clear(binding.coverView)
    }
}
