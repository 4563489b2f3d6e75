/*
 * Shows a dialog where the user types a social link and confirms or cancels it. Typing and button
 * clicks become actions dispatched to the view model, and events coming back are handled in
 * `handle`. The dialog's only argument is an event id: `newInstance` stores it through
 * `stateArgs`, and `provideViewModel` passes the fragment's `state` to Koin as the view model's
 * parameter. The base view is resolved from the fragment's Koin scope using the module's
 * qualifier, so that module must be loaded before the dialog opens.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseDialogFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentSocialLinkDialogBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.SocialLinkDialogListener
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.SocialLinkDialogModule
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

class SocialLinkDialogFragment :
    BaseDialogFragment<
            SocialLinkDialogState,
            SocialLinkDialogAction,
            SocialLinkDialogEvent,
            SocialLinkDialogNavigation,
            SocialLinkDialogStateParcelable,
            SocialLinkDialogViewModel,
            FragmentSocialLinkDialogBinding
            >() {

    companion object {
        /**
         * Wraps the event id in the parcelable state and attaches it as the fragment's arguments,
         * so the value is still there when the fragment is recreated.
         */
        fun newInstance(eventId: Int): SocialLinkDialogFragment =
            SocialLinkDialogFragment().stateArgs(SocialLinkDialogStateParcelable(eventId))
    }

    override fun provideBaseView(): BaseView<
            SocialLinkDialogState,
            SocialLinkDialogAction,
            SocialLinkDialogEvent,
            SocialLinkDialogNavigation,
            SocialLinkDialogStateParcelable,
            SocialLinkDialogViewModel> =
        getKoinScope().get(
            qualifier = SocialLinkDialogModule.qualifier
        )

    // Inflates with a plain inflater built from the fragment context, with no parent, so no
    // container layout params apply until `onStart` sets the window size.
    override fun provideBinding() = FragmentSocialLinkDialogBinding.inflate(LayoutInflater.from(context))

    override fun provideViewModel(): SocialLinkDialogViewModel =
        getViewModel { parametersOf(state) }

    // The window is set up here rather than at creation because the dialog's window exists by this
    // point; the null-aware calls skip the setup when there is no dialog.
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // Full screen width, with height following the content.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Makes the window transparent so only the layout's own background shows around
                // the dialog content.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER_VERTICAL)
                // Asks for the soft keyboard to be shown whenever the dialog gets focus, so the
                // link can be typed straight away.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

                WindowFlagsOptions(ru.draroza.design.R.color.surface, ru.draroza.design.R.color.surface)
                    .setupWindowFlags(this)
            }
        }
    }

    override fun initUi() {
        binding.apply {

            linkEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Sends the whole current text on every edit, not just the change, so the store
                // always holds the latest full value.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.dispatch(SocialLinkDialogAction.OnTextChanged(editable.toString()))
                }
            })

            cancelButton.setOnClickListener {
                viewModel.dispatch(SocialLinkDialogAction.OnCancelButtonClick)
            }

            okButton.setOnClickListener {
                viewModel.dispatch(SocialLinkDialogAction.OnOkButtonClick)
            }
        }
    }

    // `InvokeDialogListener` requires the dialog to be shown as a child of a fragment that
    // implements `SocialLinkDialogListener`; if it isn't, the cast throws. The two link error
    // events show fixed string resources, while `ShowError` shows the message carried in the
    // event.
    override fun handle(event: SocialLinkDialogEvent) {
        when (event) {
            is SocialLinkDialogEvent.InvokeDialogListener -> {
                (parentFragment as SocialLinkDialogListener).onLinkVerify(event.data)
            }
            is SocialLinkDialogEvent.SocialLinkFormatError -> {
                showSnack(stringResources.getString(R.string.socialLinkFormatError))
            }
            is SocialLinkDialogEvent.SocialLinkTypeError -> {
                showSnack(stringResources.getString(R.string.socialLinkTypeError))
            }
            is SocialLinkDialogEvent.ShowError -> showSnack(event.error)
        }
    }

}
