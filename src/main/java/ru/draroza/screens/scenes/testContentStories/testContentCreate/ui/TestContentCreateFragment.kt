/*
 * Create-test-content screen: it turns button clicks into view model actions, draws the loader and
 * the two option views from each state, and turns events into snackbars or the image picker.
 * Picking an image takes a different path by Android version. On SDK 28 and lower,
 * READ_EXTERNAL_STORAGE is requested first and onAllowed opens the picker once it is granted. On
 * newer versions the picker opens at once. The launcher is a lateinit set only by
 * configureLauncher, so initUi must run before any picker event is handled.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.ui

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.registerImagePicker

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTestContentCreateBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.testContentStories.testContentCreate.TestContentCreateModule
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateFragment :
    BaseFragment<
        TestContentCreateState,
        TestContentCreateAction,
        TestContentCreateEvent,
        TestContentCreateNavigation,
        TestContentCreateStateParcelable,
        TestContentCreateViewModel,
        FragmentTestContentCreateBinding>() {

    /**
     * The fragment's `state` is passed to Koin as the construction parameter of the view model.
     */
    override fun provideViewModel(): TestContentCreateViewModel = getViewModel {
        parametersOf(state)
    }

    /**
     * The base view is resolved from the fragment's Koin scope using this screen module's
     * qualifier.
     */
    override fun provideBaseView(): BaseView<
            TestContentCreateState,
            TestContentCreateAction,
            TestContentCreateEvent,
            TestContentCreateNavigation,
            TestContentCreateStateParcelable,
            TestContentCreateViewModel> = getKoinScope().get(qualifier = TestContentCreateModule.qualifier)

    /**
     * attachToParent is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTestContentCreateBinding =
        FragmentTestContentCreateBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Both colour arguments use the design module's white.
        WindowFlagsOptions(
            ru.draroza.design.R.color.white,
            ru.draroza.design.R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Registered before the click listeners, so the launcher exists before any user action can
        // lead to a picker event.
        configureLauncher()
        binding.firstOption.setOnButtonClickListener { viewModel.dispatch(TestContentCreateAction.OnAddFirstVariantClick) }
        binding.secondOption.setOnButtonClickListener { viewModel.dispatch(TestContentCreateAction.OnAddSecondVariantClick) }
        binding.crateButton.setOnClickListener { viewModel.dispatch(TestContentCreateAction.OnCreateClick) }
        binding.backButton.setOnClickListener { viewModel.dispatch(TestContentCreateAction.OnBackClick) }
    }

    override fun render(state: TestContentCreateState) = with(binding) {
        loader.isVisible = state.isLoading
        firstOption.render(state.firstOptionState)
        secondOption.render(state.secondOptionState)
    }

    /**
     * Because this `when` is used as an expression, every event subtype needs a branch here.
     * ShowError shows the event's own text, and the other error events show fixed string
     * resources.
     */
    override fun handle(event: TestContentCreateEvent) = when (event) {
        is TestContentCreateEvent.ShowError -> showSnack(event.error)
        is TestContentCreateEvent.ShowImageError -> showSnack(stringResources.getString(ru.draroza.screens.R.string.imageDownloadFailure))
        is TestContentCreateEvent.ShowWriteFileError -> showSnack(stringResources.getString(ru.draroza.screens.R.string.writeFileError))
        is TestContentCreateEvent.ShowConvertFileError -> showSnack(stringResources.getString(ru.draroza.screens.R.string.convertFileError))
        is TestContentCreateEvent.ShowValidationError -> showSnack(stringResources.getString(ru.draroza.screens.R.string.testContentValidationError))
        is TestContentCreateEvent.ShowImagePickerDialog -> {
            showSelectImageDialog()
        }
    }

    private fun showSelectImageDialog() {
        // Up to Android 9 the storage permission has to be requested first
        if (Build.VERSION.SDK_INT <= 28) {
            // The grant result comes back through onAllowed, which then opens the picker.
            checkPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            // From API 29 on, no runtime permission is asked for before picking.
            mediaResultLauncher.launch(imageResultLauncherConfig)
        }
    }

    override fun onAllowed(permission: String) {
        super.onAllowed(permission)
        // The picker opens once the storage permission asked for above is granted
        if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
            mediaResultLauncher.launch(imageResultLauncherConfig)
        }
    }

    /**
     * Accessing this before configureLauncher has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaResultLauncher: ImagePickerLauncher
    /**
     * Holds an empty placeholder until configureLauncher replaces it, because getString there
     * needs a context that a field initializer cannot count on.
     */
    private var imageResultLauncherConfig: ImagePickerConfig = ImagePickerConfig()
    private fun configureLauncher() {
        imageResultLauncherConfig = ImagePickerConfig {
            // The picker is limited to one image, with no video, no camera capture and no saving
            // of captured images.
            mode = ImagePickerMode.SINGLE
            doneButtonText = getString(ru.draroza.screens.R.string.buttonOk)
            folderTitle = getString(ru.draroza.screens.R.string.gallery)
            theme = ru.draroza.design.R.style.MediaPickerTheme
            language = "ru"
            onlyVideo = false
            includeVideo = false
            showCamera = false
            folderMode = true
            saveImage = false
        }
        // The callback receives the list of images the user chose.
        mediaResultLauncher = registerImagePicker { result ->
            if (result.isEmpty()) {
                // An empty list means nothing was chosen, and no action is dispatched.
                return@registerImagePicker
            }
            result.forEach { image ->
                val uri = image.uri
                // URIs whose MIME type the content resolver cannot report are skipped silently.
                if (requireContext().contentResolver?.getType(uri) != null) {
                    viewModel.dispatch(TestContentCreateAction.OnImagePicked(uri))
                }
            }
        }
    }

    companion object {
        /**
         * Only eventId is stored in the fragment arguments, and the screen's full state is rebuilt
         * from it.
         */
        fun newInstance(eventId: Int) = TestContentCreateFragment()
            .stateArgs(
                TestContentCreateStateParcelable(eventId = eventId)
            )
    }
}
