/*
 * Hosts the search screen: it sets up the toolbar, the result list, the buttons and the search
 * field, then forwards each user input to SearchAnyViewModel as a SearchAnyAction. The view model
 * answers through render, which pushes the items and the apply-button flag, and through handle,
 * which shows errors, scrolls the list or hands the chosen result to the listener. The starting
 * SearchAnyData arrives through newInstance, is stored as a SearchAnyStateParcelable argument, and
 * is read back as state when the view model is created and when the UI is set up.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui

import android.view.LayoutInflater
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
import ru.draroza.screens.databinding.FragmentSearchAnyBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onQueryChange
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyModule
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState
import ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.SearchAnyAdapter

class SearchAnyFragment :
    BaseFragment<
            SearchAnyState,
            SearchAnyAction,
            SearchAnyEvent,
            SearchAnyNavigation,
            SearchAnyStateParcelable,
            SearchAnyViewModel,
            FragmentSearchAnyBinding
            >() {

    // The adapter lives only between initUi and onDestroyView, so render and the click lambda
    // reach it through a safe call.
    private var adapter: SearchAnyAdapter? = null
    // The listener is set only in newInstance and is not part of the arguments; while it is null,
    // SendResult events are ignored.
    private var listener: SearchAnyResultListener? = null

    // Passes the fragment's current state into the Koin definition of the view model as a
    // parameter.
    override fun provideViewModel(): SearchAnyViewModel = getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<
            SearchAnyState,
            SearchAnyAction,
            SearchAnyEvent,
            SearchAnyNavigation,
            SearchAnyStateParcelable,
            SearchAnyViewModel> = getKoinScope().get(qualifier = SearchAnyModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchAnyBinding = FragmentSearchAnyBinding.inflate(
        /* inflater = */ inflater,
        /* parent = */ container,
        /* attachToParent = */ false
    )

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            R.color.transparent,
            R.color.transparent
        )
            .setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // The adapter is cleared before the base teardown so that it is not kept past the view it
        // was built for.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // A tapped row's payload goes straight to the view model as OnItemClick; the adapter
        // itself holds no selection logic.
        adapter = SearchAnyAdapter { payload -> viewModel.dispatch(SearchAnyAction.OnItemClick(payload)) }
        binding.toolbar.setTitle(state.data.searchType.mainTitle)
        binding.items.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Inside run, a bare adapter would be the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@SearchAnyFragment.adapter
        }
        binding.applyButton.setOnClickListener { viewModel.dispatch(SearchAnyAction.OnApplyButtonClick) }
        binding.backButton.setOnClickListener { viewModel.dispatch(SearchAnyAction.OnBackButtonClick) }
        binding.search.run {
            // The subscription is added to disposables only when onQueryChange returns one.
            onQueryChange { query -> viewModel.dispatch(SearchAnyAction.OnQueryChange(query)) }
                ?.also(disposables::add)
            // The query listener is registered before this call, so the stored query is set and
            // submitted with the listener already in place.
            setQuery(/* query = */ state.data.query, /* submit = */ true)
        }
    }

    override fun render(state: SearchAnyState) {
        // Replaces the list contents with the items of each new state.
        adapter?.setItems(state.items)
        binding.applyButton.isEnabled = state.isApplyButtonEnabled
    }

    override fun handle(event: SearchAnyEvent) {
        when (event) {
            is SearchAnyEvent.ShowError -> showSnack(event.message)
            is SearchAnyEvent.ScrollToPosition -> binding.items.smoothScrollToPosition(event.position)
            is SearchAnyEvent.SendResult -> listener?.onResultSelected(event.result)
        }
    }

    companion object {
        /**
         * Use this factory rather than the constructor, because it sets both the listener and the
         * state arguments that initUi reads.
         */
        fun newInstance(listener: SearchAnyResultListener, data: SearchAnyData): SearchAnyFragment =
            SearchAnyFragment().apply {
                this.listener = listener
                stateArgs(SearchAnyStateParcelable(data))
            }
    }
}
