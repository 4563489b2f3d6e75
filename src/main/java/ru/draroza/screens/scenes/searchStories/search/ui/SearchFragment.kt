/*
 * Runs the search screen. It builds a tab bar, a search field and a vertical result list, and
 * turns each user gesture into a SearchAction sent to the view model: tab picks, back, friendship,
 * chat and item clicks, and debounced query text. Each SearchState that comes back is drawn in
 * render, and one-off SearchEvent values go through handle. The adapter exists only between initUi
 * and onDestroyView, so render reaches it through a null-checked call.
 */
package ru.draroza.screens.scenes.searchStories.search.ui

import android.annotation.SuppressLint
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
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentSearchBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.searchStories.search.SearchModule
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.SearchItemsAdapter
import java.util.concurrent.TimeUnit

class SearchFragment : BaseFragment<
        SearchState,
        SearchAction,
        SearchEvent,
        SearchNavigation,
        SearchStateParcelable,
        SearchViewModel,
        FragmentSearchBinding
        >() {

    // Nullable so the view can drop it in onDestroyView while the fragment lives on; render skips
    // the list update whenever it is null.
    private var adapter: SearchItemsAdapter? = null

    // The fragment's current state is handed to Koin as the view model's construction parameter.
    override fun provideViewModel() = getViewModel<SearchViewModel> {
        parametersOf(state)
    }

    // Resolved from the Koin scope under SearchModule.qualifier, so the binding must be registered
    // with that exact qualifier and type arguments.
    override fun provideBaseView() = getKoinScope().get<BaseView<
            SearchState,
            SearchAction,
            SearchEvent,
            SearchNavigation,
            SearchStateParcelable,
            SearchViewModel
            >>(SearchModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSearchBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    // The adapter and its callbacks are released, and the store gets OnDestroy, before the base
    // class tears the view down.
    override fun onDestroyView() {
        adapter = null
        viewModel.dispatch(SearchAction.OnDestroy)
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Each callback only wraps the clicked user or item in an action, and the view model
        // decides what happens next.
        adapter = SearchItemsAdapter(
            onFriendshipClick = { user ->
                viewModel.dispatch(SearchAction.OnFriendshipClick(user))
            },
            onItemClick = { item ->
                viewModel.dispatch(SearchAction.OnSearchItemClick(item))
            },
            onChatClick = { user ->
                viewModel.dispatch(SearchAction.OnChatClick(user))
            }
        )
        with(binding) {
            // The first tab paint comes from the starting state, so tabs show before any render
            // pass arrives.
            tabs.render(
                items = state.tabItems,
                type = ViewType.DARK
            )
            tabs.setOnTabSelectListener {
                viewModel.dispatch(SearchAction.OnTabSelected(it))
            }
            subscribeToSearch(search)
            backButton.setOnClickListener {
                viewModel.dispatch(SearchAction.OnBackButtonClick)
            }
            // Vertical and not reversed, so the first search item sits at the top.
            items.layoutManager = LinearLayoutManager(
                items.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            items.adapter = adapter
        }
    }

    override fun render(state: SearchState): Unit = with(binding) {
        tabs.render(
            items = state.tabItems,
            type = ViewType.DARK
        )
        // The label's visibility and its text come from separate state fields, so the text is set
        // even while the label is hidden.
        statusLabel.isVisible = state.isStatusLabelVisible
        statusLabel.setText(state.searchStatus.getTitle())
        adapter?.setItems(state.searchItems)
    }

    override fun handle(event: SearchEvent) {
        when (event) {
            is SearchEvent.ShowFriendshipMessage -> {
                // A snackbar appears for the friendship event, while ShowError falls through with
                // no effect.
                showSnack(stringResources.getString(R.string.friendshipRequestSuccess))
            }
            is SearchEvent.ShowError -> {
                // errors are not displayed on this screen
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToSearch(searchView: SearchView) {
        // skip(1) drops the current text the binding emits on subscribe. Debounce waits for 500 ms
        // of quiet, so typing "abc" quickly sends one query. Trimming runs before
        // distinctUntilChanged, so "abc " after "abc" is not sent again. Debounce emits off the
        // main thread, hence observeOn before dispatch. The disposable joins disposables, which
        // the base class owns.
        searchView.queryTextChanges()
            .skip(1)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map { query -> query.toString().trim() }
            .distinctUntilChanged { old, new -> old == new }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                viewModel.dispatch(SearchAction.OnQueryChange(query))
            }
            .also { disposables.add(it) }
    }

    companion object {

        /**
         * The singleton parcelable carries no data, so every new instance starts from a default
         * state.
         */
        fun newInstance() = SearchFragment().stateArgs(SearchStateParcelable)
    }
}
