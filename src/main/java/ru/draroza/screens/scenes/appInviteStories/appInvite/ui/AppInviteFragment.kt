/*
 * Shows the invite screen with the inviter card, invite code, user id, QR image and a list of
 * referral users. initUi turns each tap into an AppInviteAction sent to the view model. render
 * redraws every view from each AppInviteState it receives. handle reacts to one-off events with a
 * snackbar or a clipboard copy. The list adapter exists only between initUi and onDestroyView, so
 * calls made outside that window skip it.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.referer.Referer
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentAppInviteBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.appInviteStories.appInvite.AppInviteModule
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.ReferralUsersAdapter

class AppInviteFragment : BaseFragment<
        AppInviteState,
        AppInviteAction,
        AppInviteEvent,
        AppInviteNavigation,
        AppInviteStateParcelable,
        AppInviteViewModel,
        FragmentAppInviteBinding>() {
    companion object {
        /**
         * The arguments carry only the field-less AppInviteStateParcelable, and toState maps it to
         * a default AppInviteState, so every new instance starts from the same initial state.
         */
        fun newInstance() = AppInviteFragment().stateArgs(AppInviteStateParcelable)
    }

    /**
     * Nullable because it is created in initUi and dropped in onDestroyView; render calls it
     * through a safe call, so a render while it is null updates nothing in the list.
     */
    private var referralsAdapter: ReferralUsersAdapter? = null

    /**
     * Koin builds the view model and passes the fragment's current state as its constructor
     * parameter.
     */
    override fun provideViewModel(): AppInviteViewModel = getViewModel(
        parameters = { parametersOf(state) }
    )

    /**
     * The qualifier makes Koin pick the BaseView binding registered under AppInviteModule rather
     * than any other BaseView of these types.
     */
    override fun provideBaseView(): BaseView<
            AppInviteState,
            AppInviteAction,
            AppInviteEvent,
            AppInviteNavigation,
            AppInviteStateParcelable,
            AppInviteViewModel
            > = get(qualifier = AppInviteModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppInviteBinding =
        FragmentAppInviteBinding.inflate(inflater, container, false)

    /**
     * Applies the transparent and black design colors, with both flags false, to the hosting
     * activity's window.
     */
    override fun setupWindowFlags() {
        WindowFlagsOptions(
            ru.draroza.design.R.color.transparent,
            ru.draroza.design.R.color.black,
            false,
            false
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter for a view that is being
        // destroyed.
        referralsAdapter = null

        super.onDestroyView()
    }

    override fun initUi() {
        //region WindowInsets
        view?.applyTopBottomInsets()
        //endregion

        referralsAdapter = ReferralUsersAdapter {
            viewModel.dispatch(AppInviteAction.OnUserClick(it))
        }

        binding.apply {
            changeInviter.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnChangeInviterButtonClick)
            }
            referralUsersTitle.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnAllUsersClick)

            }
            inviterContainer.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnInviterClick)
            }

            backButton.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnBackButtonClick)
            }

            codeLabel.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnCodeClick)
            }

            userIdLabel.setOnClickListener {
                viewModel.dispatch(AppInviteAction.OnUserIdClick)
            }

            // A vertical, non-reversed list, so items appear top to bottom in list order.
            referralUserItems.layoutManager =
                LinearLayoutManager(referralUserItems.context, LinearLayoutManager.VERTICAL, false)
            referralUserItems.adapter = referralsAdapter

        }

    }

    override fun render(state: AppInviteState) {
        binding.apply {
            loader.isVisible = state.isLoading()
            // A null bitmap leaves the image view unchanged, so any previously shown QR stays
            // visible.
            state.qrCodeBitmap?.let(qrCode::setImageBitmap)
            // Avatar and name are filled only when a referer exists; when none does, the container
            // is hidden, so stale data is never shown.
            state.referer?.let {
                fillUserData(it)
            }

            inviterContainer.isVisible = state.referer != null

            // The same button reads "add" with no referer and "change" once a referer is set.
            changeInviter.text = if (state.referer == null) {
                stringResources.getString(R.string.addRefererButton)
            } else {
                stringResources.getString(R.string.changeRefererButton)
            }

            code.text = state.code
            userId.text = state.userId

            referralUsersContainer.isVisible = state.isReferralUsersVisible()

            // The title receives the list size, e.g. three referral users gives render(3).
            referralUsersTitle.render(state.referralUsersList.size)

            // The whole list is handed over on every render, not only when it changes.
            referralsAdapter?.setItems(state.referralUsersList)
        }
    }

    /**
     * Both copy events share one path, so copying the user id and copying any other text behave
     * identically.
     */
    override fun handle(event: AppInviteEvent) {
        when (event) {
            is AppInviteEvent.ShowError -> showSnack(event.message)
            is AppInviteEvent.CopyUserId -> copyToClipBoard(event.text)
            is AppInviteEvent.CopyToClipBoard -> copyToClipBoard(event.text)
        }
    }

    private fun copyToClipBoard(text: String) {
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // If the clipboard service is unavailable, the copy is skipped, but the success snackbar
        // below is still shown.
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", text))
        showSnack(stringResources.getString(R.string.copyToClipboardSuccessMessage))
    }

    private fun fillUserData(user: Referer) {

        // The avatar URL goes through transform(100, 100) before loading, and the image is
        // center-cropped and cross-faded into the inviter cover.
        Glide.with(requireContext())
            .load(user.avatar?.transform(100, 100))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.inviterCover)

        binding.inviterName.text = user.fullName
    }


}
