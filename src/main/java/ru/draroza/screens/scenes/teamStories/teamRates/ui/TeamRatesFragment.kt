/*
 * Shows the team rating screen: a vertical list of rating cards that pages on scroll, a horizontal
 * row of period items, and back and filter buttons. Each user input becomes a TeamRatesAction
 * dispatched to the view model. render pushes the state's two item lists into their adapters, and
 * handle shows a snack for error events. Filters chosen elsewhere arrive through FiltersListener
 * and are forwarded as an action. newInstance builds the fragment from an event id placed in its
 * arguments.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamRatesBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.filters.FiltersListener
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.PeriodsAdapter
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.RatingAdapter
import ru.draroza.screens.scenes.teamStories.teamRates.TeamRatesModule
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

internal class TeamRatesFragment :
    BaseFragment<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation, TeamRatesStateParcelable, TeamRatesViewModel, FragmentTeamRatesBinding>(),
    FiltersListener {

    override fun provideViewModel(): TeamRatesViewModel {
        // The view model is resolved from Koin with the fragment's state object as its constructor
        // parameter.
        return getViewModel(parameters = { parametersOf(state) })
    }

    override fun provideBaseView(): BaseView<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation, TeamRatesStateParcelable, TeamRatesViewModel> {
        // The BaseView implementation is looked up in Koin under the screen module's qualifier.
        return get(TeamRatesModule.qualifier)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeamRatesBinding {
        // attachToParent is false because the fragment returns this view itself for the container
        // to attach.
        return FragmentTeamRatesBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = R.color.transparent,
            navigationBarColorRes = R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * Adapters are nullable so they can be dropped with the view and rebuilt in initUi when the
     * view is created again.
     */
    private var ratingAdapter: RatingAdapter? = null
    private var periodsAdapter: PeriodsAdapter? = null

    override fun onDestroyView() {
        // Released before super so the fragment keeps no adapter beyond the view's lifetime.
        ratingAdapter = null
        periodsAdapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        ratingAdapter = RatingAdapter(
            onTeamClick = { viewModel.dispatch(TeamRatesAction.OnTeamClick(it)) },
        )
        binding.ratingItems.layoutManager = LinearLayoutManager(
            binding.ratingItems.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.ratingItems.adapter = ratingAdapter

        // Reaching the end of the list asks the view model for the next page, which it tracks
        // through nextPage in the state.
        binding.ratingItems.onBottomReached {
            viewModel.dispatch(TeamRatesAction.OnBottomReached)
        }
        periodsAdapter = PeriodsAdapter {
            viewModel.dispatch(TeamRatesAction.OnPeriodClick(it))
        }

        // Uses the rating list's context, which belongs to the same view hierarchy as the period
        // list.
        binding.periodItems.layoutManager = LinearLayoutManager(
            binding.ratingItems.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.periodItems.adapter = periodsAdapter

        binding.backButton.setOnClickListener { viewModel.dispatch(TeamRatesAction.OnBackClick) }
        binding.filtersButton.setOnClickListener { viewModel.dispatch(TeamRatesAction.OnFiltersClick) }
    }

    override fun render(state: TeamRatesState) {
        // Safe calls make render a no-op once onDestroyView has cleared the adapters.
        ratingAdapter?.setItems(state.ratingItems)
        periodsAdapter?.setItems(state.periodItems)
    }


    override fun handle(event: TeamRatesEvent) {
        when (event) {
            is TeamRatesEvent.ShowError -> showSnack(event.error)
        }
    }

    /**
     * Forwards the whole filter map so the view model can replace the state's selection in one
     * action.
     */
    override fun onFiltersSelected(filters: Map<FilterGroup, List<FilterElementType>>) {
        viewModel.dispatch(TeamRatesAction.OnFiltersChange(filters))
    }

    companion object {
        /**
         * Only the event id goes into the arguments; the rest of the state starts from defaults.
         */
        fun newInstance(eventId: Int) =
            TeamRatesFragment().stateArgs(TeamRatesStateParcelable(eventId))
    }
}
