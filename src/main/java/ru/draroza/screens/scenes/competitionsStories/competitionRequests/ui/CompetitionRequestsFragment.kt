/*
 * Hosts the competition requests list: it connects a ProfileAdapter and the RecyclerView so that
 * user input goes to the view model, and it redraws the screen from each state it receives. Item
 * clicks, accept, reject, the back button and reaching the list bottom each become a
 * CompetitionRequestsAction. render pushes state.items into the adapter and swaps the list with
 * the empty message. handle turns one-shot events into snackbars. The adapter is created in initUi
 * and cleared in onDestroyView.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentCompetitionRequestsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.CompetitionRequestsModule
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.ProfileAdapter

class CompetitionRequestsFragment : BaseFragment<
        CompetitionRequestsState,
        CompetitionRequestsAction,
        CompetitionRequestsEvent,
        CompetitionRequestsNavigation,
        CompetitionRequestsStateParcelable,
        CompetitionRequestsViewModel,
        FragmentCompetitionRequestsBinding>() {

    /**
     * Nullable because it exists only between initUi and onDestroyView; render reaches it through
     * a safe call.
     */
    private var adapter: ProfileAdapter? = null

    override fun provideViewModel(): CompetitionRequestsViewModel {
        // Passes the fragment's state argument to the Koin view model factory as a construction
        // parameter.
        return getViewModel(parameters = { parametersOf(state) })
    }

    override fun provideBaseView(): BaseView<
            CompetitionRequestsState,
            CompetitionRequestsAction,
            CompetitionRequestsEvent,
            CompetitionRequestsNavigation,
            CompetitionRequestsStateParcelable,
            CompetitionRequestsViewModel> {
        // Resolved from this fragment's Koin scope by the module's qualifier, so the BaseView must
        // be declared under that qualifier.
        return getKoinScope().get(qualifier = CompetitionRequestsModule.qualifier)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCompetitionRequestsBinding {
        return FragmentCompetitionRequestsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            ru.draroza.design.R.color.transparent,
            ru.draroza.design.R.color.transparent,
            true
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment does not hold the adapter after its view is
        // destroyed; initUi builds a new one.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        // Each callback forwards the clicked item's value unchanged as the action payload; all
        // decisions about it happen in the view model.
        adapter = ProfileAdapter(
            onItemClick = { viewModel.dispatch(CompetitionRequestsAction.OnUserClick(it)) },
            onRejectClick = { viewModel.dispatch(CompetitionRequestsAction.OnRejectClick(it)) },
            onAcceptClick = { viewModel.dispatch(CompetitionRequestsAction.OnAcceptClick(it)) }
        )

        with(binding) {
            backButton.setOnClickListener { viewModel.dispatch(CompetitionRequestsAction.OnBackButtonClick) }

            items.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The qualified this is required here: inside apply, a bare adapter would mean the
                // RecyclerView's own property, so the line would assign that property to itself.
                adapter = this@CompetitionRequestsFragment.adapter
                // Scrolling to the end of the list dispatches OnBottomReached to the view model.
                onBottomReached { viewModel.dispatch(CompetitionRequestsAction.OnBottomReached) }
            }
        }
    }

    override fun render(state: CompetitionRequestsState) {
        // The initial state holds loading placeholders, so the list is visible and the message is
        // hidden. Once items become empty, the message shows and the RecyclerView is hidden.
        adapter?.setItems(state.items)
        with(binding) {
            emptyItemsMessage.isVisible = state.isEmptyListMessageVisible
            items.isVisible = state.isItemsVisible
        }
    }

    override fun handle(event: CompetitionRequestsEvent) {
        when (event) {
            is CompetitionRequestsEvent.ShowError -> showSnack(event.error)
            CompetitionRequestsEvent.ShowAcceptRequestSuccessMessage ->
                showSnack(
                    stringResources.getString(
                        R.string.acceptCompetitionRequestSuccessMessage
                    )
                )

            CompetitionRequestsEvent.ShowRejectRequestSuccessMessage ->
                showSnack(
                    stringResources.getString(
                        R.string.rejectCompetitionRequestSuccessMessage
                    )
                )
        }
    }

    companion object {
        fun newInstance(): CompetitionRequestsFragment {
            // The argument is the data-free parcelable object, so every new instance starts from a
            // default CompetitionRequestsState.
            return CompetitionRequestsFragment().stateArgs(CompetitionRequestsStateParcelable)
        }
    }
}
