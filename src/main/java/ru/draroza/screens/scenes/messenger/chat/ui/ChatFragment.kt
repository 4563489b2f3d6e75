/*
 * Runs the chat screen: it draws ChatState as a toolbar, a reversed message list and a message
 * input, and turns each user gesture into a ChatAction sent to the view model. One-shot ChatEvents
 * come back through handle, which shows snackbars, the attachment chooser or a long-press popup
 * menu. Attaching works in steps: the chooser picks a type; on API 28 and lower that type is
 * stored and a permission is requested, and onAllowed then opens the matching picker. Files picked
 * from either launcher reach the view model as OnMediaPicked, together with the MIME type reported
 * by the content resolver.
 */
package ru.draroza.screens.scenes.messenger.chat.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.registerImagePicker
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.chats.Message
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentChatBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onTopReached
import ru.draroza.screens.extensions.showChooseDialog
import ru.draroza.screens.extensions.showFilePicker
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.RecordAudioDialogListener
import ru.draroza.screens.scenes.messenger.chat.ChatModule
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachMediaType
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageActionType
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.MessageAdapter
import ru.draroza.design.R as DesignR

class ChatFragment :
    BaseFragment<ChatState, ChatAction, ChatEvent, ChatNavigation, ChatStateParcelable, ChatViewModel, FragmentChatBinding>(),
    RecordAudioDialogListener {

    companion object {
        const val GALLERY_LANGUAGE = "ru"

        /**
         * The chat id is wrapped in ChatStateParcelable and stored as fragment arguments;
         * provideViewModel later hands that state to the view model.
         */
        fun newInstance(chatId: Int) = ChatFragment().stateArgs(ChatStateParcelable(chatId))
    }

    /**
     * Holds the attachment chosen while a permission request is pending, so onAllowed knows which
     * picker to open. AUDIO is always stored here; the other types are stored only on API 28 and
     * lower. It is not cleared after use.
     */
    private var attachMediaType: AttachMediaType? = null
    private lateinit var mediaResultLauncher: ImagePickerLauncher
    private lateinit var documentResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable so the adapter can be dropped when the view is destroyed while the fragment lives
     * on; render reaches it only through a safe call.
     */
    private var messageAdapter: MessageAdapter? = null
    /**
     * Placeholder configs that configureLauncher replaces in onCreate, before any launch can
     * happen.
     */
    private var imageResultLauncherConfig = ImagePickerConfig()
    private var videoResultLauncherConfig = ImagePickerConfig()

    /**
     * The fragment's state is passed as a Koin parameter, so the view model starts from the chat
     * id given to newInstance.
     */
    override fun provideViewModel(): ChatViewModel = getViewModel { parametersOf(state) }

    /**
     * The base view is resolved from the current Koin scope under ChatModule's qualifier.
     */
    override fun provideBaseView(): BaseView<ChatState, ChatAction, ChatEvent, ChatNavigation, ChatStateParcelable, ChatViewModel> =
        getKoinScope().get(qualifier = ChatModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChatBinding = FragmentChatBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = DesignR.color.white,
            navigationBarColorRes = DesignR.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered here because activity-result registration must happen before
        // the fragment reaches STARTED; registering later throws.
        configureLauncher()
    }

    override fun onDestroyView() {
        // The adapter is released before super so no reference into the destroyed RecyclerView
        // outlives the view. OnDestroy is sent whenever the view is torn down, including when the
        // fragment only moves to the back stack.
        messageAdapter = null
        viewModel.dispatch(ChatAction.OnDestroy)
        super.onDestroyView()
    }

    override fun initUi() = with(binding) {
        view?.applyTopBottomInsets()

        toolbar.apply {
            setOnBackButtonClickListener { viewModel.back() }
            setOnMembersCountClickListener { viewModel.dispatch(ChatAction.OnMembersClick) }
        }

        // Media click callbacks carry no message. The long-click callback passes both the message
        // and its view, so the view model can return them in ShowMessagePopup as the popup's
        // subject and anchor.
        messageAdapter = MessageAdapter(
            onAudioClick = { viewModel.dispatch(ChatAction.OnAudioClick) },
            onImageClick = { viewModel.dispatch(ChatAction.OnImageClick) },
            onVideoClick = { viewModel.dispatch(ChatAction.OnVideoClick) },
            onDocumentClick = { viewModel.dispatch(ChatAction.OnDocumentClick) },
            onLongClickListener = { message, view ->
                viewModel.dispatch(ChatAction.OnMessageLongClick(message, view))
            }
        )
        messageList.apply {
            // reverseLayout true puts item 0 at the bottom, so the list grows upward from the
            // input. Reaching the top therefore means the oldest loaded message is visible, and
            // OnTopReached asks for older ones.
            layoutManager = LinearLayoutManager(
                binding.messageList.context,
                LinearLayoutManager.VERTICAL,
                true
            )
            adapter = messageAdapter
            onTopReached {
                viewModel.dispatch(ChatAction.OnTopReached)
            }
        }
        inputMessage.apply {
            setOnSendButtonClickListener {
                viewModel.dispatch(ChatAction.OnSendMessageClick)
            }
            setOnCancelEditButtonClickListener {
                viewModel.dispatch(ChatAction.OnCancelMessageEditClick)
            }
            setOnCancelReplyButtonClickListener {
                viewModel.dispatch(ChatAction.OnCancelMessageReplyClick)
            }
            setOnDeleteAttachmentsClickListener {
                viewModel.dispatch(ChatAction.OnDeleteAttachmentClick(it))
            }
            setOnAttachMediaButton {
                viewModel.dispatch(ChatAction.OnAttachMediaClick)
            }
            // Only the text is forwarded; start, before and count are ignored. Every edit
            // dispatches a fresh copy of the whole input.
            setOnTextChanges { text, _, _, _ ->
                viewModel.dispatch(ChatAction.OnMessageInputChange(text.toString()))
            }
        }

        // Ends the with block with Unit so initUi returns Unit instead of the block's last
        // expression.
        Unit
    }

    override fun render(state: ChatState) = with(binding)
    {
        loader.isVisible = state.isLoaderVisible
        // Position 0 is the bottom of the reversed list, so this scrolls to the newest message once the list holds it.
        messageAdapter?.submitList(state.messageItems) { if (state.isNeedToScrollToBottom) messageList.smoothScrollToPosition(0) }
        // The input and the toolbar each render their own sub-state; the fragment does not look
        // inside them.
        inputMessage.render(state.createMessageState)
        toolbar.render(state.toolbarState)

        Unit
    }

    override fun handle(event: ChatEvent) = when (event) {
        is ChatEvent.ShowError -> showSnack(event.error)
        is ChatEvent.ShowLocationFileWarning -> showSnack(getString(R.string.locationFileError))
        is ChatEvent.ShowVideoFormatWarning -> showSnack(getString(R.string.videoFormatWarning))
        is ChatEvent.ShowConvertFileError -> showSnack(getString(R.string.convertFileError))
        is ChatEvent.ShowVideoSizeWarning -> showSnack(getString(R.string.videoSizeWarning))
        is ChatEvent.ShowWriteFileError -> showSnack(getString(R.string.writeFileError))
        is ChatEvent.ShowMediaSelectDialog ->
            showChooseDialog(R.string.attach, AttachMediaType.getAttachTypes()) { index ->
                when (index) {
                    // The chooser reports a position, which is compared with each type's index; a
                    // position that matches none does nothing.
                    AttachMediaType.IMAGE.index -> showSelectImageDialog()
                    AttachMediaType.VIDEO.index -> showSelectVideoDialog()
                    AttachMediaType.DOCUMENT.index -> showSelectDocumentDialog()
                    AttachMediaType.AUDIO.index -> showRecordAudioDialog()
                }
            }
        is ChatEvent.ShowMessagePopup ->
            showMessageActionsPopup(event.message, event.anchorView, event.items)
    }

    /**
     * Called by the record-audio dialog with the recorded file's URI, which is forwarded
     * unchanged.
     */
    override fun onAudioRecord(uri: Uri) =
        viewModel.dispatch(ChatAction.OnAudioRecorded(uri))

    /**
     * Runs after the base class reports a granted permission, and reopens the flow stored in
     * attachMediaType. For AUDIO, the view model decides how recording starts. A null type does
     * nothing.
     */
    override fun onAllowed(permission: String) {
        super.onAllowed(permission)
        when (attachMediaType) {
            AttachMediaType.IMAGE -> mediaResultLauncher.launch(imageResultLauncherConfig)
            AttachMediaType.VIDEO -> mediaResultLauncher.launch(videoResultLauncherConfig)
            AttachMediaType.DOCUMENT -> documentResultLauncher.showFilePicker()
            AttachMediaType.AUDIO -> viewModel.dispatch(ChatAction.OnAttachAudioClick)
            else -> Unit
        }
    }

    private fun configureLauncher() {
        // Image picker: one selection, videos excluded, no camera entry, grouped by folder,
        // nothing saved.
        imageResultLauncherConfig = ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            doneButtonText = getString(R.string.buttonOk)
            folderTitle = getString(R.string.gallery)
            theme = DesignR.style.MediaPickerTheme
            language = GALLERY_LANGUAGE
            onlyVideo = false
            includeVideo = false
            showCamera = false
            folderMode = true
            saveImage = false
        }
        videoResultLauncherConfig = ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            doneButtonText = getString(R.string.buttonOk)
            folderTitle = getString(R.string.gallery)
            theme = DesignR.style.MediaPickerTheme
            language = GALLERY_LANGUAGE
            // onlyVideo and includeVideo are both set, so only videos are listed.
            onlyVideo = true
            includeVideo = true
            showCamera = false
            folderMode = true
            saveImage = false
        }
        mediaResultLauncher = registerImagePicker {
            // An empty list means the user left without choosing, so nothing is sent.
            if (it.isEmpty()) return@registerImagePicker
            for (image in it) {
                val uri = image.uri
                // Items whose MIME type the resolver cannot determine are skipped; each remaining
                // item is sent as its own action.
                val fileType = requireContext().contentResolver?.getType(uri) ?: continue
                viewModel.dispatch(ChatAction.OnMediaPicked(uri, fileType))
            }
        }
        documentResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
                val uri = result.data?.data ?: return@registerForActivityResult
                // Uses the nullable context, so a result that arrives while the fragment is
                // detached is dropped instead of throwing.
                val fileType = context?.contentResolver?.getType(uri)
                    ?: return@registerForActivityResult
                result.data?.data?.let { viewModel.dispatch(ChatAction.OnMediaPicked(it, fileType)) }
            }
    }

    private fun showSelectImageDialog() {
        // On API 28 and lower, gallery access needs READ_EXTERNAL_STORAGE. For example, on API 28
        // the type is stored and the picker opens only from onAllowed, while on API 29 it opens at
        // once.
        if (Build.VERSION.SDK_INT <= 28) {
            attachMediaType = AttachMediaType.IMAGE
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            mediaResultLauncher.launch(imageResultLauncherConfig)
        }
    }

    private fun showSelectVideoDialog() {
        if (Build.VERSION.SDK_INT <= 28) {
            attachMediaType = AttachMediaType.VIDEO
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            mediaResultLauncher.launch(videoResultLauncherConfig)
        }
    }

    private fun showSelectDocumentDialog() {
        if (Build.VERSION.SDK_INT <= 28) {
            attachMediaType = AttachMediaType.DOCUMENT
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            documentResultLauncher.showFilePicker()
        }
    }

    private fun showRecordAudioDialog() {
        // Audio always goes through the RECORD_AUDIO check, on every API level.
        attachMediaType = AttachMediaType.AUDIO
        checkPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun showMessageActionsPopup(
        message: Message,
        anchorView: View,
        valueItems: List<MessageActionType>,
    ) {
        val popup = PopupMenu(requireContext(), anchorView)
        for (valueItem in valueItems) {
            // Each action's itemId goes in the group slot and its hashCode in the item slot, so
            // the click handler switches on groupId to find the action. All items share order 0.
            popup.menu.add(valueItem.itemId, valueItem.hashCode(), 0, valueItem.value)
        }
        popup.setOnMenuItemClickListener {
            when (it.groupId) {
                R.id.copy_message -> viewModel.dispatch(ChatAction.OnCopyMessageClick(message))
                R.id.reply_message -> viewModel.dispatch(ChatAction.OnReplyMessageClick(message))
                R.id.hide_message -> viewModel.dispatch(ChatAction.OnHideMessageClick(message))
                R.id.show_message -> viewModel.dispatch(ChatAction.OnShowMessageClick(message))
                R.id.edit_message -> viewModel.dispatch(ChatAction.OnEditMessageClick(message))
                R.id.delete_message ->
                    viewModel.dispatch(ChatAction.OnDeleteMessageClick(message))
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popup.show()
    }
}
