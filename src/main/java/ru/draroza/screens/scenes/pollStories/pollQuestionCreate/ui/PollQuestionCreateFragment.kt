/*
 * Shows a screen for composing a poll question: question text, answer options, a multiselect
 * switch, and image or document attachments. Each user input is dispatched as an action to the
 * view model. New state comes back through render, which fills the options and attachments
 * adapters and shows or hides the loader. One-off events become snackbars. On API 28 and below,
 * storage permission is requested before a picker opens, and attachMediaType lets onAllowed reopen
 * the right picker.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.registerImagePicker
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.events.Question
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.design.R as DesignR
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentPollQuestionCreateBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showFilePicker
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachMediaType
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.AttachmentsAdapter
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.PollQuestionCreateModule
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter.PollNewOptionAdapter

class PollQuestionCreateFragment :
    BaseFragment<
            PollQuestionCreateState,
            PollQuestionCreateAction,
            PollQuestionCreateEvent,
            PollQuestionCreateNavigation,
            PollQuestionCreateStateParcelable,
            PollQuestionCreateViewModel,
            FragmentPollQuestionCreateBinding>() {

    /**
     * Both adapters are nullable so that onDestroyView can drop them with the view; render reaches
     * them through safe calls and does nothing while they are null.
     */
    private var optionsAdapter: PollNewOptionAdapter? = null
    private var attachmentsAdapter: AttachmentsAdapter? = null

    /**
     * Starts as a default config; configureLauncher replaces it with the single-image setup before
     * any picker can be launched.
     */
    private var imageResultLauncherConfig = ImagePickerConfig()
    /**
     * Assigned only in configureLauncher, so showSelectImageDialog and onAllowed depend on initUi
     * having run first.
     */
    private lateinit var mediaResultLauncher: ImagePickerLauncher
    /**
     * Remembers which picker a button asked for while the permission request is pending; it is set
     * only on API 28 or lower and is otherwise null.
     */
    private var attachMediaType: AttachMediaType? = null
    /**
     * Assigned in configureLauncher; used by showSelectDocumentDialog and onAllowed to open the
     * file picker.
     */
    private lateinit var documentResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Resolves the view model through Koin in this fragment's own ViewModelStore. The fragment's
     * state is passed as the creation parameter, so the view model starts from the arguments that
     * newInstance stored with stateArgs.
     */
    override fun provideViewModel(): PollQuestionCreateViewModel {
        val owner: ViewModelStoreOwner = this
        return resolveViewModel(
            PollQuestionCreateViewModel::class,
            owner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(state) },
        )
    }

    /**
     * Looks up the base view in the fragment's Koin scope by the qualifier that
     * PollQuestionCreateModule declares.
     */
    override fun provideBaseView(): BaseView<
            PollQuestionCreateState,
            PollQuestionCreateAction,
            PollQuestionCreateEvent,
            PollQuestionCreateNavigation,
            PollQuestionCreateStateParcelable,
            PollQuestionCreateViewModel> =
        getKoinScope().get(qualifier = PollQuestionCreateModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPollQuestionCreateBinding =
        FragmentPollQuestionCreateBinding.inflate(inflater, container, false)

    /**
     * Makes the status and navigation bars transparent; initUi then applies top and bottom insets
     * so content is not drawn underneath them.
     */
    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = DesignR.color.transparent,
            navigationBarColorRes = DesignR.color.transparent,
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * Releases the adapters before the base class tears the view down, so they keep no reference
     * to the old view hierarchy; initUi builds new ones.
     */
    override fun onDestroyView() {
        optionsAdapter = null
        attachmentsAdapter = null
        super.onDestroyView()
    }

    override fun onAllowed(permission: String) {
        super.onAllowed(permission)
        // Open the picker the user asked for before the permission request
        when (attachMediaType) {
            AttachMediaType.IMAGE ->
                mediaResultLauncher.launch(imageResultLauncherConfig)

            AttachMediaType.DOCUMENT ->
                documentResultLauncher.showFilePicker()

            else -> Unit
        }
    }

    /**
     * Builds the adapters and wires the listeners. Each callback only dispatches an action, so all
     * validation and state changes happen in the view model.
     */
    override fun initUi() = with(binding) {
        view?.applyTopBottomInsets()
        configureLauncher()
        // Option callbacks pass the affected item along with any new text, so the view model can
        // tell which option was deleted or edited.
        optionsAdapter = PollNewOptionAdapter(
            onDeleteClick = { item ->
                viewModel.dispatch(PollQuestionCreateAction.OnDeleteOptionClick(item))
            },
            onTextChanges = { item, text ->
                viewModel.dispatch(PollQuestionCreateAction.OnOptionTextChange(item, text))
            },
        )
        attachmentsAdapter = AttachmentsAdapter(
            onDeleteClick = { item ->
                viewModel.dispatch(PollQuestionCreateAction.OnDeleteAttachmentClick(item))
            }
        )
        // Options form a vertical list, while attachments form a horizontal strip.
        optionItems.apply {
            layoutManager = LinearLayoutManager(optionItems.context, RecyclerView.VERTICAL, false)
            adapter = optionsAdapter
        }
        attachmentsItems.apply {
            layoutManager = LinearLayoutManager(attachmentsItems.context, RecyclerView.HORIZONTAL, false)
            adapter = attachmentsAdapter
        }

        addOptionButton.setOnClickListener {
            viewModel.dispatch(PollQuestionCreateAction.OnAddOptionClick)
        }

        addDocumentButton.setOnClickListener {
            showSelectDocumentDialog()
        }

        addPhotoButton.setOnClickListener {
            showSelectImageDialog()
        }

        // Only afterTextChanged does anything: it sends the whole current text on every edit, not
        // just the changed part.
        questionText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.dispatch(
                        PollQuestionCreateAction.OnQuestionTextChange(
                            s.toString()
                        )
                    )
                }
            }
        )

        // A click only requests a toggle; render then sets isChecked from state.isMultiselect, so
        // the view model's state decides what the switch shows.
        multiselectSwitcher.setOnClickListener {
            viewModel.dispatch(PollQuestionCreateAction.OnMultiselectChange)
        }

        createButton.setOnClickListener {
            viewModel.dispatch(PollQuestionCreateAction.OnCreateButtonClick)
        }

        backButton.setOnClickListener {
            viewModel.dispatch(PollQuestionCreateAction.OnBackClick)
        }
    }

    /**
     * Called with each new state. The attachment strip is hidden while the list is empty, and both
     * adapters receive the full item lists each time.
     */
    override fun render(state: PollQuestionCreateState) = with(binding) {
        loader.isVisible = state.isLoading
        attachmentsItems.isVisible = state.attachmentsItems.isNotEmpty()

        optionsAdapter?.setItems(state.optionItems)
        attachmentsAdapter?.setItems(state.attachmentsItems)

        multiselectSwitcher.isChecked = state.isMultiselect
    }

    /**
     * Turns each error event into a snackbar; every event except ShowError uses a fixed string
     * resource, while ShowError shows its own message.
     */
    override fun handle(event: PollQuestionCreateEvent) {
        when (event) {
            is PollQuestionCreateEvent.ShowOptionsQuantityError ->
                showSnack(stringResources.getString(R.string.questionOptionsQuantityError))

            is PollQuestionCreateEvent.ShowLocationFileError ->
                showSnack(stringResources.getString(R.string.locationFileError))

            is PollQuestionCreateEvent.ShowImageLoadingError ->
                showSnack(stringResources.getString(R.string.imageDownloadFailure))

            is PollQuestionCreateEvent.ShowConvertFileError ->
                showSnack(stringResources.getString(R.string.convertFileError))

            is PollQuestionCreateEvent.ShowWriteFileError ->
                showSnack(stringResources.getString(R.string.writeFileError))

            is PollQuestionCreateEvent.ShowError ->
                showSnack(event.error)
        }
    }

    /**
     * On API 28 (P) or lower, the image type is stored and READ_EXTERNAL_STORAGE is requested, so
     * the picker opens from onAllowed. On newer versions the picker is launched directly.
     */
    private fun showSelectImageDialog() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            attachMediaType = AttachMediaType.IMAGE
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            mediaResultLauncher.launch(imageResultLauncherConfig)
        }
    }

    /**
     * Follows the same permission rule as showSelectImageDialog, but for the document picker.
     */
    private fun showSelectDocumentDialog() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            attachMediaType = AttachMediaType.DOCUMENT
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            documentResultLauncher.showFilePicker()
        }
    }

    /**
     * Sets up the gallery picker config and registers both result callbacks; picked content
     * reaches the view model as a URI plus its MIME type.
     */
    private fun configureLauncher() {
        imageResultLauncherConfig = ImagePickerConfig {
            // Allows one image at a time from folder view, with camera and video turned off and no
            // copy saved by the picker.
            mode = ImagePickerMode.SINGLE
            doneButtonText = getString(R.string.buttonOk)
            folderTitle = this@PollQuestionCreateFragment.getString(R.string.gallery)
            theme = DesignR.style.MediaPickerTheme
            language = "ru"
            onlyVideo = false
            includeVideo = false
            showCamera = false
            folderMode = true
            saveImage = false
        }

        // Each returned image is checked on its own. If the content resolver cannot report a MIME
        // type, that image is skipped without a message, and the rest are still dispatched.
        mediaResultLauncher = registerImagePicker {
            it.forEach { image ->
                val uri = image.uri
                val fileType = requireContext().contentResolver?.getType(uri) ?: return@forEach
                viewModel.dispatch(PollQuestionCreateAction.OnMediaPicked(uri, fileType))
            }
        }

        // Ignores the result unless it is RESULT_OK and carries a URI whose MIME type the content
        // resolver can report; otherwise nothing is dispatched.
        documentResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

                val contentType =
                    result.data?.data?.let { context?.contentResolver?.getType(it) }
                        ?: return@registerForActivityResult

                // Reads the same URI again, so the dispatched URI matches the one whose type was
                // resolved above.
                result.data?.data?.let {
                    viewModel.dispatch(PollQuestionCreateAction.OnMediaPicked(it, contentType))
                }
            }
    }

    companion object {

        /**
         * Creates the screen with its starting state: the quiz flag, plus the question to edit, or
         * null when creating a new one.
         */
        fun newInstance(isQuiz: Boolean, editedQuestion: Question?): PollQuestionCreateFragment =
            PollQuestionCreateFragment().stateArgs(
                PollQuestionCreateStateParcelable(isQuiz, editedQuestion)
            )
    }
}
