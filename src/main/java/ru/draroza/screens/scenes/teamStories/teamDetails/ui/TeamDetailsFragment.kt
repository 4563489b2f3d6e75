/*
 * Shows one team's cover, title and description, and turns taps on the back, leave and download
 * buttons into actions for the view model. Koin builds the view model from the fragment's `state`,
 * and fetches the base view by the module qualifier. `render` toggles the loader and content from
 * the progress flags and fills the views when a team is present. `handle` reacts to one-off
 * events: it shows either a leave confirmation, whose positive answer dispatches `OnLeaveConfirm`,
 * or an error snackbar. `newInstance` puts only the team id into the arguments.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R as DesignR
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamDetailsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.teamStories.teamDetails.TeamDetailsModule
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsFragment :
    BaseFragment<
            TeamDetailsState,
            TeamDetailsAction,
            TeamDetailsEvent,
            TeamDetailsNavigation,
            TeamDetailsStateParcelable,
            TeamDetailsViewModel,
            FragmentTeamDetailsBinding
            >() {

    // Passes the fragment's `state` to the Koin view model definition as its parameter.
    override fun provideViewModel(): TeamDetailsViewModel =
        getViewModel { parametersOf(state) }

    // Looked up in the current Koin scope by `TeamDetailsModule.qualifier`. If no definition
    // matches that qualifier, Koin throws at this call.
    override fun provideBaseView(): BaseView<
            TeamDetailsState,
            TeamDetailsAction,
            TeamDetailsEvent,
            TeamDetailsNavigation,
            TeamDetailsStateParcelable,
            TeamDetailsViewModel
            > = getKoinScope().get(qualifier = TeamDetailsModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeamDetailsBinding =
        FragmentTeamDetailsBinding.inflate(inflater, container, false)

    // The colors are applied to the host activity's window, so they affect the whole activity and
    // not only this fragment.
    override fun setupWindowFlags() {
        WindowFlagsOptions(
            DesignR.color.transparent,
            DesignR.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        // If the view is not created yet, the safe call skips the insets.
        view?.applyTopBottomInsets()
        // Each button only dispatches an action. The fragment itself neither navigates nor asks
        // for confirmation here.
        binding.apply {
            backButton.setOnClickListener {
                viewModel.dispatch(TeamDetailsAction.OnBackButtonClick)
            }
            leaveButton.setOnClickListener {
                viewModel.dispatch(TeamDetailsAction.OnLeaveButtonClick)
            }
            downloadButton.setOnClickListener {
                viewModel.dispatch(TeamDetailsAction.OnDownloadButtonClick)
            }
        }
    }

    override fun render(state: TeamDetailsState) {
        binding.apply {
            loader.isVisible = state.inProgress
            // The content is hidden while a request runs or before the first load ends. For
            // example, with inProgress=false and isFirstLoading=true, both the loader and the
            // content are hidden.
            container.isVisible = !state.inProgress && !state.isFirstLoading
            // A null team leaves the views as they were, because nothing is cleared. The cover URL
            // is resized to 1000x690 through `transform`. If any link in the chain is null, Glide
            // gets null.
            state.team?.let { team ->
                Glide.with(requireContext())
                    .load(team.cover?.image?.secureUrl?.transform(WIDTH_COVER, HEIGHT_COVER))
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(cover)
                title.setText(team.title)
                description.setText(team.description)
            }
        }
    }

    override fun handle(event: TeamDetailsEvent) {
        // Only a positive answer in the dialog dispatches `OnLeaveConfirm`. A cancel dispatches
        // nothing.
        when (event) {
            is TeamDetailsEvent.ShowLeaveConfirmDialog -> showSimpleDialog(
                title = R.string.leaveTeam,
                description = stringResources.getString(R.string.leaveTeamWarning),
                positiveButton = R.string.profileLogoutButton,
                negativeButton = R.string.buttonCancel
            ) { isPositive ->
                if (isPositive) viewModel.dispatch(TeamDetailsAction.OnLeaveConfirm)
            }

            is TeamDetailsEvent.ShowError -> showSnack(event.error)
        }
    }

    companion object {
        /**
         * Target cover size in pixels that is passed to the URL `transform`.
         */
        private const val WIDTH_COVER = 1000
        private const val HEIGHT_COVER = 690

        /**
         * Only the id goes into the arguments. Everything else starts from the `TeamDetailsState`
         * defaults.
         */
        fun newInstance(id: Int): TeamDetailsFragment {
            return TeamDetailsFragment().stateArgs(TeamDetailsStateParcelable(id))
        }
    }
}
