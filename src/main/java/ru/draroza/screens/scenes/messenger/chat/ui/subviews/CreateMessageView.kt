/*
 * Message input card for a chat: it inflates its layout into itself, lists attachments in a
 * horizontal row, and redraws from each CreateMessageViewState given to render. Callers register
 * listeners through the setters, then call render on every state change. The isEditMode flag is
 * shared by render and the cancel-edit click, and keeps an edit's text from being reloaded into
 * the input on every render.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.subviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import ru.draroza.screens.databinding.LayoutCreateMessageBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.messenger.chat.store.models.CreateMessageViewState
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.AttachmentsAdapter

class CreateMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    MaterialCardView(context, attrs, defStyle) {

    private val binding = LayoutCreateMessageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var isEditMode: Boolean = false
    /**
     * The adapter's lambda reads this at click time, so a listener set after init still gets
     * delete clicks; until one is set, clicks are dropped.
     */
    private var onDeleteClick: ((AttachmentItem) -> Unit)? = null

    private var attachmentsAdapter: AttachmentsAdapter? = null

    init {
        attachmentsAdapter = AttachmentsAdapter(
            { attachment ->
                onDeleteClick?.invoke(attachment)
            }
        )

        binding.attachments.layoutManager =
            LinearLayoutManager(binding.attachments.context, LinearLayoutManager.HORIZONTAL, false)
        binding.attachments.adapter = attachmentsAdapter
    }

    /**
     * Each call adds another watcher and keeps the earlier ones; the setText calls in render also
     * reach these watchers.
     */
    fun setOnTextChanges(textChangeListener: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangeListener(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun setOnSendButtonClickListener(onClickListener: OnClickListener) {
        binding.send.setOnClickListener(onClickListener)
    }

    fun setOnAttachMediaButton(onClickListener: OnClickListener) {
        binding.attachFile.setOnClickListener(onClickListener)
    }

    fun setOnCancelReplyButtonClickListener(onClickListener: OnClickListener) {
        binding.cancelReply.setOnClickListener(onClickListener)
    }

    fun setOnDeleteAttachmentsClickListener(onClick: (AttachmentItem) -> Unit) {
        onDeleteClick = onClick
    }

    fun setOnCancelEditButtonClickListener(onClick: () -> Unit) {
        // The flag is cleared before onClick, so a later render with an editing message loads that
        // message's text again.
        binding.cancelEdit.setOnClickListener {
            isEditMode = false
            onClick()
        }
    }

    fun render(state: CreateMessageViewState) {
        binding.send.visibility = if (state.isSendButtonEnabled) VISIBLE else GONE
        // Shown only while the state text is empty; send visibility follows its own flag, not the
        // text.
        binding.recordAudio.visibility = if (state.text.isEmpty()) VISIBLE else GONE

        // Skipping equal text keeps the cursor in place and avoids firing the text watchers with
        // the text the state already holds.
        if (binding.message.text.toString() != state.text)
            binding.message.setText(state.text)

        binding.replyMessageContainer.visibility =
            if (state.replyingMessage != null) VISIBLE else GONE
        state.replyingMessage?.let { replyingMessage ->
            binding.replyMessageAuthor.text = replyingMessage.owner?.profile?.fullName
            binding.replyMessageText.text = replyingMessage.text
        }

        binding.editMessageContainer.visibility = if (state.editingMessage != null) VISIBLE else GONE
        // The edited message text is put into the input only once per edit session
        state.editingMessage?.let { editingMessage ->
            if (!isEditMode) {
                // Runs after the state.text assignment above, so on the first render of an edit
                // the message's text replaces it.
                binding.message.setText(editingMessage.text)
                // Cleared when the edit ends (no editing message) or by the cancel-edit click.
                isEditMode = true
            }
        } ?: run { isEditMode = false }

        binding.attachments.visibility =
            if (state.attachmentList.isNotEmpty()) VISIBLE else GONE
        // Called even for an empty list, so the adapter drops items removed from the state.
        attachmentsAdapter?.setItems(state.attachmentList)
    }
}
