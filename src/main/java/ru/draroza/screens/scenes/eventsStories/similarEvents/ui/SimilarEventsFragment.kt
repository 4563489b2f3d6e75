/*
 * Shows the list of events similar to a given one, using the shared MVI base fragment. newInstance
 * stores the region, city and event ids as parcelable state arguments, and Koin builds the view
 * model from that state and supplies the base view under the module's qualifier. initUi wires
 * every user gesture (list item callbacks, reaching the list bottom, the back button) into actions
 * dispatched to the view model. render then pushes each new SimilarEventsState into the loader and
 * the adapter.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentSimilarEventsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.eventsStories.similarEvents.SimilarEventsModule
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState
import ru.draroza.screens.scenes.home.ui.adapter.EventsAdapter

class SimilarEventsFragment : BaseFragment<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent,
        SimilarEventsNavigation, SimilarEventsStateParcelable, SimilarEventsViewModel, FragmentSimilarEventsBinding>() {

    companion object {
        /**
         * Region and city may be null, while the event id is required, matching the nullability in
         * SimilarEventsState.
         */
        fun newInstance(
            regionId: Int?,
            cityId: Int?,
            eventId: Int,
        ): SimilarEventsFragment {
            val fragment = SimilarEventsFragment()
            return fragment.stateArgs(
                SimilarEventsStateParcelable(
                    regionId = regionId,
                    cityId = cityId,
                    eventId = eventId,
                )
            ) as SimilarEventsFragment
        }
    }

    /**
     * Nullable so it can be dropped together with the view; render reaches it through a safe call.
     */
    private var adapter: EventsAdapter? = null

    /**
     * The fragment's state is passed as a Koin parameter, so the view model is created with the
     * region, city and event ids given to newInstance.
     */
    override fun provideViewModel(): SimilarEventsViewModel = getViewModel<SimilarEventsViewModel>(
        parameters = { parametersOf(state) }
    )

    /**
     * Resolved from the fragment's Koin scope with SimilarEventsModule's qualifier.
     */
    override fun provideBaseView(): BaseView<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent,
            SimilarEventsNavigation, SimilarEventsStateParcelable, SimilarEventsViewModel> = getKoinScope().get(
        qualifier = SimilarEventsModule.qualifier
    )

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSimilarEventsBinding = FragmentSimilarEventsBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            R.color.transparent,
            R.color.transparent,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no adapter once its view is gone; initUi
        // creates a new one when the view is rebuilt.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        // Join, share and item clicks forward only the item's id, while like and tag clicks
        // forward the whole value the adapter hands back.
        adapter = EventsAdapter(
            onJoinButtonClick = { viewModel.dispatch(SimilarEventsAction.OnEventJoinClick(it.id)) },
            onShareClick = { viewModel.dispatch(SimilarEventsAction.OnShareClick(it.id)) },
            onLikeClick = { viewModel.dispatch(SimilarEventsAction.OnLikeClick(it)) },
            onItemClick = { viewModel.dispatch(SimilarEventsAction.OnEventClick(it.id)) },
            onTagClick = { viewModel.dispatch(SimilarEventsAction.OnTagClick(it)) },
        )

        binding.items.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Qualified because inside apply a bare adapter means RecyclerView.adapter, so the
            // line would assign the list's own adapter to itself.
            adapter = this@SimilarEventsFragment.adapter
            // Reaching the end of the list only dispatches OnBottomReached; the view model decides
            // whether another page is loaded.
            onBottomReached {
                viewModel.dispatch(SimilarEventsAction.OnBottomReached)
            }
        }

        binding.backButton.setOnClickListener {
            viewModel.dispatch(SimilarEventsAction.OnBackButtonClick)
        }
    }

    override fun render(state: SimilarEventsState) {
        // The loader follows isLoading, while the items are still replaced on every render,
        // including the initial items from HomeItem.makeEventLoadingItems().
        binding.loader.isVisible = state.isLoading
        adapter?.setItems(state.items)
    }
}
