/*
 * Shows one user's rating history as a vertical list under a row of tabs, and forwards every user
 * input to the view model as an action. The view model is built by Koin from the current state,
 * and that state starts from the parcelable arguments set in newInstance. Each new state goes
 * through render into the adapter and the tabs, and ShowError events appear as a snackbar. The
 * adapter is created in initUi and dropped in onDestroyView, so it lives only as long as the view.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.ui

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
import ru.draroza.screens.databinding.FragmentRatingHistoryBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.ratingStories.ratingHistory.RatingHistoryModule
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.RatingAdapter

class RatingHistoryFragment :
    BaseFragment<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation, RatingHistoryStateParcelable, RatingHistoryViewModel, FragmentRatingHistoryBinding>() {

    companion object {
        /**
         * Only the userId is placed in the arguments; the other screen state starts from its
         * defaults.
         */
        fun newInstance(userId: Int): RatingHistoryFragment = RatingHistoryFragment().stateArgs(
            RatingHistoryStateParcelable(userId)
        )
    }

    /**
     * This is nullable so it does not outlive the view; because render uses a safe call, a state
     * that arrives before initUi or after onDestroyView is ignored.
     */
    private var adapter: RatingAdapter? = null

    /**
     * Koin passes the current state in as a parameter, so the view model is built from the
     * restored userId.
     */
    override fun provideViewModel(): RatingHistoryViewModel = getViewModel {
        parametersOf(
            state,
        )
    }

    override fun provideBaseView(): BaseView<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation, RatingHistoryStateParcelable, RatingHistoryViewModel> = get(
        qualifier = RatingHistoryModule.qualifier,
    )

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRatingHistoryBinding {
        return FragmentRatingHistoryBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = R.color.transparent,
            navigationBarColorRes = R.color.transparent,
        ).setupWindowFlags(
            requireActivity().window,
        )
    }

    override fun onDestroyView() {
        // The adapter is released first, then OnDestroy reaches the view model, and only after
        // that does the base class tear the view down.
        adapter = null
        viewModel.dispatch(RatingHistoryAction.OnDestroy)
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        adapter = RatingAdapter()

        with(binding) {
            items.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The qualified name is needed because, inside apply, a plain adapter would mean
                // the RecyclerView's own adapter property.
                adapter = this@RatingHistoryFragment.adapter

                // Reaching the end of the list asks for the next page, which is how the list
                // grows.
                onBottomReached {
                    viewModel.dispatch(RatingHistoryAction.OnBottomReached)
                }
            }

            tabs.apply {
                // The tabs are drawn from the state at hand before the first render, so they are
                // not empty meanwhile.
                render(state.tabItems, ViewType.DARK)
                setOnTabSelectListener {
                    viewModel.dispatch(RatingHistoryAction.OnTabSelect(it))
                }
            }

            backButton.setOnClickListener {
                viewModel.dispatch(RatingHistoryAction.OnBackButtonClick)
            }
        }
    }

    override fun render(state: RatingHistoryState) {
        with(binding) {
            // Each render replaces the whole item list with the one in the state.
            adapter?.setItems(state.items)

            tabs.render(state.tabItems, ViewType.DARK)
        }
    }

    override fun handle(event: RatingHistoryEvent) {
        when (event) {
            is RatingHistoryEvent.ShowError -> showSnack(event.error)
        }
    }

}
