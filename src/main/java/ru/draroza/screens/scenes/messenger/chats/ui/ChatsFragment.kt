/*
 * Shows the chat list with pull-to-refresh, loading more when the list reaches its end, and a
 * debounced search field. Each user gesture becomes a ChatsAction sent through viewModel.dispatch,
 * render redraws the views from each ChatsState, and handle shows one-off error events as a
 * snackbar. The adapter is created in initUi and dropped in onDestroyView, so it exists only while
 * the fragment's view does.
 */
package ru.draroza.screens.scenes.messenger.chats.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.queryTextChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.base.ActiveState
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentChatsBinding
import ru.draroza.screens.extensions.applyTopInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.messenger.chats.ChatsModule
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.ChatsAdapter

class ChatsFragment : BaseFragment<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation, ChatsStateParcelable, ChatsViewModel, FragmentChatsBinding>() {

    /**
     * Nullable so it can be released with the view; render calls it with ?. and does nothing when
     * it is null.
     */
    private var adapter: ChatsAdapter? = null

    companion object {
        /**
         * The argument carries no data, so every new fragment starts from a default ChatsState.
         */
        fun newInstance() = ChatsFragment().stateArgs(ChatsStateParcelable)
    }

    /**
     * Hands the fragment's current state to Koin as the view model's constructor parameter.
     */
    override fun provideViewModel(): ChatsViewModel =
        getViewModel<ChatsViewModel> { parametersOf(state) }

    /**
     * Resolved from the fragment's Koin scope under the qualifier that ChatsModule declares.
     */
    override fun provideBaseView(): BaseView<ChatsState, ChatsAction, ChatsEvent, ChatsNavigation, ChatsStateParcelable, ChatsViewModel> =
        getKoinScope().get(qualifier = ChatsModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChatsBinding =
        FragmentChatsBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Cleared before super, so the fragment keeps no adapter once the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopInsets(false)
        with(binding) {
            chats.layoutManager = LinearLayoutManager(chats.context, RecyclerView.VERTICAL, false)
            // Each chat click sends OnChatClick with the item the adapter reports.
            adapter = ChatsAdapter { viewModel.dispatch(ChatsAction.OnChatClick(it)) }
            chats.adapter = adapter
            chats.onBottomReached { viewModel.dispatch(ChatsAction.OnBottomReached) }
            refreshContainer.setOnRefreshListener { viewModel.dispatch(ChatsAction.OnRefresh) }
            subscribeToSearch(searchView)
            toolbar.setOnSearchButtonClickListener() {
                viewModel.dispatch(ChatsAction.OnSearchClick)
                // State is read right after the dispatch. Clearing the query here also makes the
                // search stream emit an empty string about 500 ms later, unless the last query
                // sent was already empty.
                if (state.isSearchMode) binding.searchView.setQuery("", false)
            }
        }
    }

    override fun render(state: ChatsState) {
        with(binding) {
            // The spinner shows only while the load is InProgress and stops in every other state.
            refreshContainer.isRefreshing = state.active == ActiveState.InProgress
            adapter?.setItems(state.chatItems)
            // GONE rather than INVISIBLE, so the hidden search field takes no layout space.
            searchView.visibility = if (state.isSearchMode) View.VISIBLE else View.GONE
            toolbar.setIcon(
                if (state.isSearchMode) R.drawable.ic_close_black else R.drawable.ic_search
            )
        }
    }

    override fun handle(event: ChatsEvent) {
        when (event) {
            is ChatsEvent.ShowError -> showSnack(event.error)
        }
    }


    /**
     * skip(1) drops the current text that queryTextChanges emits on subscribe. Debounce waits for
     * 500 ms of quiet, so typing "abc" quickly sends one query. Trimming makes " abc " equal
     * "abc", so distinctUntilChanged drops the repeat. Debounce runs on the computation scheduler,
     * so results are moved back to the main thread before dispatch.
     */
    private fun subscribeToSearch(searchView: SearchView) {
        val disposable = searchView.queryTextChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .map {
                it.toString().trim()
            }
            .distinctUntilChanged { a, b -> a == b }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.dispatch(ChatsAction.OnQueryChange(it))
            }

        // Kept with the fragment's other subscriptions in disposables.
        disposables.add(disposable)
    }
}
