/*
 * Chat screen header that fills a title, a members-count subtitle and a cover image from a
 * ChatToolbarState each time render is called. The back button and subtitle click listeners are
 * attached separately and survive later renders, because render only changes text and the image.
 */
package ru.draroza.screens.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutChatToolbarBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.ChatToolbarState
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class ChatToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding =
        LayoutChatToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnBackButtonClickListener(listener: OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    fun setOnMembersCountClickListener(listener: OnClickListener) {
        binding.subTitle.setOnClickListener(listener)
    }

    fun render(state: ChatToolbarState) {
        binding.title.text = state.title
        // The subtitle field holds a count, not text, and is turned into a phrase made of the
        // number and a matching word form.
        binding.subTitle.text = declensionMembers(state.subtitle)
        binding.userCover.loadImage(
            url = state.coverUrl,
            width = IMAGE_SIZE,
            height = IMAGE_SIZE
        )
    }

    /**
     * Reads the three string resources on every call and lets WordDeclinationSelector pick one
     * form for the count, so the result is the number, a space and that word.
     */
    private fun declensionMembers(count: Int): String {
        val one = context.getString(R.string.memberDec)
        val two = context.getString(R.string.memberesDec)
        val many = context.getString(R.string.membersDec)
        val declinations = WordDeclinations(one, two, many)
        val word = WordDeclinationSelector.declineWord(count, declinations)
        return "$count $word"
    }

    companion object {
        private const val IMAGE_SIZE = 100
    }
}
