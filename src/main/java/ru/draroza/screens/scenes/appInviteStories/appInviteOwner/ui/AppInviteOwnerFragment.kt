/*
 * The screen where the user enters an invite code, sees the matching inviter's avatar and name,
 * and confirms changing their referer. Text edits and button taps become AppInviteOwnerAction
 * values dispatched to the view model. State changes come back through render, which toggles the
 * loader, fills and shows the inviter block, and enables saving. One-off events come back through
 * handle, which shows a snackbar. The view model and the BaseView are both resolved through Koin.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.referer.Referer
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentAppInviteOwnerBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.AppInviteOwnerModule
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

class AppInviteOwnerFragment : BaseFragment<
        AppInviteOwnerState,
        AppInviteOwnerAction,
        AppInviteOwnerEvent,
        AppInviteOwnerNavigation,
        AppInviteOwnerStateParcelable,
        AppInviteOwnerViewModel,
        FragmentAppInviteOwnerBinding>() {

    override fun provideViewModel(): AppInviteOwnerViewModel {
        // The fragment's current state is passed as a Koin parameter to the view model definition,
        // so the new view model starts from it.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<
            AppInviteOwnerState,
            AppInviteOwnerAction,
            AppInviteOwnerEvent,
            AppInviteOwnerNavigation,
            AppInviteOwnerStateParcelable,
            AppInviteOwnerViewModel> {
        // Resolved from the fragment's Koin scope by the module's qualifier. A matching definition
        // must be declared under that qualifier in AppInviteOwnerModule, or Koin throws at this
        // lookup.
        return getKoinScope().get(qualifier = AppInviteOwnerModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAppInviteOwnerBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Two transparent colour resources and a true flag are applied to the host activity's
        // window, which is shared by every fragment in that activity.
        WindowFlagsOptions(
            ru.draroza.design.R.color.transparent,
            ru.draroza.design.R.color.transparent,
            true
        )
            .setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        // If the root view does not exist yet, the safe call skips insets entirely.
        view?.applyTopBottomInsets()
        with(binding) {
            codeField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Fires after every edit, so each keystroke or paste sends the whole current text,
                // not just the change.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.dispatch(AppInviteOwnerAction.OnCodeChange(s.toString()))
                }
            })

            inviterContainer.setOnClickListener {
                viewModel.dispatch(AppInviteOwnerAction.OnInviterClick)
            }

            applyButton.setOnClickListener {
                viewModel.dispatch(AppInviteOwnerAction.OnApplyButtonClick)
            }

            backButton.setOnClickListener {
                viewModel.dispatch(AppInviteOwnerAction.OnBackButtonClick)
            }

            // Saving never dispatches directly; the confirmation dialog decides whether
            // OnConfirmRefererUpdate is sent.
            saveButton.setOnClickListener {
                showUpdateRefererConfirmDialog()
            }
        }
    }

    override fun render(state: AppInviteOwnerState) {
        with(binding) {
            loader.isVisible = state.isLoading

            // Views are only filled while an inviter is present. When it becomes null, the old
            // avatar and name stay in the views but are hidden by the visibility line below.
            state.inviteOwner?.let {
                fillUserData(it)
            }
            inviterDataContainer.isVisible = state.inviteOwner != null
            // Saving is possible only once an inviter has been found. This matches when its
            // details are shown.
            saveButton.isEnabled = state.inviteOwner != null
        }
    }

    override fun handle(event: AppInviteOwnerEvent) {
        when(event) {
            is AppInviteOwnerEvent.ShowUserError -> {
                // A lookup that finds no user shows a fixed localized message, while ShowError
                // shows the text carried by the event.
                showSnack(stringResources.getString(R.string.userNotFound))
            }
            is AppInviteOwnerEvent.ShowError -> {
                showSnack(event.error)
            }
        }
    }

    private fun fillUserData(user: Referer) {
        with(binding) {
            // The avatar is loaded through the transform extension with 100 by 100, then
            // center-cropped into inviterCover with a cross-fade.
            Glide.with(requireContext())
                .load(user.avatar?.transform(100, 100))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(inviterCover)

            inviterName.text = user.fullName
        }
    }

    private fun showUpdateRefererConfirmDialog() {
        // Title, message, confirm and cancel labels. The callback dispatches only when confirm is
        // true, so cancelling changes nothing.
        showSimpleDialog(
            R.string.change_referer,
            stringResources.getString(R.string.change_referer_dialog),
            R.string.confirmChange,
            R.string.buttonCancel) { confirm ->
            if(confirm)
                viewModel.dispatch(AppInviteOwnerAction.OnConfirmRefererUpdate)
        }
    }

    companion object {

        /**
         * The argument is the data-free singleton, so a new screen carries no prefilled code or
         * inviter.
         */
        fun newInstance() = AppInviteOwnerFragment().stateArgs(AppInviteOwnerStateParcelable)

    }

}
