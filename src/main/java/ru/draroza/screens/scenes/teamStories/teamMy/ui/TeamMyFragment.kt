/*
 * Shows the user's team as a vertical list whose rows come from TeamMyState.items. initUi builds a
 * TeamAdapter whose click callbacks each dispatch a matching TeamMyAction to the view model,
 * except event sharing, which opens the system share sheet directly. render hands each new item
 * list to the adapter, handle shows error events as a snack, and filters picked elsewhere arrive
 * through FiltersListener and are dispatched as an action. The adapter lives only between initUi
 * and onDestroyView.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui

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
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamMyBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.filters.FiltersListener
import ru.draroza.screens.scenes.teamStories.teamMy.TeamMyModule
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.TeamAdapter
import ru.draroza.design.R as uiR

class TeamMyFragment :
    BaseFragment<
        TeamMyState,
        TeamMyAction,
        TeamMyEvent,
        TeamMyNavigation,
        TeamMyStateParcelable,
        TeamMyViewModel,
        FragmentTeamMyBinding,
        >(),
    FiltersListener {

    /**
     * Nullable so it can be dropped with the view; render uses a safe call, so state arriving with
     * no adapter is ignored.
     */
    private var adapter: TeamAdapter? = null

    /**
     * Koin builds the view model with the fragment's state property as its constructor parameter.
     */
    override fun provideViewModel(): TeamMyViewModel = getViewModel { parametersOf(state) }

    /**
     * The base view comes from the Koin scope under this module's qualifier, so it must be
     * declared there with exactly these generic types.
     */
    override fun provideBaseView(): BaseView<
        TeamMyState,
            TeamMyAction,
            TeamMyEvent,
            TeamMyNavigation,
            TeamMyStateParcelable,
            TeamMyViewModel
            > = getKoinScope().get(
        qualifier = TeamMyModule.qualifier,
    )

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamMyBinding =
        FragmentTeamMyBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = uiR.color.transparent,
            navigationBarColorRes = uiR.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so the fragment does not keep an adapter bound to a
        // destroyed RecyclerView; initUi creates a new one for the next view.
        adapter = null
        super.onDestroyView()
    }

    /**
     * The adapter is assigned to both the field and the RecyclerView through also, so render and
     * the list use the same instance.
     */
    override fun initUi() {
        with(binding) {
            content.layoutManager = LinearLayoutManager(content.context, LinearLayoutManager.VERTICAL, false)
            adapter = TeamAdapter(
                onLikeEventClick = { event ->
                    viewModel.dispatch(TeamMyAction.OnLikeEventClick(event))
                },
                onRegionalRatingClick = {
                    viewModel.dispatch(TeamMyAction.OnRegionalRatingClick)
                },
                onShareEventClick = ::showShareDialog,
                onFederalRatingClick = {
                    viewModel.dispatch(TeamMyAction.OnFederalRatingClick)
                },
                onEventTagClick = { tag ->
                    viewModel.dispatch(TeamMyAction.OnEventTagClick(tag))
                },
                onEventClick = { eventId ->
                    viewModel.dispatch(TeamMyAction.OnEventClick(eventId))
                },
                onMembersClick = {
                    viewModel.dispatch(TeamMyAction.OnMembersClick)
                },
                onInfoClick = {
                    viewModel.dispatch(TeamMyAction.OnInfoClick)
                },
                onInviteClick = {
                    viewModel.dispatch(TeamMyAction.OnInviteClick)
                },
                onChatButtonClick = {
                    viewModel.dispatch(TeamMyAction.OnChatButtonClick)
                },
                onRequestsButtonClick = {
                    viewModel.dispatch(TeamMyAction.OnRequestsButtonClick)
                },
            ).also { content.adapter = it }
        }
    }

    /**
     * The adapter receives the whole list each time; it decides how to apply changes.
     */
    override fun render(state: TeamMyState) {
        adapter?.setItems(state.items)
    }

    /**
     * Used as an expression with no else branch, so the compiler requires every TeamMyEvent
     * subtype to be handled here; a new event type needs a new branch.
     */
    override fun handle(event: TeamMyEvent) = when (event) {
        is TeamMyEvent.ShowError -> {
            showSnack(event.error)
        }
    }

    /**
     * Selected filters go to the view model unchanged, keyed by group as in
     * TeamMyState.eventFilters.
     */
    override fun onFiltersSelected(filters: Map<FilterGroup, List<FilterElementType>>) {
        viewModel.dispatch(TeamMyAction.OnFiltersSelected(filters))
    }

    /**
     * The event id is formatted into the eventShareLink string, e.g. id 42 fills its placeholder
     * with 42, and sent as plain text.
     */
    private fun showShareDialog(eventId: Int) {
        val eventLink = stringResources.getString(R.string.eventShareLink, eventId)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, eventLink)
            type = "text/plain"
        }

        // A null title lets the system use its default chooser title; if the fragment has no
        // context, nothing is started.
        val chooserIntent = Intent.createChooser(shareIntent, null)
        context?.startActivity(chooserIntent)
    }

    companion object {
        /**
         * The screen takes no arguments; only the singleton parcelable is attached as its state
         * argument.
         */
        fun newInstance() = TeamMyFragment().stateArgs(TeamMyStateParcelable)
    }
}
