/*
 * Runs the profile editing screen. Edits to the three name fields, taps on the birthday, avatar,
 * address and save controls, date picker results, address search results and gallery picks all
 * become actions dispatched to the view model, while back goes straight to viewModel.back(). Each
 * ProfileEditState is drawn by render, and handle reacts to one-off events by opening the date
 * picker or image picker or showing a snackbar. The image picker config and launcher are set only
 * in initUi through configureLauncher, so they must exist before any ShowSelectImageDialog event
 * or onAllowed call.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.ui

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.extensions.presentableBirthday
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.design.R as DesignR
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentProfileEditBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profileEdit.ProfileEditModule
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

class ProfileEditFragment :
    BaseFragment<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation,ProfileEditStateParcelable,ProfileEditViewModel,FragmentProfileEditBinding>() ,
    DatePickerDialog.OnDateSetListener ,
    SearchAnyResultListener{

    override fun provideViewModel(): ProfileEditViewModel {
        // Koin builds the view model with the fragment's state argument passed as its parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView():
            BaseView<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation,ProfileEditStateParcelable, ProfileEditViewModel> {
        // The BaseView comes from the Koin scope, looked up by the module's qualifier rather than
        // by type alone.
        return getKoinScope().get(ProfileEditModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentProfileEditBinding {
        return FragmentProfileEditBinding.inflate(inflater,parent,false)
    }


    /**
     * Holds a default config until configureLauncher replaces it; each launch reads whichever
     * config is current at that moment.
     */
    private var imageResultLauncherConfig = ImagePickerConfig()
    /**
     * Assigned only in configureLauncher, so a launch before initUi throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaResultLauncher: ImagePickerLauncher


    override fun setupWindowFlags() {
        WindowFlagsOptions(
            DesignR.color.transparent,
            DesignR.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * Opens the picker for any allowed permission without checking which one. On API 28 and below,
     * this is the only way the picker opens, after showSelectImageDialog has asked for storage
     * access.
     */
    override fun onAllowed(permission: String) {
        super.onAllowed(permission)
        mediaResultLauncher.launch(imageResultLauncherConfig)
    }



    companion object {
        /**
         * The argument is the data-less singleton, so every new screen starts from the state that
         * toState produces.
         */
        fun newInstance() = ProfileEditFragment().stateArgs(ProfileEditStateParcelable)
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Sets both the config and the launcher before any listener below can trigger an image
        // event.
        configureLauncher()

        // setText in render also fires these watchers, so prefilling from the current user
        // dispatches the same value-change actions as typing does.
        binding.middleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each edit sends the field's full text, not the changed part.
            override fun afterTextChanged(text: Editable) {
                viewModel.dispatch(
                    ProfileEditAction.OnMiddleNameValueChange(
                        text.toString()
                    )
                )
            }
        })
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable) {
                viewModel.dispatch(
                    ProfileEditAction.OnFirstNameValueChange(
                        text.toString()
                    )
                )
            }
        })
        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable) {
                viewModel.dispatch(
                    ProfileEditAction.OnLastNameValueChange(
                        text.toString()
                    )
                )
            }
        })
        binding.birthdayLabel.setOnClickListener {
            viewModel.dispatch(ProfileEditAction.OnBirthdayFieldClick)
        }
        binding.editAvatar.setOnClickListener {
            viewModel.dispatch(ProfileEditAction.OnEditAvatarClick)
        }
        binding.backButton.setOnClickListener {
            viewModel.back()
        }
        binding.saveButton.setOnClickListener {
            viewModel.dispatch(ProfileEditAction.OnSaveButtonClick)
        }
        binding.addressLabel.setOnClickListener {
            // Passes this fragment as the SearchAnyResultListener, so the chosen address comes
            // back through onResultSelected.
            viewModel.dispatch(ProfileEditAction.OnEditAddressClick(this))
        }
    }

    override fun render(state: ProfileEditState) {
        binding.loader.isVisible = state.isLoading
        // A blank value leaves whatever text the field already shows, so the field is never
        // cleared from state.
        if(state.presentableBirthday.isNotBlank()) {
            binding.birthday.setText(state.presentableBirthday)
        }
        // A locally picked file takes priority over the remote avatar. With no user or no avatar,
        // an empty string goes to loadAvatar.
        if (state.avatarFile != null) {
            binding.avatar.setImageURI(Uri.fromFile(state.avatarFile))
        } else {
            loadAvatar(state.currentUser?.profile?.avatar.orEmpty())
        }
        // As with the birthday, a blank address in the state does not overwrite the field.
        if (state.data.address.isNotBlank()) {
            binding.address.setText(state.data.address)
        }
        // The prefill runs on every render while isUserDataEmpty is true and a user exists.
        // UserDataFilled is dispatched after the fields are set, so the reducer can end that
        // condition.
        if (state.isUserDataEmpty && state.currentUser !=null) {
            binding.apply {
                firstName.setText(state.currentUser.profile.firstName)
                middleName.setText(state.currentUser.profile.middleName)
                lastName.setText(state.currentUser.profile.lastName)
                address.setText(state.currentUser.profile.address)
                birthday.setText(state.currentUser.presentableBirthday())
            }
            viewModel.dispatch(ProfileEditAction.UserDataFilled)
        }
    }

    override fun handle(event: ProfileEditEvent) {
        // Errors become snackbars with fixed strings, except ShowError, which shows the message it
        // carries.
        when (event) {
            is ProfileEditEvent.ShowImageCreationError -> {
                showSnack(stringResources.getString(R.string.imageDownloadFailure))
            }
            is ProfileEditEvent.ShowConvertFileError -> {
                showSnack(stringResources.getString(R.string.convertFileError))
            }
            is ProfileEditEvent.ShowWriteFileError -> {
                showSnack(stringResources.getString(R.string.writeFileError))
            }
            is ProfileEditEvent.ShowDatePickerDialog -> {
                showDatePickerDialog(event.currentBirthday)
            }
            is ProfileEditEvent.ShowSelectImageDialog -> {
                showSelectImageDialog()
            }
            is ProfileEditEvent.ShowError -> {
                showSnack(event.message)
            }
        }
    }


    /**
     * The month arrives in the zero-based form the dialog was opened with from Calendar.MONTH, so
     * March is 2, and it is forwarded unchanged.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.dispatch(
            ProfileEditAction.OnBirthdayDateSelect(
                year,
                monthOfYear,
                dayOfMonth
            )
        )
    }

    override fun onResultSelected(result: SearchResult) {
        // Only the result's value reaches the view model as the new address.
        viewModel.dispatch(ProfileEditAction.OnAddressSelect(result.value))
    }

    /**
     * The URL passes through transform(500, 500) before Glide loads it, and CenterCrop fills the
     * avatar view. Callers ignore the returned target.
     */
    private fun loadAvatar(url: String): ViewTarget<ImageView, Drawable> {
        return Glide.with(requireContext())
            .load(url.transform(500, 500))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
    }

    /**
     * The dialog opens on the given date: 15 March 1990 gives year 1990, month 2 and day 15. This
     * fragment is the listener, so the chosen date returns through onDateSet.
     */
    private fun showDatePickerDialog(date: Calendar) {
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)
        val day = date.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog.newInstance(this, year, month, day).apply {
            accentColor = ContextCompat.getColor(this@ProfileEditFragment.requireContext(), DesignR.color.dark_purple)
        }.show(parentFragmentManager, null)

    }

    private fun showSelectImageDialog() {
        // On API 28 and below, storage permission is requested first, and the picker opens later
        // from onAllowed. Newer versions launch it immediately.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            mediaResultLauncher.launch(imageResultLauncherConfig)
        }
    }

    private fun configureLauncher() {
        // Allows a single image from folder browsing, with the camera and videos turned off and no
        // copy of the image saved.
        imageResultLauncherConfig = ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            doneButtonText = getString(R.string.buttonOk)
            folderTitle = getString(R.string.gallery)
            theme = DesignR.style.MediaPickerTheme
            language = "ru"
            onlyVideo = false
            includeVideo =
                false
            showCamera = false
            folderMode = true
            saveImage = false
        }
        mediaResultLauncher = registerImagePicker { result: List<Image> ->
            if (result.isEmpty()) return@registerImagePicker
            result.forEach { image ->
                val uri = image.uri
                viewModel.dispatch(ProfileEditAction.OnImagePicked(uri))
            }
        }
    }
}
