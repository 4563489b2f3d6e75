/*
 * Hosts the friend-requests screen: it builds the view binding and wires the list, tabs and
 * buttons so that each user gesture becomes a FriendRequestsAction sent to the view model. It then
 * redraws the tabs, loader and list items from each new FriendRequestsState. One-off events appear
 * as snack messages, and filter choices that come back through FiltersListener are also passed on
 * as actions. Koin supplies the view model, created with the fragment's state as its parameter,
 * and a qualified BaseView.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentFriendRequestsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.filters.FiltersListener
import ru.draroza.screens.scenes.friendsStories.friendRequests.FriendRequestsModule
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.FriendsAdapter
import ru.draroza.screens.scenes.home.store.models.ViewType

class FriendRequestsFragment :
    BaseFragment<
            FriendRequestsState,
            FriendRequestsAction,
            FriendRequestsEvent,
            FriendRequestsNavigation,
            FriendRequestsStateParcelable,
            FriendRequestsViewModel,
            FragmentFriendRequestsBinding
            >(), FiltersListener {
    companion object {
        fun newInstance(): FriendRequestsFragment {
            // The screen argument is the data-less singleton, and the result of stateArgs is cast
            // back to the concrete fragment type.
            return FriendRequestsFragment().stateArgs(FriendRequestsStateParcelable) as FriendRequestsFragment
        }
    }

    // Created in initUi; render uses a safe call, so items are skipped while this is still null.
    private var adapter: FriendsAdapter? = null

    override fun provideViewModel(): FriendRequestsViewModel {
        // Koin builds the view model and passes the fragment's state in as a constructor
        // parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation, FriendRequestsStateParcelable, FriendRequestsViewModel> {
        // BaseView is generic, so the qualifier from FriendRequestsModule picks this screen's
        // binding from among others with the same erased type.
        return getKoinScope().get<BaseView<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation, FriendRequestsStateParcelable, FriendRequestsViewModel>>(
            FriendRequestsModule.qualifier
        )
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFriendRequestsBinding {
        // Not attached to the container here, because the fragment framework attaches the returned
        // root itself.
        return FragmentFriendRequestsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = R.color.transparent,
            navigationBarColorRes = R.color.transparent,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        // setupWindowFlags makes the bars transparent, so the root view is given the top and
        // bottom insets.
        view?.applyTopBottomInsets()

        // Each row callback wraps the clicked id in its own action; the store decides what
        // accepting or rejecting does.
        adapter = FriendsAdapter(
            onUserClickListener = { id -> viewModel.dispatch(FriendRequestsAction.OnUserClick(id)) },
            onAcceptClickListener = { id -> viewModel.dispatch(FriendRequestsAction.OnAcceptClick(id)) },
            onRejectClickListener = { id -> viewModel.dispatch(FriendRequestsAction.OnRejectClick(id)) },
        )

        binding.requestsItems.layoutManager =
            LinearLayoutManager(binding.requestsItems.context, RecyclerView.VERTICAL, false)
        binding.requestsItems.adapter = adapter
        // Reaching the end of the list only dispatches OnBottomReached, and any loading that
        // follows happens behind the view model.
        binding.requestsItems.onBottomReached { viewModel.dispatch(FriendRequestsAction.OnBottomReached) }

        binding.backButton.setOnClickListener {
            viewModel.dispatch(FriendRequestsAction.OnBackButtonClick)
        }

        binding.filtersButton.setOnClickListener {
            viewModel.dispatch(FriendRequestsAction.OnFiltersClick)
        }

        // Draws the tabs once at setup, and render draws them again on every state update.
        binding.typeTabs.render(state.tabs, ViewType.DARK)
        binding.typeTabs.setOnTabSelectListener { tab -> viewModel.dispatch(FriendRequestsAction.OnTabSelect(tab)) }
    }

    override fun render(state: FriendRequestsState) {
        binding.typeTabs.render(state.tabs, ViewType.DARK)
        binding.loader.isVisible = state.isLoading
        adapter?.setItems(state.items)
    }

    override fun handle(event: FriendRequestsEvent) {
        // ShowError is the only event handled here, and it becomes a snack message.
        when(event) {
            is FriendRequestsEvent.ShowError -> showSnack(event.error)
        }
    }

    // Called when filters are picked on the filters screen; the map is forwarded unchanged.
    override fun onFiltersSelected(filters: Map<FilterGroup, List<FilterElementType>>) {
        viewModel.dispatch(FriendRequestsAction.OnFiltersSelected(filters))
    }
}
