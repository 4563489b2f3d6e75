/*
 * Shows one referral user as a name and an avatar, and reports the user's id when the label is
 * tapped. bind stores the current user so the click listener, set once at construction, always
 * reports whichever user the recycled holder shows now.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.holders

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.data.models.referer.ReferralUser
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemReferralUserCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem

internal class ReferralUserCardViewHolder(
    private val onItemClick: (userId: Int) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<ReferralUserItem.Card>(containerView) {

    private val binding = ItemReferralUserCardBinding.bind(containerView)

    init {
        // The lambda reads userItem only when a click happens, so it sees the latest bound user. A
        // tap before the first bind does nothing because userItem is still null.
        binding.label.setOnClickListener { userItem?.run { onItemClick.invoke(id) } }
    }

    private var userItem: ReferralUser? = null

    override fun bind(item: ReferralUserItem.Card) {
        userItem = item.item
        val referralUser = item.item

        binding.name.text = referralUser.fullName

        // A null avatar makes Glide load null into the view. The avatar address is first passed
        // through transform with 100 by 100, then center-cropped and cross-faded in.
        Glide.with(context)
            .load(referralUser.avatar?.transform(100, 100))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
    }
}
