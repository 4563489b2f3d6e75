/*
 * Hosts the competitions list screen. It gets its view model from Koin, passing in the fragment's
 * state. Buttons, row callbacks and reaching the end of the list only dispatch actions to that
 * view model. Each rendered state redraws the list from its items, and the only event handled
 * shows an error snackbar. The adapter exists between initUi and onDestroyView, so it is held in a
 * nullable field.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentCompetitionsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.competitionsStories.competitions.CompetitionsModule
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.ProfileAdapter

class CompetitionsFragment : BaseFragment<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation, CompetitionsStateParcelable, CompetitionsViewModel, FragmentCompetitionsBinding>() {

    companion object {
        /**
         * Stores the data-free CompetitionsStateParcelable object as the state argument, so every
         * new instance starts from a default CompetitionsState.
         */
        fun newInstance(
        ): CompetitionsFragment = CompetitionsFragment().stateArgs(CompetitionsStateParcelable)
    }

    /**
     * Set in initUi and cleared in onDestroyView so the adapter and its callbacks, which capture
     * viewModel, do not outlive the view.
     */
    private var adapter: ProfileAdapter? = null

    override fun provideViewModel(): CompetitionsViewModel {
        // The state value comes from BaseFragment and is handed to the view model definition as a
        // Koin parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation, CompetitionsStateParcelable, CompetitionsViewModel> {
        // Looks up the BaseView registered in Koin under CompetitionsModule.qualifier.
        return get(CompetitionsModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCompetitionsBinding {
        return FragmentCompetitionsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            R.color.transparent,
            R.color.transparent,
            true
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter once the view is torn down.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() = binding.run {
        // Pads the root view by the top and bottom window insets.
        view?.applyTopBottomInsets()

        // Each row callback only wraps its argument in an action, and the store decides what
        // happens next.
        adapter = ProfileAdapter(
            onCompetitionClick = { viewModel.dispatch(CompetitionsAction.OnCompetitionClick(it)) },
            onActivityClick = { viewModel.dispatch(CompetitionsAction.OnActivityClick(it)) },
            onUserClick = { viewModel.dispatch(CompetitionsAction.OnUserClick(it)) },
            onMenuRequestsClick = { viewModel.dispatch(CompetitionsAction.OnRequestsClick) }
        )

        startCompetitionButton.setOnClickListener {
            viewModel.dispatch(CompetitionsAction.OnStartCompetitionButtonClick)
        }

        backButton.setOnClickListener {
            viewModel.dispatch(CompetitionsAction.OnBackButtonClick)
        }

        items.layoutManager = LinearLayoutManager(items.context, LinearLayoutManager.VERTICAL, false)
        // The explicit receiver refers to the fragment's adapter field while binding is the run
        // receiver.
        items.adapter = this@CompetitionsFragment.adapter
        // Reaching the end of the list is the only paging trigger on this screen.
        items.onBottomReached {
            viewModel.dispatch(CompetitionsAction.OnBottomReached)
        }
    }

    override fun render(state: CompetitionsState) {
        // Replaces all rows on every render; until data arrives these are the loading placeholders
        // from the default state.
        adapter?.setItems(state.items)
    }

    override fun handle(event: CompetitionsEvent) {
        // ShowError is the only event this screen handles.
        when (event) {
            is CompetitionsEvent.ShowError -> {
                showSnack(event.message)
            }
        }
    }
}
