/*
 * Binds the profile cover: avatar, name, rating, social links and buttons that depend on whether
 * the item is public and on friendship state. Click listeners are installed once in init and read
 * the profile field, which bind replaces on each call, so taps act on the most recently bound
 * item. bind sets every visibility both ways because the holder is reused for different items.
 * isPublic switches between the notifications, information, invite and rating controls and the
 * public ID and button container, and friendship status picks the friend button.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.profile.Profile
import ru.draroza.data.models.user.FriendshipStatus
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemProfileCoverBinding
import ru.draroza.screens.extensions.Angle
import ru.draroza.screens.extensions.roundCorners
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileCoverViewHolder(
    private val onInfoClick: (() -> Unit)?,
    private val onRatingClick: (() -> Unit)?,
    private val onMessageClick: (() -> Unit)?,
    private val onSocialClick: ((link: String) -> Unit)?,
    private val onAppInviteClick: (() -> Unit)?,
    private val onDeleteFriendClick: (() -> Unit)?,
    private val onNotificationsClick: (() -> Unit)?,
    private val onSendFriendRequestClick: (() -> Unit)?,
    private val onRejectFriendRequestClick: (() -> Unit)?,
    containerView: View
): BaseViewHolder<ProfileItem.Cover>(containerView) {

    /**
     * Profile from the latest bind; it is null until the first bind, so social-link taps before
     * then do nothing.
     */
    private var profile: Profile? = null
    private val binding = ItemProfileCoverBinding.bind(containerView)

    init {
        // Corner rounding does not depend on the item, so it is applied once here instead of on
        // every bind.
        binding.blur.roundCorners(Angle.BOTTOM, 30)
        binding.avatar.roundCorners(Angle.BOTTOM, 30)

        with(binding) {
            vkLink.setOnClickListener {
                // A null link skips the callback; an empty link cannot be tapped because bind
                // hides this view when the link is empty.
                profile?.vkProfileLink?.let {
                    onSocialClick?.invoke(it)
                }
            }
            okLink.setOnClickListener {
                profile?.okProfileLink?.let {
                    onSocialClick?.invoke(it)
                }
            }
            information.setOnClickListener {
                onInfoClick?.invoke()
            }
            sendFriendRequestButton.setOnClickListener {
                onSendFriendRequestClick?.invoke()
            }
            rejectFriendRequestButton.setOnClickListener {
                onRejectFriendRequestClick?.invoke()
            }
            appInviteButton.setOnClickListener {
                onAppInviteClick?.invoke()
            }
            notificationsButton.setOnClickListener {
                onNotificationsClick?.invoke()
            }
            ratingLabel.setOnClickListener {
                onRatingClick?.invoke()
            }
            deleteFriendButton.setOnClickListener {
                onDeleteFriendClick?.invoke()
            }
            messageButton.setOnClickListener {
                onMessageClick?.invoke()
            }
        }
    }

    override fun bind(item: ProfileItem.Cover) {
        profile = item.item.profile
        // The avatar value goes through transform with WIDTH and HEIGHT before loading, then is
        // center-cropped and cross-faded in; if profile or avatar is null, null is what gets
        // loaded.
        Glide.with(context)
            .load(profile?.avatar?.let { it.transform(WIDTH, HEIGHT) })
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
        // When isPublic is false, the notifications, information, invite and rating controls show;
        // when true they hide and the public ID and public button container show instead.
        binding.notificationsButton.visibility = if (!item.isPublic) View.VISIBLE else View.GONE
        binding.information.visibility = if (!item.isPublic) View.VISIBLE else View.GONE
        binding.appInviteButton.visibility = if (!item.isPublic) View.VISIBLE else View.GONE
        binding.publicId.text = "ID - ${item.item.id}"
        binding.publicId.visibility = if (item.isPublic) View.VISIBLE else View.GONE
        binding.name.text = profile?.firstName
        binding.surname.text = profile?.lastName
        binding.ratingContainer.visibility = if (!item.isPublic) View.VISIBLE else View.GONE
        binding.vkLink.visibility = if (profile?.vkProfileLink?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.okLink.visibility = if (profile?.okProfileLink?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // toInt drops any fractional part, so if the rating is fractional, 4.9 would read 4.
        binding.ratingValue.text = item.item.rateGeneralEvents.toInt().toString()
        // A null count is treated as zero, so 3 shows the indicator while null or 0 hides it.
        binding.newNotificationsIndicator.visibility = if ((profile?.newNotifications ?: 0) > 0) View.VISIBLE else View.GONE
        binding.publicProfileButtonsContainer.visibility = if (item.isPublic) View.VISIBLE else View.GONE
        // At most one friend button shows: no friendship or no status shows send, ACCEPTED shows
        // delete, and SENT with iSent true shows reject.
        binding.sendFriendRequestButton.visibility = if (item.friendship?.status == null) View.VISIBLE else View.GONE
        binding.deleteFriendButton.visibility = if (item.friendship?.status == FriendshipStatus.ACCEPTED) View.VISIBLE else View.GONE
        // A request the other user sent (SENT with iSent false) shows none of the three buttons.
        binding.rejectFriendRequestButton.visibility = if (item.friendship?.status == FriendshipStatus.SENT && item.friendship?.iSent == true) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * Size passed with HEIGHT to the avatar's transform call.
         */
        const val WIDTH = 640
        const val HEIGHT = 820
    }
}
