/*
 * Shows the empty-team screen: a rating list with federal and regional tabs, plus buttons to
 * create a team, request creation, or join one. initUi wires each control to a TeamEmptyAction
 * dispatched to the view model. render then redraws the whole screen from each TeamEmptyState.
 * handle shows a snackbar for error events. The list adapter exists only between initUi and
 * onDestroyView.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamEmptyBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.applyTopInsets
import ru.draroza.screens.scenes.teamStories.teamEmpty.TeamEmptyModule
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TeamRatingTabType
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.RatingTeamAdapter

class TeamEmptyFragment :
    BaseFragment<
            TeamEmptyState,
            TeamEmptyAction,
            TeamEmptyEvent,
            TeamEmptyNavigation,
            TeamEmptyStateParcelable,
            TeamEmptyViewModel,
            FragmentTeamEmptyBinding,
            >() {

    /**
     * Created in initUi and cleared in onDestroyView, so the fragment drops its reference along
     * with the view; render uses a safe call, so items arriving while it is null are skipped.
     */
    private var adapter: RatingTeamAdapter? = null

    override fun provideViewModel(): TeamEmptyViewModel {
        // Koin builds the view model and passes the fragment's state in as a definition parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamEmptyBinding {
        return FragmentTeamEmptyBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        // Both colour arguments are white; they are applied to the host activity's window.
        WindowFlagsOptions(R.color.white, R.color.white).setupWindowFlags(requireActivity().window)
    }

    override fun provideBaseView(): BaseView<
            TeamEmptyState,
            TeamEmptyAction,
            TeamEmptyEvent,
            TeamEmptyNavigation,
            TeamEmptyStateParcelable,
            TeamEmptyViewModel,
            > {
        // The base view comes from Koin under this module's qualifier, not from a direct
        // constructor call.
        return get(TeamEmptyModule.qualifier)
    }

    override fun onDestroyView() {
        // The adapter is released before the base class tears down the view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopInsets()

        // A row click passes only the team id on to the view model.
        adapter = RatingTeamAdapter { id ->
            viewModel.dispatch(TeamEmptyAction.OnTeamClick(id))
        }

        // The list is vertical and not reversed.
        binding.ratingItems.layoutManager =
            LinearLayoutManager(binding.ratingItems.context, LinearLayoutManager.VERTICAL, false)
        binding.ratingItems.adapter = adapter

        binding.createTeamRequestButton.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnCreateTeamRequestClick)
        }
        binding.createTeamButton.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnCreateTeamClick)
        }
        binding.joinTeamButton.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnJoinTeamClick)
        }

        // Tapping the title asks for the full rating, not a tab change.
        binding.title.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnAllRatingClick)
        }
        binding.federalTab.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnFederalTabClick)
        }
        binding.regionalTab.setOnClickListener {
            viewModel.dispatch(TeamEmptyAction.OnRegionalTabClick)
        }
    }

    override fun render(state: TeamEmptyState) {
        // Exactly one creation button is visible: the request button when canCreateTeam is false,
        // the create button when it is true.
        binding.createTeamRequestButton.isVisible = !state.canCreateTeam
        binding.createTeamButton.isVisible = state.canCreateTeam

        // The two tabs are styled as mirror images: the selected tab gets the dark background and
        // white text, the other the unselected background and black text. For example, REGIONAL
        // makes federal unselected with black text and regional dark with white text. Each when
        // covers every enum value, so a new tab type must be added to all four.
        binding.federalTab.setBackgroundResource(
            when (state.selectedTab) {
                TeamRatingTabType.FEDERAL -> R.drawable.bg_tab_selected_dark
                TeamRatingTabType.REGIONAL -> R.drawable.bg_tab_unselected
            }
        )
        binding.federalTab.setTextColor(
            when (state.selectedTab) {
                TeamRatingTabType.FEDERAL -> ContextCompat.getColor(requireContext(), R.color.white)
                TeamRatingTabType.REGIONAL -> ContextCompat.getColor(requireContext(), R.color.black)
            }
        )
        binding.regionalTab.setBackgroundResource(
            when (state.selectedTab) {
                TeamRatingTabType.FEDERAL -> R.drawable.bg_tab_unselected
                TeamRatingTabType.REGIONAL -> R.drawable.bg_tab_selected_dark
            }
        )
        binding.regionalTab.setTextColor(
            when (state.selectedTab) {
                TeamRatingTabType.FEDERAL -> ContextCompat.getColor(requireContext(), R.color.black)
                TeamRatingTabType.REGIONAL -> ContextCompat.getColor(requireContext(), R.color.white)
            }
        )

        // The title view draws the total count of rated teams itself.
        binding.title.render(state.totalRatingTeams)

        // The whole list is replaced on every render.
        adapter?.setItems(state.items)
    }

    override fun handle(event: TeamEmptyEvent) {
        // ShowError is the only event handled here.
        when (event) {
            is TeamEmptyEvent.ShowError -> showSnack(event.error)
        }
    }

    companion object {
        fun newInstance(): TeamEmptyFragment {
            // The attached state object carries no data, so every new instance starts from a
            // default state.
            return TeamEmptyFragment().stateArgs(TeamEmptyStateParcelable)
        }
    }

}
