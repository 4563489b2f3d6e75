/*
 * Shows a public team's page as a vertical list, with a loader, inside a generic MVI fragment.
 * Each adapter callback is sent to the view model as a TeamPublicAction. Each TeamPublicState from
 * the store is drawn by render(), which sets the loader and the list items. ShowError events
 * appear as a snackbar. The adapter exists only between initUi() and onDestroyView(), so render()
 * skips the list update while there is no view.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.base.ActiveState
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamPublicBinding
import ru.draroza.screens.extensions.applyBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.TeamAdapter
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicModule
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

internal class TeamPublicFragment : BaseFragment<
        TeamPublicState,
        TeamPublicAction,
        TeamPublicEvent,
        TeamPublicNavigation,
        TeamPublicStateParcelable,
        TeamPublicViewModel,
        FragmentTeamPublicBinding,
        >() {

    /**
     * Nullable because it lives only as long as the view. It is created in initUi() and cleared in
     * onDestroyView().
     */
    private var adapter: TeamAdapter? = null

    override fun provideViewModel(): TeamPublicViewModel {
        return getViewModel {
            // Passes the fragment's state to Koin as a definition parameter, so the view model's
            // graph starts from the team id given in newInstance().
            parametersOf(state)
        }
    }

    override fun provideBaseView(): BaseView<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation, TeamPublicStateParcelable, TeamPublicViewModel> {
        // Resolves the base view from the fragment's Koin scope using the module's qualifier, not
        // from the global container.
        return getKoinScope().get(qualifier = TeamPublicModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTeamPublicBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentTeamPublicBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        // Applies a transparent and a white color to the activity window each time the base
        // fragment calls this.
        WindowFlagsOptions(
            R.color.transparent,
            R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Releasing the adapter here keeps the fragment from holding the list views after they are
        // destroyed.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        with(binding) {
            // Insets are applied to the fragment's root view, not to the list.
            view?.applyBottomInsets()
            content.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            // Each callback maps to exactly one action. Ids, tags and the event item are passed
            // through unchanged, so all decisions about clicks are made in the store.
            adapter = TeamAdapter(
                onLikeEventClick = { eventShort -> viewModel.dispatch(TeamPublicAction.OnLikeEventClick(eventShort)) },
                onRegionalRatingClick = { viewModel.dispatch(TeamPublicAction.OnRegionalRatingClick) },
                onShareEventClick = { id -> viewModel.dispatch(TeamPublicAction.OnShareEventClick(id)) },
                onFederalRatingClick = { viewModel.dispatch(TeamPublicAction.OnFederalRatingClick) },
                onEventTagClick = { tag -> viewModel.dispatch(TeamPublicAction.OnEventTagClick(tag)) },
                onEventClick = { id -> viewModel.dispatch(TeamPublicAction.OnEventClick(id)) },
                onMembersClick = { viewModel.dispatch(TeamPublicAction.OnMembersClick) },
                onInfoClick = { viewModel.dispatch(TeamPublicAction.OnInfoClick) },
                onJoinButtonClick = { viewModel.dispatch(TeamPublicAction.OnJoinButtonClick) },
                onChatButtonClick = { viewModel.dispatch(TeamPublicAction.OnChatButtonClick) },
                onRequestsButtonClick = { viewModel.dispatch(TeamPublicAction.OnRequestsButtonClick) },
                onCancelJoinButtonClick = { viewModel.dispatch(TeamPublicAction.OnCancelJoinButtonClick) },
            )
            content.adapter = adapter
        }
    }

    override fun render(state: TeamPublicState) {
        with(binding) {
            // Only InProgress shows the loader. Any other ActiveState hides it completely (GONE,
            // so it takes no space).
            loader.visibility = if (state.active == ActiveState.InProgress) View.VISIBLE else View.GONE
            // If the adapter is null, the items are skipped.
            adapter?.setItems(state.items)
        }
    }

    override fun handle(event: TeamPublicEvent) {
        // The only event type handled here is ShowError.
        when (event) {
            is TeamPublicEvent.ShowError -> showSnack(event.error)
        }
    }

    companion object {
        /**
         * The team id is the only value stored in the arguments. On restore, it is all that
         * toState() has to rebuild the state from.
         */
        fun newInstance(id: Int): TeamPublicFragment =
            TeamPublicFragment().stateArgs(TeamPublicStateParcelable(id))
    }
}
