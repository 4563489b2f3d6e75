/*
 * Card holding one image view, which starts with an optional XML drawable and is later filled by
 * Glide from a URL. cleanup clears that Glide request on the same view, and the card's elevation
 * is removed during setup.
 */
package ru.draroza.screens.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutRoundedCoverBinding
import ru.draroza.screens.extensions.transform

class RoundedCover @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attributes, defStyleAttr) {

    private val binding =
        LayoutRoundedCoverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupAttributes(attributes)
    }

    /**
     * The URL is first rewritten by transform with the requested size, and zero width and height
     * are the defaults. Glide then center-crops the image to fill the view and cross-fades it in
     * over whatever was shown before.
     */
    fun loadImage(url: String, width: Int = 0, height: Int = 0) {
        Glide.with(context)
            .load(url.transform(width = width, height = height))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
    }

    fun cleanup() {
        Glide.with(context).clear(binding.cover)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ R.styleable.RoundedCover,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ 0
        )
        cardElevation = 0.0f
        // This drawable is shown until loadImage replaces it.
        typedArray.getDrawable(R.styleable.RoundedCover_image_src)?.let { image ->
            binding.cover.setImageDrawable(image)
        }
        typedArray.recycle()
    }
}
