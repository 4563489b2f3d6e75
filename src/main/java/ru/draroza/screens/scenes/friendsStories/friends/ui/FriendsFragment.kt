/*
 * Fragment that shows a paged friends list and redraws the whole screen from each FriendsState it
 * is given. It builds its view model with Koin from the fragment's state and turns list, back and
 * requests clicks into view model actions. When the list reports reaching its bottom, it
 * dispatches OnBottomReached so the store can decide whether to load another page. Error events
 * appear as snackbars. The adapter exists only between initUi and onDestroyView.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentFriendsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.friendsStories.friends.FriendsModule
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.FriendsAdapter
import ru.draroza.screens.scenes.home.store.models.ViewType

class FriendsFragment : BaseFragment<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation, FriendsStateParcelable, FriendsViewModel, FragmentFriendsBinding>() {

    /**
     * Nullable so it can be released with the view; render uses a safe call, so a state that
     * arrives while this is null leaves the list untouched.
     */
    private var adapter: FriendsAdapter? = null

    /**
     * Passes the fragment's state to Koin as the view model's construction parameter.
     */
    override fun provideViewModel(): FriendsViewModel = getViewModel {
        parametersOf(state)
    }

    override fun provideBaseView(): BaseView<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation, FriendsStateParcelable, FriendsViewModel> =
        getKoinScope().get(qualifier = FriendsModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFriendsBinding =
        FragmentFriendsBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = R.color.transparent,
            navigationBarColorRes = R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Dropped before the base cleanup so the adapter and its click lambdas are not held past
        // the view; initUi builds a fresh one for the next view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        adapter = FriendsAdapter(
            onUserClickListener = { viewModel.dispatch(FriendsAction.OnUserClick(it)) },
            onChatClickListener = { viewModel.dispatch(FriendsAction.OnChatClick(it)) },
        )

        // The layout manager is a vertical list, not reversed, so the bottom-reached callback
        // fires at the end of the newest page.
        binding.friendItems.also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter

            it.onBottomReached {
                viewModel.dispatch(FriendsAction.OnBottomReached)
            }
        }

        binding.backButton.setOnClickListener {
            viewModel.dispatch(FriendsAction.OnBackButtonClick)
        }

        binding.requestsLabel.setOnClickListener {
            viewModel.dispatch(FriendsAction.OnFriendRequestsClick)
        }
    }

    /**
     * Every widget is set from the state on each call, so the screen depends only on the latest
     * state. For example, requestsCount 0 hides the requests block, while 3 shows it and passes 3
     * to the preview as the member count next to the membersPreview entries.
     */
    override fun render(state: FriendsState) = binding.run {
        loader.isVisible = state.isLoading

        adapter?.setItems(state.items)

        friendRequests.isGone = !state.isRequestsVisible

        users.render(
            type = ViewType.DARK,
            visibleMembers = state.membersPreview,
            membersCount = state.requestsCount,
        )
    }

    override fun handle(event: FriendsEvent) {
        when (event) {
            is FriendsEvent.ShowError -> {
                showSnack(event.error)
            }
        }
    }

    companion object {
        /**
         * Only the id goes into the fragment arguments; the rest of the state is not carried.
         */
        fun newInstance(id: Int) = FriendsFragment().stateArgs(state = FriendsStateParcelable(id))
    }
}
