/*
 * A chip group that shows one TagView per tag and sets its chip spacing by container type. A click
 * on a chip is traced back to its tag by the chip's position. render replaces every chip with a
 * new one, which drops any listeners set before. setOnTagsClickListener only wires the chips
 * present when it is called, so it has to run after render.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.databinding.LayoutTagsContainerBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType

class TagsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ChipGroup(context, attrs, defStyle) {

    private var tags: List<Tag>? = null
    private val binding: LayoutTagsContainerBinding =
        LayoutTagsContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(type: TagsContainerViewType) {
        chipSpacingHorizontal = when (type) {
            // 6 dp for MY_ACTIVITIES and 4 dp for any other type; toInt drops the fraction of the
            // pixel value.
            TagsContainerViewType.MY_ACTIVITIES -> context.dpToPx(6)
            else -> context.dpToPx(4)
        }.toInt()
        chipSpacingVertical = when (type) {
            TagsContainerViewType.MY_ACTIVITIES -> context.dpToPx(6)
            else -> context.dpToPx(4)
        }.toInt()
    }

    fun setOnTagsClickListener(listener: (Tag) -> Unit) {
        // Each child's index is used as the index into tags, which lines up because render adds
        // one chip per tag in order. If render has not run, tags is null and no listener is set.
        binding.root.children.forEachIndexed { index, view ->
            tags?.let { tags ->
                view.setOnClickListener { listener(tags[index]) }
            }
        }
    }

    fun render(type: TagsContainerViewType, tagsList: List<Tag>) {
        tags = tagsList
        binding.root.removeAllViews()
        tagsList.forEach {
            binding.root.addView(
                TagView(context).apply {
                    render(type, it)
                }
            )
        }
    }
}
