/*
 * Shows a team's members in a vertical list built with the rating adapter, and forwards user taps,
 * reaching the list's bottom and the transfer-rights button to the view model as actions. Each
 * rendered state sets whether the transfer button is shown, the member count line with a declined
 * noun, and the list items. Error events become a snackbar. newInstance stores the team id and
 * owner flag as the fragment's state arguments, and provideViewModel hands the fragment's state to
 * Koin as a construction parameter.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTeamMembersBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.RatingAdapter
import ru.draroza.screens.scenes.teamStories.teamMembers.TeamMembersModule
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class TeamMembersFragment: BaseFragment<
    TeamMembersState,
    TeamMembersAction,
    TeamMembersEvent,
    TeamMembersNavigation,
    TeamMembersStateParcelable,
    TeamMembersViewModel,
    FragmentTeamMembersBinding
    >() {

    // The adapter is created in initUi and cleared in onDestroyView, so render's safe call does
    // nothing while no adapter exists.
    private var adapter: RatingAdapter? = null

    override fun provideViewModel(): TeamMembersViewModel {
        // Koin's getViewModel ties the view model to this fragment, and parametersOf passes the
        // current state into its factory.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<
        TeamMembersState,
        TeamMembersAction,
        TeamMembersEvent,
        TeamMembersNavigation,
        TeamMembersStateParcelable,
        TeamMembersViewModel
        > {
        // The BaseView is resolved from Koin under the module's qualifier, so the binding must be
        // registered with that qualifier.
        return get(qualifier = TeamMembersModule.qualifier)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTeamMembersBinding {
        // attachToParent is false because a fragment's root view is attached by the framework.
        return FragmentTeamMembersBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // The reference is dropped before super so the adapter is not kept alive beyond the
        // destroyed view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() = with(binding) {
        // Insets go on the fragment's root view, which is non-null here because initUi works with
        // the inflated binding.
        view?.applyTopBottomInsets()

        adapter = RatingAdapter(
            onUserClick = { id ->
                viewModel.dispatch(TeamMembersAction.OnUserClick(id))
            }
        )

        ratingItems.layoutManager =
            LinearLayoutManager(
                ratingItems.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        ratingItems.adapter = adapter

        ratingItems.onBottomReached {
            viewModel.dispatch(TeamMembersAction.OnBottomReached)
        }

        transferRightsButton.setOnClickListener {
            viewModel.dispatch(TeamMembersAction.OnTransferRightsClick)
        }
    }

    override fun render(state: TeamMembersState) {
        with(binding) {
            // GONE rather than INVISIBLE, so for non-owners the button takes no layout space.
            transferRightsButton.visibility = if (state.isOwner) View.VISIBLE else View.GONE
            displayMembersCount(state.membersCount)
            adapter?.setItems(state.items)
        }
    }

    override fun handle(event: TeamMembersEvent) {
        when (event) {
            is TeamMembersEvent.ShowError -> showSnack(event.error)
        }
    }

    private fun displayMembersCount(count: Int) = with(binding) {
        // The three forms let the selector pick the noun that fits the count: singular nominative,
        // genitive singular and genitive plural.
        val declinations = WordDeclinations(
            singularNominative = stringResources.getString(R.string.memberDec),
            genetiveSingular = stringResources.getString(R.string.memberesDec),
            genetivePlural = stringResources.getString(R.string.membersDec)
        )

        val membersPluralWord = WordDeclinationSelector.declineWord(
            count,
            declinations
        )

        membersCount.apply {
            // The line is hidden for zero or negative counts, though its text is still set.
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = stringResources.getString(
                R.string.teamMembersCount,
                count,
                membersPluralWord
            )
        }
    }

    companion object {
        fun newInstance(id: Int, isOwner: Boolean): TeamMembersFragment = TeamMembersFragment()
            .stateArgs(
                TeamMembersStateParcelable(
                    id = id,
                    isOwner = isOwner
                )
            )
    }
}
