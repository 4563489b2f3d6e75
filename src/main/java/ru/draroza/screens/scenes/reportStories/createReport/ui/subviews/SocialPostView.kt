/*
 * Renders a preview card for a social-network post link and reports when the user clears it.
 * render keeps the SocialPostData and shows the link text with an icon picked from the link's
 * social type. It shows the image and description views only for the meta fields that are present,
 * and loads the image with Glide. The delete listener reads the stored data when tapped, so it
 * passes whatever render was last called with.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.subviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import ru.draroza.screens.databinding.ViewSocialPostBinding
import ru.draroza.screens.extensions.getSocialType
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

class SocialPostView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    private var data: SocialPostData? = null

    private val binding = ViewSocialPostBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Taps before the first render call do nothing, because data is still null.
     */
    fun setOnDeleteButtonClickListener(action: (data: SocialPostData) -> Unit) =
        binding.clearButton.setOnClickListener { data?.let(action) }

    fun render(linkData: SocialPostData): Unit? {

        data = linkData
        val post = linkData.data

        val metaData = post.meta

        return binding.run {

            clearButton.visibility = VISIBLE
            vActionPostContainer.visibility = GONE
            postLinkLabel.text = linkData.link

            val icon = linkData.link.getSocialType().icon()
            binding.postIcon.setImageResource(icon)

            // Content below is assigned only for non-null fields, so hiding the view for a null
            // field keeps an earlier render's image or text from showing.
            postImage.visibility = if (metaData.image != null) VISIBLE else GONE
            postDescriptionLabel.visibility = if (metaData.text != null) VISIBLE else GONE

            metaData.image?.let(::loadPostImage)
            metaData.text?.let { postDescriptionLabel.text = it }
        }
    }

    private fun loadPostImage(url: String): ViewTarget<ImageView, Drawable> =
        Glide.with(context).load(url.transform(360, 360))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.postImage)
}
