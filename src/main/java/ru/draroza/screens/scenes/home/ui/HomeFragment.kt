/*
 * Shows the home feed as a swipe-to-refresh list under a toolbar, and turns each user gesture into
 * a HomeAction dispatched to HomeViewModel. State comes back through render, which pushes loading,
 * feed items and rating into the views. One-off errors come back through handle. The list adapter
 * exists only between initUi and onDestroyView. Sharing is done locally through a system chooser
 * and never reaches the store.
 */
package ru.draroza.screens.scenes.home.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentHomeBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.applyTopInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.scenes.filters.FiltersListener
import ru.draroza.screens.scenes.home.HomeModule
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState
import ru.draroza.screens.scenes.home.ui.adapter.EventsAdapter

class HomeFragment : BaseFragment<HomeState, HomeAction, HomeEvent, HomeNavigation, HomeStateParcelable, HomeViewModel, FragmentHomeBinding>(), FiltersListener {
    /**
     * Nullable so it can be released with the view; render reaches it through a safe call, so a
     * render with no view skips the list.
     */
    private var eventsAdapter: EventsAdapter? = null
    /**
     * The fragment's state is handed to Koin as the view model's construction parameter.
     */
    override fun provideViewModel(): HomeViewModel = getViewModel { parametersOf(state) }
    override fun provideBaseView(): BaseView<HomeState, HomeAction, HomeEvent, HomeNavigation, HomeStateParcelable, HomeViewModel> {
        return getKoinScope().get(qualifier = HomeModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter does not outlive the destroyed view hierarchy.
        eventsAdapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopInsets()
        with(binding) {
            refresher.setOnRefreshListener {
                viewModel.dispatch(HomeAction.OnRefresh)
            }

            with(toolbar) {
                setOnSearchButtonClickListener {
                    viewModel.dispatch(HomeAction.OnSearchClick)
                }
                setOnRatingClickListener { viewModel.dispatch(HomeAction.OnRatingClick) }
            }

            events.run {
                layoutManager = LinearLayoutManager(context)
                // Row callbacks in order: event click, share, like, a second event-click path,
                // tag, story (by id and userId), and news share; only share is handled in the
                // fragment.
                eventsAdapter = EventsAdapter(
                    { viewModel.dispatch(HomeAction.OnEventClick(it.id)) },
                    { showShareDialog(it.id) },
                    { viewModel.dispatch(HomeAction.OnLikeEventClick(it)) },
                    { viewModel.dispatch(HomeAction.OnEventClick(it.id)) },
                    { viewModel.dispatch(HomeAction.OnTagClick(it)) },
                    { viewModel.dispatch(HomeAction.OnStoryClick(it.id, it.userId)) },
                    { viewModel.dispatch(HomeAction.OnShareNewsClick(it.id)) }
                )
                adapter = eventsAdapter
                // Scrolling to the end of the list is reported to the store as OnBottomReached.
                onBottomReached { viewModel.dispatch(HomeAction.OnBottomReached) }
            }
        }
    }

    override fun render(state: HomeState) {
        with(binding) {
            // The spinner mirrors isLoading, so it stops whenever the store clears loading.
            refresher.isRefreshing = state.isLoading
            eventsAdapter?.items = state.homeItems
            toolbar.render(state.rating)
        }
    }

    override fun handle(event: HomeEvent) {
        when (event) {
            is HomeEvent.ShowError -> showSnack(event.error)
        }
    }

    override fun onFiltersSelected(filters: Map<FilterGroup, List<FilterElementType>>) {
        viewModel.dispatch(HomeAction.OnFiltersSelected(filters))
    }

    private fun showShareDialog(id: Int) {
        // The link is the eventShareLink resource formatted with the event id; for id 42, the
        // placeholder receives 42.
        val link = stringResources.getString(R.string.eventShareLink, id)
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title gives the default chooser; context?. makes sharing do nothing once the
        // fragment is detached.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context?.startActivity(shareIntent)
    }

    companion object {
        /**
         * The singleton HomeStateParcelable serves as the state argument because home saves no
         * data.
         */
        fun newInstance() = HomeFragment().stateArgs(HomeStateParcelable)
    }
}
