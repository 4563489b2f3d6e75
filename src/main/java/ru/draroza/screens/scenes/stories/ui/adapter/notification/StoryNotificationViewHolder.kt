/*
 * Fills a notification card from StoryContentItem.Notification: the title and text go to two text
 * views, and Glide loads the image into the picture view, center-cropped and faded in.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.notification

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemStoryNotificationBinding
import ru.draroza.screens.extensions.Angle
import ru.draroza.screens.extensions.roundCorners
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryNotificationViewHolder(containerView: View) :
    BaseViewHolder<StoryContentItem.Notification>(containerView) {

    /**
     * The binding is made once per holder from the inflated row, so each bind call only reassigns
     * views.
     */
    private val binding = ItemStoryNotificationBinding.bind(containerView)

    override fun bind(item: StoryContentItem.Notification) {
        with(binding) {
            title.text = item.item.data.title
            description.text = item.item.data.text
            picture.roundCorners(Angle.ALL, 24)
            // When image is null the safe call hands null to load, and Glide treats a null model
            // as a failed load rather than throwing.
            Glide.with(context)
                .load(item.item.data.image?.transform(768, 1024))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(picture)
        }
    }


}
