/*
 * Drives the screen that creates or edits a report: widget input is turned into CreateReportAction
 * values sent through viewModel.dispatch, render redraws every view from each CreateReportState,
 * and handle shows one-off CreateReportEvent values as snackbars or a branch dialog. Location and
 * media picking run through BaseFragment's permission flow: checkPermissions is followed by
 * onAllowed or onForbidden, which continue or abort the request. The location button is turned off
 * on tap and turned back on by each path that ends without a pending request. configureLaunchers,
 * called from initUi, must run before any picker is launched.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentCreateReportBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showChooseDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.SocialLinkDialogListener
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.models.SocialType
import ru.draroza.screens.scenes.reportStories.createReport.CreateReportModule
import ru.draroza.screens.scenes.reportStories.createReport.store.models.Coordinates
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportRequiredField
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState
import ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.ReportMediaAdapter

/**
 * Also acts as SocialLinkDialogListener, so a verified social link arrives through onLinkVerify
 * and is forwarded to the view model.
 */
internal class CreateReportFragment :
    BaseFragment<
        CreateReportState,
        CreateReportAction,
        CreateReportEvent,
        CreateReportNavigation,
        CreateReportStateParcelable,
        CreateReportViewModel,
        FragmentCreateReportBinding>(),
    SocialLinkDialogListener {
    /**
     * Resolved on first use, so it needs the fragment to be attached to a context at that point;
     * it is used only to check whether the GPS provider is on.
     */
    private val locationManager: LocationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Created in onCreate and again in initUi, and set to null in onDestroyView;
     * startLocationRequest calls it with a safe call, so it does nothing while this is null.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Exists only while the view does; render updates it with a safe call, so a missing adapter
     * skips the list update.
     */
    private var mediaAdapter: ReportMediaAdapter? = null
    /**
     * Placeholder until configureLaunchers replaces it with the configured picker settings.
     */
    private var mediaResultLauncherConfig: ImagePickerConfig = ImagePickerConfig()
    /**
     * Must be assigned by configureLaunchers before startMediaLauncher runs, or reading it throws.
     */
    private lateinit var mediaResultLauncher: ImagePickerLauncher
    private lateinit var documentResultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // eventId and reportId are packed into a CreateReportStateParcelable and attached through
        // stateArgs, which is where the fragment's state comes from.
        fun newInstance(eventId: Int, reportId: Int): CreateReportFragment =
            CreateReportFragment().stateArgs(CreateReportStateParcelable(eventId, reportId))
    }

    /**
     * Koin builds the view model with the fragment's current state as its parameter.
     */
    override fun provideViewModel(): CreateReportViewModel = getViewModel { parametersOf(state) }

    /**
     * The base view is looked up in the Koin scope under CreateReportModule's qualifier.
     */
    override fun provideBaseView(): BaseView<
            CreateReportState,
            CreateReportAction,
            CreateReportEvent,
            CreateReportNavigation,
            CreateReportStateParcelable,
            CreateReportViewModel
        > = getKoinScope().get(qualifier = CreateReportModule.qualifier)

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateReportBinding =
        FragmentCreateReportBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created early so the client exists before the first view.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onDestroyView() {
        // Both references belong to the view's lifetime; initUi creates them again when a new view
        // is built.
        fusedLocationClient = null
        mediaAdapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Created again because onDestroyView clears it, and onCreate does not run again when only
        // the view is rebuilt.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Launchers are set up before the click listeners that can launch them.
        configureLaunchers()
        with(binding) {
            backButton.setOnClickListener { viewModel.dispatch(CreateReportAction.OnBackClick) }
            branchTitle.setOnClickListener { viewModel.dispatch(CreateReportAction.OnBranchesClick) }
            // Sends the whole text after every edit; text set in code, as in showOldData, passes
            // through here too.
            description.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.dispatch(CreateReportAction.OnDescriptionChange(s.toString()))
                    }
                }
            )
            // Same pattern as the description: the full quantity text goes to the view model after
            // each change.
            quantity.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.dispatch(CreateReportAction.OnQuantityChange(s.toString()))
                    }
                }
            )
            attachMediaButton.run {
                setOnClickListener { showSelectMediaDialog() }
                // Initial visibility from the starting state; configureFields applies the same
                // rule again on every render.
                isVisible = state.requiredFieldList.contains(ReportRequiredField.MEDIA)
            }
            locationButton.setOnClickListener {
                // Disabled to stop repeated requests; every branch of getLocation and onAllowed
                // that does not start a request, and a refused location permission, turn it back on.
                locationButton.isEnabled = false
                getLocation()
            }

            // Both social link fields send the same action; neither one passes a social type.
            listOf(vkLinkEditTextField, okLinkEditTextField)
                .forEach { it.setOnClickListener { viewModel.dispatch(CreateReportAction.OnAttachSocialPostClick) } }
            // The deleted post comes from the post view's callback and is passed on unchanged.
            vkPostView.setOnDeleteButtonClickListener { viewModel.dispatch(CreateReportAction.OnDeletePostClick(it)) }
            okPostView.setOnDeleteButtonClickListener { viewModel.dispatch(CreateReportAction.OnDeletePostClick(it)) }
            mediaList.layoutManager = LinearLayoutManager(mediaList.context, HORIZONTAL, false)
            // The adapter reports which media item was deleted; the list itself is replaced from
            // state in render.
            mediaAdapter = ReportMediaAdapter { viewModel.dispatch(CreateReportAction.OnMediaDeleteClick(it)) }
            mediaList.adapter = mediaAdapter
            create.setOnClickListener { viewModel.dispatch(CreateReportAction.OnCreateClick) }

            // The label is chosen once from the screen mode of the initial state and is not
            // updated by render.
            create.text = when (state.screenMode) {
                ReportScreenMode.CREATE -> stringResources.getString(R.string.createReport)
                ReportScreenMode.EDIT -> stringResources.getString(R.string.buttonSave)
            }
        }
    }

    /**
     * Redraws every view from state. For example, with branches present and no selectedBranch, the
     * branch title shows but fieldsContainer stays hidden until a branch is chosen.
     */
    override fun render(state: CreateReportState) {
        binding.run {
            loader.isVisible = state.isLoading
            scrollContainer.isVisible = !state.isFirstLoading
            // The create button is enabled only while no required field is empty.
            create.isEnabled = !state.requiredFieldsIsEmpty
            address.isVisible = state.address != null
            state.address?.let { address.text = it }
            socialPostContainer.isVisible = state.socialPostList.isNotEmpty()
            branchTitle.isVisible = state.branches.isNotEmpty()

            // When no branch is selected the title keeps its earlier text.
            state.selectedBranch?.let { branchTitle.setText(it.branch?.title) }
            // Without branches, fieldsContainer's visibility is left as it was.
            if (state.branches.isNotEmpty()) fieldsContainer.isVisible = state.selectedBranch != null
            // Filling the fields with saved data also dispatches OnOldDataShow.
            if (state.isNeedShowOldData) showOldData(state)

            configureFields(requiredFieldList = state.requiredFieldList)
            renderSocialLinks(state)

            mediaList.isVisible = state.mediaItems.isNotEmpty()
            mediaAdapter?.setItems(state.mediaItems)
        }
    }

    /**
     * Each event maps to one snackbar except ShowBranchesDialog; the video format error and
     * warning show the same text.
     */
    override fun handle(event: CreateReportEvent) {
        when (event) {
            is CreateReportEvent.ShowBranchesDialog ->
                showBranchesDialog(event.items.toTypedArray())
            is CreateReportEvent.ShowConvertFileError -> showSnack(getString(R.string.convertFileError))
            is CreateReportEvent.ShowEmptyFieldsError -> showSnack(getString(R.string.emptyFieldsWarning))
            is CreateReportEvent.ShowError -> showSnack(event.error)
            is CreateReportEvent.ShowLocationFileWarning -> showSnack(getString(R.string.locationFileError))
            is CreateReportEvent.ShowCreationSuccessMessage ->
                showSnack(stringResources.getString(R.string.creationSuccessMessage))
            is CreateReportEvent.ShowImageCreationError -> showSnack(getString(R.string.imageDownloadFailure))
            is CreateReportEvent.ShowVideoFormatError -> showSnack(getString(R.string.videoFormatWarning))
            is CreateReportEvent.ShowVideoFormatWarning -> showSnack(getString(R.string.videoFormatWarning))
            is CreateReportEvent.ShowVideoSizeWarning -> showSnack(getString(R.string.videoSizeWarning))
            is CreateReportEvent.ShowWriteFileError -> showSnack(getString(R.string.writeFileError))
        }
    }

    /**
     * Runs after BaseFragment reports a granted permission and resumes the flow that asked for it.
     * A location grant still checks GPS because GPS may be turned off.
     */
    override fun onAllowed(permission: String) {
        super.onAllowed(permission)
        when (permission) {
            ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION -> {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startLocationRequest()
                } else {
                    binding.locationButton.isEnabled = true
                    showSnack(stringResources.getString(R.string.gpsLocationWarning))
                }
            }
            // The storage grant is requested only on API 28 and below, by showSelectMediaDialog,
            // and it opens the picker.
            READ_EXTERNAL_STORAGE -> startMediaLauncher()
        }
    }

    /**
     * Only a refused location permission needs handling here: it re-enables the button that
     * getLocation turned off.
     */
    override fun onForbidden(permission: String) {
        super.onForbidden(permission)
        if (permission == ACCESS_COARSE_LOCATION || permission == ACCESS_FINE_LOCATION) binding.locationButton.isEnabled = true
    }

    /**
     * The link has already been checked by the dialog and is forwarded as a verify action.
     */
    override fun onLinkVerify(link: SocialPostData) =
        viewModel.dispatch(CreateReportAction.OnSocialPostVerify(link))

    /**
     * A field is visible only when its ReportRequiredField is in the list, so an empty list hides
     * all five.
     */
    private fun configureFields(requiredFieldList: List<ReportRequiredField>) {
        binding.run {
            quantity.isVisible = ReportRequiredField.QUANTITY in requiredFieldList
            description.isVisible = ReportRequiredField.TEXT in requiredFieldList
            socialLinkContainer.isVisible = ReportRequiredField.POST in requiredFieldList
            locationButton.isVisible = ReportRequiredField.GEO in requiredFieldList
            attachMediaButton.isVisible = ReportRequiredField.MEDIA in requiredFieldList
        }
    }

    /**
     * A link input shows only while no post of its type exists. For example, one VK post hides the
     * VK input, keeps the OK input, and shows vkPostView.
     */
    private fun renderSocialLinks(state: CreateReportState) {
        with(binding) {
            vkLinkEditText.isVisible = state.socialPostList.none { it.socialType == SocialType.VK }
            okLinkEditText.isVisible = state.socialPostList.none { it.socialType == SocialType.OK }

            // Post view visibility is set only inside this loop, so with no posts both views keep
            // their last value; render hides their container in that case.
            state.socialPostList.forEach {
                vkPostView.apply {
                    isVisible = state.socialPostList.any { post -> post.socialType == SocialType.VK }
                    // Each post is rendered into the view for its type, so if two posts share a
                    // type, the later one is what remains shown.
                    if (it.socialType == SocialType.VK) render(it)
                }
                okPostView.apply {
                    isVisible = state.socialPostList.any { post -> post.socialType == SocialType.OK }
                    if (it.socialType == SocialType.OK) render(it)
                }
            }
        }
    }

    /**
     * Copies saved report data into the inputs, but only for fields the report requires; a null
     * quantity or a blank description is skipped.
     */
    private fun showOldData(state: CreateReportState) {
        binding.run {
            if (
                state.data.quantity != null &&
                state.requiredFieldList.contains(ReportRequiredField.QUANTITY)
            ) {
                // The quantity goes through toInt() before being shown, and setText also triggers
                // the quantity watcher.
                val quantity = state.data.quantity?.toInt().toString()
                this.quantity.setText(quantity)
            }

            if (
                state.data.description.isNullOrBlank().not() &&
                state.requiredFieldList.contains(ReportRequiredField.TEXT)
            ) description.setText(state.data.description)

            // Dispatched after the fields are filled, whether or not any field was set.
            viewModel.dispatch(CreateReportAction.OnOldDataShow)
        }
    }

    private fun showSelectMediaDialog() {
        // On API 28 and below the storage permission is requested first, and onAllowed then opens
        // the picker; newer versions open it directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            checkPermissions(READ_EXTERNAL_STORAGE)
        } else {
            startMediaLauncher()
        }
    }

    /**
     * Dispatches the chosen entry from the branch dialog as OnBranchSelect.
     */
    private fun showBranchesDialog(items: Array<String>) =
        showChooseDialog(R.string.reportBranch, items) {
            viewModel.dispatch(CreateReportAction.OnBranchSelect(it))
        }

    /**
     * Depends on configureLaunchers having assigned both the launcher and its config.
     */
    private fun startMediaLauncher() = mediaResultLauncher.launch(mediaResultLauncherConfig)

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED -> checkPermissions(ACCESS_COARSE_LOCATION)

            ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED -> checkPermissions(ACCESS_FINE_LOCATION)

            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> startLocationRequest()
            else -> {
                // No request starts on this path, so the button is turned back on here.
                binding.locationButton.isEnabled = true
                showSnack(stringResources.getString(R.string.gpsLocationWarning))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationRequest() {
        // The view model is told that a request has started before the location client is called.
        viewModel.dispatch(CreateReportAction.LocationRequest)
        // Uses a fresh cancellation token that is not stored, so this code never cancels it.
        fusedLocationClient?.getCurrentLocation(PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)?.run {
            // On success, the coordinates are sent only when a location was actually returned.
            addOnSuccessListener {
                // The current location may be unavailable
                if (it == null) return@addOnSuccessListener
                viewModel.dispatch(
                    CreateReportAction.Location(
                        coordinates = Coordinates(
                            latitude = it.latitude,
                            longitude = it.longitude
                        )
                    )
                )
            }
            // A completion listener runs on success, failure or cancellation, so the button always
            // comes back once a request was made.
            addOnCompleteListener { binding.locationButton.isEnabled = true }
        }
    }

    private fun configureLaunchers() {
        // Picker settings: gallery shows folders and includes videos, with no camera button and no
        // saving of captured images.
        mediaResultLauncherConfig = ImagePickerConfig {
            doneButtonText = getString(R.string.buttonOk)
            folderTitle = getString(R.string.gallery)
            this.theme = ru.draroza.design.R.style.MediaPickerTheme
            language = "ru"
            includeVideo = true
            showCamera = false
            folderMode = true
            saveImage = false
        }

        // Each picked item is sent with the MIME type from the ContentResolver; items whose type
        // resolves to null are dropped without notice.
        mediaResultLauncher = registerImagePicker { result ->
            if (result.isNotEmpty()) result.forEach { image ->
                val uri = image.uri
                val type = requireContext().contentResolver?.getType(uri)
                if (type != null) viewModel.dispatch(
                    CreateReportAction.OnMediaPicked(
                        uri = uri,
                        mimeType = type
                    )
                )
            }
        }

        // Accepts only RESULT_OK results that carry a URI with a resolvable MIME type, and sends
        // it the same way as a gallery pick.
        documentResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val type = result.data?.data?.let { context?.contentResolver?.getType(it) }
                    if (type != null) result.data?.data?.let {
                        viewModel.dispatch(
                            CreateReportAction.OnMediaPicked(
                                uri = it,
                                mimeType = type
                            )
                        )
                    }
                }
            }
    }
}
