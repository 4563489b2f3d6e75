/*
 * Renders the users rating screen as a vertical rating list and a horizontal period strip, both
 * refilled from UsersRatingState in render. Every input becomes a UsersRatingAction dispatched to
 * the view model: user taps, reaching the list bottom, period taps, the back and filters buttons,
 * and filters returned through SearchFiltersListener. ShowError events become snackbars. The base
 * class supplies the binding, view model and saved state, while the adapters live only from initUi
 * to onDestroyView.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentUsersRatingBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.filters.SearchFiltersListener
import ru.draroza.screens.scenes.ratingStories.usersRating.UsersRatingModule
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.PeriodsAdapter
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.RatingAdapter

class UsersRatingFragment :
    BaseFragment<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation, UsersRatingStateParcelable, UsersRatingViewModel, FragmentUsersRatingBinding>(),
    SearchFiltersListener {

    /**
     * These stay null outside the view's lifetime, so render's safe calls ignore any state that
     * arrives when no view exists.
     */
    private var ratingAdapter: RatingAdapter? = null
    private var periodsAdapter: PeriodsAdapter? = null

    companion object {
        /**
         * Only eventId is put into the arguments, so the screen's other state is rebuilt from
         * UsersRatingState defaults.
         */
        fun newInstance(eventId: Int) = UsersRatingFragment().stateArgs(UsersRatingStateParcelable(eventId = eventId))
    }

    /**
     * Passes the fragment's parcelable `state` as a Koin parameter, which lets the view model's
     * definition build its initial state from it.
     */
    override fun provideViewModel(): UsersRatingViewModel = getViewModel { parametersOf(state) }
    /**
     * The base view comes from the fragment's Koin scope, chosen by the module's qualifier.
     */
    override fun provideBaseView(): BaseView<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation, UsersRatingStateParcelable, UsersRatingViewModel> =
        getKoinScope().get(qualifier = UsersRatingModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUsersRatingBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Both colour arguments are white.
        WindowFlagsOptions(
            R.color.white,
            R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * The adapters are released before the view goes away, and OnDestroy is dispatched before
     * super runs.
     */
    override fun onDestroyView() {
        ratingAdapter = null
        periodsAdapter = null
        viewModel.dispatch(UsersRatingAction.OnDestroy)
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        ratingAdapter = RatingAdapter(
            onUserClick = { userId -> viewModel.dispatch(UsersRatingAction.OnUserClick(userId)) },
        )
        with(binding.ratingItems) {
            layoutManager = LinearLayoutManager(binding.ratingItems.context, LinearLayoutManager.VERTICAL, false)
            adapter = ratingAdapter
            // Each time the list reaches its end it asks for more, and the view model decides
            // which page to request.
            onBottomReached { viewModel.dispatch(UsersRatingAction.OnBottomReached) }
        }

        periodsAdapter = PeriodsAdapter { period -> viewModel.dispatch(UsersRatingAction.OnPeriodClick(period)) }
        with(binding.periodItems) {
            // The context is borrowed from the rating list, which belongs to the same fragment
            // view.
            layoutManager = LinearLayoutManager(binding.ratingItems.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = periodsAdapter
        }
        binding.backButton.setOnClickListener { viewModel.dispatch(UsersRatingAction.OnBackClick) }
        binding.filtersButton.setOnClickListener { viewModel.dispatch(UsersRatingAction.OnFiltersClick) }
    }

    /**
     * Replaces both lists with the ones in the state. Before initUi or after onDestroyView nothing
     * is drawn.
     */
    override fun render(state: UsersRatingState) {
        ratingAdapter?.setItems(state.ratingItems)
        periodsAdapter?.setItems(state.periodItems)
    }

    /**
     * The `when` has one branch because ShowError is the only event handled here.
     */
    override fun handle(event: UsersRatingEvent) {
        when (event) {
            is UsersRatingEvent.ShowError -> showSnack(event.error)
        }
    }

    /**
     * This is the callback from the filters screen. It forwards both the group map and the search
     * filters unchanged, and the view model applies them.
     */
    override fun onFiltersSelected(
        filters: Map<FilterGroup, List<FilterElementType>>,
        searchFilters: List<SearchFilterElement>,
    ) {
        viewModel.dispatch(UsersRatingAction.OnFiltersChange(filters, searchFilters))
    }
}
