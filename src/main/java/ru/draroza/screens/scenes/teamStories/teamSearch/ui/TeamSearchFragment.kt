/*
 * Shows a team search screen with a search field and a list of matching teams. The typed query is
 * debounced and trimmed before it reaches the view model as an OnQueryChange action, and team taps
 * become OnTeamClick actions. The base fragment runs the cycle: the provide methods supply the
 * pieces, initUi wires the views, render redraws labels and list from each state, and handle shows
 * one-off errors.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.queryTextChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamSearchBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.RatingTeamAdapter
import ru.draroza.screens.scenes.teamStories.teamSearch.TeamSearchModule
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState
import java.util.concurrent.TimeUnit

class TeamSearchFragment : BaseFragment<
        TeamSearchState,
        TeamSearchAction,
        TeamSearchEvent,
        TeamSearchNavigation,
        TeamSearchStateParcelable,
        TeamSearchViewModel,
        FragmentTeamSearchBinding>(
) {
    /**
     * The fragment's state is passed as a Koin parameter when the view model is resolved, so the
     * view model can be built from it.
     */
    override fun provideViewModel(): TeamSearchViewModel = getViewModel<TeamSearchViewModel> { parametersOf(state) }

    /**
     * The base view is looked up in the fragment's Koin scope under the search module's qualifier.
     */
    override fun provideBaseView(): BaseView<TeamSearchState, TeamSearchAction, TeamSearchEvent, TeamSearchNavigation, TeamSearchStateParcelable, TeamSearchViewModel> =
        getKoinScope().get(TeamSearchModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamSearchBinding {
        return FragmentTeamSearchBinding.inflate(inflater, container, false)
    }

    /**
     * Passes white for both colour arguments when setting up this screen's window.
     */
    override fun setupWindowFlags() {
        WindowFlagsOptions(R.color.white, R.color.white).setupWindowFlags(requireActivity().window)
    }

    /**
     * Nullable because it is only created in initUi; render reaches it through a null-safe call,
     * so a state rendered before initUi leaves the list untouched.
     */
    private var adapter: RatingTeamAdapter? = null

    companion object {
        fun newInstance(): TeamSearchFragment {
            // The arguments carry the stateless parcelable object, so a new screen starts from a
            // default TeamSearchState.
            return TeamSearchFragment().stateArgs(TeamSearchStateParcelable)
        }
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        // The adapter only forwards the tapped team to the view model; what happens next is
        // decided by the store and navigation handling.
        adapter = RatingTeamAdapter {
            viewModel.dispatch(TeamSearchAction.OnTeamClick(it))
        }

        with(binding) {
            searchItems.layoutManager = LinearLayoutManager(searchItems.context, LinearLayoutManager.VERTICAL, false)
            searchItems.adapter = adapter

            subscribeToSearch(search)

            backButton.setOnClickListener {
                viewModel.dispatch(TeamSearchAction.OnBackClick)
            }
        }
    }

    override fun render(state: TeamSearchState) {
        with(binding) {
            nothingFoundLabel.isVisible = state.isNothingFound
            enterRequestLabel.isVisible = state.isRequestEmpty
        }

        // The whole item list from the state is handed to the adapter on every render.
        adapter?.setItems(state.items)
    }

    override fun handle(event: TeamSearchEvent) {
        when (event) {
            is TeamSearchEvent.ShowError -> showSnack(event.error)
        }
    }

    private fun subscribeToSearch(editText: SearchView) {
        // queryTextChanges emits the current text on subscription, and skip(1) drops it so no
        // search starts for the initial field value. For example, typing "ab " and pausing for 500
        // ms yields one dispatch of "ab". A later edit that trims to "ab" again is dropped by
        // distinctUntilChanged.
        val disposible = editText.queryTextChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)// Запрос делаем только после паузы во вводе
            .map { it.toString().trim() }
            .distinctUntilChanged { first, second -> first == second }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Debounce emits on RxJava's computation scheduler, so observeOn moves each query
                // back to the main thread before it is dispatched.
                viewModel.dispatch(TeamSearchAction.OnQueryChange(it))
            }

        // The subscription goes into the base fragment's disposables so it can be disposed along
        // with them.
        disposables.add(disposible)
    }
}
