/*
 * Shows the user-search screen: text typed into the SearchView is debounced, trimmed and sent to
 * the view model as query actions, and each rendered state drives the status label and the result
 * list. Clicks on result rows become actions that carry the user, the item or the user's id, while
 * the back button calls the view model directly. The adapter is created in initUi and cleared in
 * onDestroyView, so it exists only while the view does. Events from the store either show a
 * snackbar or are ignored.
 */
package ru.draroza.screens.scenes.messenger.searchUser.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.queryTextChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentSearchUserBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.messenger.searchUser.SearchUserModule
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.SearchItemsAdapter

class SearchUserFragment: BaseFragment<SearchUserState, SearchUserAction,
        SearchUserEvent, SearchUserNavigation, SearchUserStateParcelable,
        SearchUserViewModel, FragmentSearchUserBinding>() {

    private var adapter: SearchItemsAdapter? = null

    override fun provideViewModel(): SearchUserViewModel =
        getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<SearchUserState, SearchUserAction, SearchUserEvent,
            SearchUserNavigation, SearchUserStateParcelable, SearchUserViewModel> =
        getKoinScope().get(SearchUserModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentSearchUserBinding = FragmentSearchUserBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Both window colors are transparent; the root view gets its top and bottom insets in
        // initUi so content stays clear of the system bars.
        WindowFlagsOptions(
            ru.draroza.design.R.color.transparent,
            ru.draroza.design.R.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears the view down, so the adapter and its click lambdas
        // do not outlive the view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        adapter = SearchItemsAdapter(
            onFriendshipClick = { user -> viewModel.dispatch(SearchUserAction.OnFriendshipClick(user)) },
            onItemClick = { item -> viewModel.dispatch(SearchUserAction.OnSearchItemClick(item)) },
            onChatClick = { user -> viewModel.dispatch(SearchUserAction.OnChatClick(user.id)) }
        )
        with(binding) {
            subscribeToSearch(search)
            backButton.setOnClickListener { viewModel.back() }
            items.layoutManager = LinearLayoutManager(
                items.context,
                RecyclerView.VERTICAL,
                false
            )
            // The same adapter instance is kept for the whole view; render only replaces its
            // items.
            items.adapter = adapter
        }
    }

    override fun render(state: SearchUserState) {
        binding.run {
            statusLabel.isVisible = state.isStatusLabelVisible()
            statusLabel.text = state.searchStatus.getTitle()
        }

        // Safe call because render may run when no view-bound adapter exists.
        adapter?.setItems(state.searchItems)
    }

    override fun handle(event: SearchUserEvent) {
        // ShowError is deliberately a no-op here; only the friendship result produces visible
        // feedback.
        when(event) {
            is SearchUserEvent.ShowError -> Unit
            is SearchUserEvent.ShowFriendshipMessage -> showSnack(
                stringResources.getString(R.string.friendshipRequestSuccess)
            )
        }
    }

    /**
     * skip(1) drops the current text that queryTextChanges emits on subscribe, and debounce waits
     * for 500 ms of silence on a background scheduler, hence the switch to the main thread.
     * Trimming before distinctUntilChanged means typing "ab " after "ab" sends nothing new. The
     * subscription is held in disposables, so it ends with them.
     */
    private fun subscribeToSearch(searchView: SearchView) {
        disposables.add(
            searchView.queryTextChanges()
                .skip(1)
                .debounce( 500, TimeUnit.MILLISECONDS)
                .map { it.toString().trim() }
                .distinctUntilChanged { previous, current -> previous == current }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.dispatch(SearchUserAction.OnQueryChange(it))
                }
        )
    }

    companion object {
        /**
         * The stateless parcelable becomes the fragment's arguments, so every new instance starts
         * from the default state.
         */
        fun newInstance(): SearchUserFragment = SearchUserFragment().stateArgs(SearchUserStateParcelable)
    }

}
