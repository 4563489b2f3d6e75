/*
 * Android screen that lists join requests for one team, built on a shared base fragment that
 * brings together the view model, the view binding and a base view. The row buttons, the back
 * button and scrolling to the bottom each become an action dispatched to the view model. Every new
 * state is drawn by render, and error events are shown as a snackbar. The team id travels in the
 * fragment arguments and reaches the view model as its Koin parameter.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamJoinRequestsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.TeamJoinRequestsModule
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.TeamJoinRequestsAdapter

class TeamJoinRequestsFragment :
    BaseFragment<
        TeamJoinRequestsState,
        TeamJoinRequestsAction,
        TeamJoinRequestsEvent,
        TeamJoinRequestsNavigation,
        TeamJoinRequestsStateParcelable,
        TeamJoinRequestsViewModel,
        FragmentTeamJoinRequestsBinding>() {

    /**
     * Exists only between initUi and onDestroyView, and render skips setItems while it is null.
     */
    private var adapter: TeamJoinRequestsAdapter? = null

    override fun onDestroyView() {
        // Cleared before the base teardown so that the adapter and its click lambdas, which
        // capture this fragment, are not kept past the destroyed view.
        adapter = null
        super.onDestroyView()
    }

    override fun setupWindowFlags() = WindowFlagsOptions(
        statusBarColorRes = R.color.transparent,
        navigationBarColorRes = R.color.white,
    ).setupWindowFlags(requireActivity().window)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTeamJoinRequestsBinding.inflate(inflater, container, false)

    /**
     * Koin resolves the view model and passes the base fragment's state value to its definition as
     * a parameter.
     */
    override fun provideViewModel() =
        getViewModel<TeamJoinRequestsViewModel> { parametersOf(state) }

    override fun provideBaseView(): BaseView<
        TeamJoinRequestsState,
        TeamJoinRequestsAction,
        TeamJoinRequestsEvent,
        TeamJoinRequestsNavigation,
        TeamJoinRequestsStateParcelable,
        TeamJoinRequestsViewModel> =
        getKoinScope().get(
            qualifier = TeamJoinRequestsModule.qualifier
        )

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Each row callback wraps its argument in the matching action and dispatches it, so all
        // request handling sits behind the view model.
        adapter = TeamJoinRequestsAdapter(
            onAcceptClickListener = { viewModel.dispatch(TeamJoinRequestsAction.OnAcceptRequestClick(it)) },
            onRejectClickListener = { viewModel.dispatch(TeamJoinRequestsAction.OnRejectRequestClick(it)) },
            onUserClickListener = { viewModel.dispatch(TeamJoinRequestsAction.OnUserClick(it)) }
        )
        binding.requestItems.layoutManager =
            LinearLayoutManager(binding.requestItems.context, RecyclerView.VERTICAL, false)
        binding.requestItems.adapter = adapter
        // Reaching the end of the list dispatches OnBottomReached, which is the only trigger in
        // this fragment for loading more rows.
        binding.requestItems.onBottomReached {
            viewModel.dispatch(TeamJoinRequestsAction.OnBottomReached)
        }
        binding.backButton.setOnClickListener { viewModel.dispatch(TeamJoinRequestsAction.OnBackClick) }
    }

    override fun render(state: TeamJoinRequestsState) {
        with(binding) {
            // The loader is visible only while active is InProgress and is GONE in every other
            // case.
            loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
        // The adapter gets the full item list on every render, and the call does nothing after
        // onDestroyView because adapter is then null.
        adapter?.setItems(state.items)
    }

    override fun handle(event: TeamJoinRequestsEvent) {
        when (event) {
            is TeamJoinRequestsEvent.ShowError -> {
                showSnack(event.error)
            }
        }
    }

    companion object {
        /**
         * Only the team id goes into the arguments, and toState fills every other state field with
         * its default.
         */
        fun newInstance(id: Int) = TeamJoinRequestsFragment().stateArgs(
            TeamJoinRequestsStateParcelable(id = id)
        )
    }

}
