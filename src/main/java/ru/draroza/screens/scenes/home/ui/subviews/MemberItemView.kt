/*
 * A card that shows one member's avatar, loaded from a URL through Glide into the inflated
 * layout's avatar image. The image is requested at a fixed square size, center-cropped and
 * cross-faded in.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.databinding.LayoutMemberItemBinding
import ru.draroza.screens.extensions.transform

class MemberItemView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attributes, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    private val binding: LayoutMemberItemBinding =
        LayoutMemberItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(imageUrl: String) {
        Glide
            .with(context)
            .load(imageUrl.transform(IMAGE_SIZE, IMAGE_SIZE))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
    }

    companion object {
        /**
         * Passed as both width and height to transform, so the requested image is always square.
         */
        private const val IMAGE_SIZE = 50
    }
}
