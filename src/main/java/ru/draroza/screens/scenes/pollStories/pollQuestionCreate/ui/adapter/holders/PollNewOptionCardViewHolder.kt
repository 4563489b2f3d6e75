package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPollNewOptionCardBinding
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

class PollNewOptionCardViewHolder(
    private val onDeleteClick: (PollOptionItem.NewCard) -> Unit,
    private val onTextChanges: (PollOptionItem.NewCard, String) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<PollOptionItem.NewCard>(containerView) {
    private val binding = ItemPollNewOptionCardBinding.bind(containerView)
    private var optionItem: PollOptionItem.NewCard? = null
    /**
     * Listeners are attached once per holder, not per bind, and read optionItem, so a recycled
     * holder reports for the item it was bound to last.
     */
    init {
        binding.apply {
            optionText.addTextChangedListener(object : TextWatcher {
                // Fires on every change, including setText calls, and is skipped until bind
                // supplies an item.
                override fun afterTextChanged(s: Editable?) { optionItem?.let { onTextChanges.invoke(it, s.toString()) } }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            deleteButton.setOnClickListener {
                optionItem?.also { onDeleteClick.invoke(it) }
            }
        }
    }

    fun cleanUp() {
        // The item is dropped first, so the watcher skips this setText and the option keeps its
        // text in state.
        optionItem = null
        binding.optionText.setText("")
    }
    override fun bind(item: PollOptionItem.NewCard) {
        optionItem = null
        // The text is restored only when it differs, so a rebind while typing keeps the cursor.
        if (binding.optionText.text.toString() != (item.item.value ?: "")) binding.optionText.setText(item.item.value)
        optionItem = item
    }
}
