/*
 * A FrameLayout that inflates its option layout into itself and draws one option from a
 * TestContentOptionViewState: a numbered caption, a cover from a local bitmap or a remote URL, and
 * a selection blur. The click listener is attached once, while render can be called again on each
 * state change and only overwrites the parts the state drives.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutTestContentOptionBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewState
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewType

class TestContentOptionView : FrameLayout {

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout; the super
     * constructor has already run, so context is set here.
     */
    private val binding = LayoutTestContentOptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The shorter constructors pass null attributes and style 0 so that every path ends in the
     * three-argument super call.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    fun setOnButtonClickListener(clickListener: View.OnClickListener) {
        binding.apply {
            button.setOnClickListener(clickListener)
        }
    }

    fun render(state: TestContentOptionViewState) {
        binding.apply {
            button.text = context.getString(R.string.testContentOption, state.number)

            // The gallery icon shows only when there is no bitmap.
            galleryIcon.isVisible = state.imageBitmap == null
            state.imageBitmap?.let { cover.setImageBitmap(it) }
            // The URL goes through transform(500, 500) before Glide loads it, center-crops it and
            // cross-fades it in; if a bitmap was also set, this load targets the same cover view
            // afterwards.
            state.imageUrl?.let { imageUrl ->
                Glide.with(context)
                    .load(imageUrl.transform(500, 500))
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(cover)
            }

            // Blur visibility changes only for TESTING options; for other types it keeps whatever
            // value it had.
            if (state.type == TestContentOptionViewType.TESTING) {
                blur.isVisible = state.isSelected
            }
        }
    }
}
