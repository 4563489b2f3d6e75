/*
 * Hosts the team invite screen. Koin supplies both its view model and its base view. The back
 * button and link label send OnBackButtonClick and OnLinkClick to the view model. Each state
 * updates the loader, the link field and the QR image. A ShowShareDialog event opens the system
 * share chooser. newInstance attaches the empty parcelable as the fragment's arguments.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamInviteBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.teamStories.teamInvite.TeamInviteModule
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteEvent
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteNavigation
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

internal class TeamInviteFragment :
    BaseFragment<
        TeamInviteState,
        TeamInviteAction,
        TeamInviteEvent,
        TeamInviteNavigation,
        TeamInviteStateParcelable,
        TeamInviteViewModel,
        FragmentTeamInviteBinding,
        >() {

    /**
     * Passes the fragment's `state` to Koin as the construction parameter for the view model.
     */
    override fun provideViewModel(): TeamInviteViewModel = getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<
        TeamInviteState,
        TeamInviteAction,
        TeamInviteEvent,
        TeamInviteNavigation,
        TeamInviteStateParcelable,
        TeamInviteViewModel,
        > = getKoinScope().get(TeamInviteModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTeamInviteBinding = FragmentTeamInviteBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        val windowFlagsOptions = WindowFlagsOptions(
            statusBarColorRes = R.color.transparent,
            navigationBarColorRes = R.color.transparent,
        )
        windowFlagsOptions.setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        // `view` is null-safe, so insets are skipped without error if no view exists yet.
        view?.applyTopBottomInsets()
        binding.backButton.setOnClickListener { viewModel.dispatch(TeamInviteAction.OnBackButtonClick) }
        binding.linkLabel.setOnClickListener { viewModel.dispatch(TeamInviteAction.OnLinkClick) }
    }

    override fun render(state: TeamInviteState) {
        binding.loader.isVisible = state.isLoading
        binding.linkField.setText(state.link)
        // A null bitmap leaves the current image in place, so a state without a QR code never
        // clears one that is already shown.
        state.qrCodeBitmap?.let { bitmap ->
            binding.qrCode.setImageBitmap(bitmap)
        }
    }

    override fun handle(event: TeamInviteEvent) {
        when (event) {
            is TeamInviteEvent.ShowShareDialog -> showShareDialog(event.link)
        }
    }

    private fun showShareDialog(text: String) {
        // ACTION_SEND with EXTRA_TEXT and type text/plain is the standard plain-text share.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser with a null title makes the system show its app picker rather than opening a
        // default app directly.
        val shareIntent = Intent.createChooser(intent, null)
        // `context` is nullable, so the share is dropped without error if the fragment is
        // detached.
        context?.startActivity(shareIntent)
    }

    companion object {

        /**
         * The arguments object has no fields, and toState always turns it into a default
         * TeamInviteState.
         */
        fun newInstance(): TeamInviteFragment = TeamInviteFragment().stateArgs(TeamInviteStateParcelable)
    }
}
