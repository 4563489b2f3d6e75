/*
 * Hosts the rating screen. It builds a vertical list whose adapter callbacks, like the back
 * button, each become a RatingAction dispatched to RatingViewModel. It then shows state.items from
 * render and shows RatingEvent.ShowError as a snackbar. The view model is resolved with the
 * fragment's state as its parameter, and the base view comes from the Koin scope under
 * RatingModule.qualifier. render updates the list only while an adapter exists, that is, between
 * initUi and onDestroyView.
 */
package ru.draroza.screens.scenes.ratingStories.rating.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentRatingBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.ratingStories.rating.RatingModule
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.RatingAdapter
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingFragment : BaseFragment<
        RatingState,
        RatingAction,
        RatingEvent,
        RatingNavigation,
        RatingStateParcelable,
        RatingViewModel,
        FragmentRatingBinding
        >()
{
    // Nullable so render can skip updates when no view exists; it is set in initUi and cleared in
    // onDestroyView.
    private var adapter: RatingAdapter? = null

    // Koin builds the view model with this fragment's state passed as its constructor parameter.
    override fun provideViewModel() = getViewModel<RatingViewModel> {
        parametersOf(state)
    }

    // Resolved from this fragment's Koin scope; the qualifier selects the rating binding among
    // BaseView instances.
    override fun provideBaseView() = getKoinScope().get<BaseView<
            RatingState,
            RatingAction,
            RatingEvent,
            RatingNavigation,
            RatingStateParcelable,
            RatingViewModel>>(qualifier = RatingModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRatingBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Makes both bars transparent on the host activity's window, so the change applies to the
        // whole activity, not only this fragment's view.
        WindowFlagsOptions(
            navigationBarColorRes = ru.draroza.design.R.color.transparent,
            statusBarColorRes = ru.draroza.design.R.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter and its lambdas, which capture this fragment, are
        // not kept past the view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        // Each callback only forwards to viewModel.dispatch; for example, a user row click with
        // some id becomes RatingAction.OnUserClick(id), and the store decides what follows.
        adapter = RatingAdapter(
            onPeriodClick = { tab: PeriodItem.Tab -> viewModel.dispatch(RatingAction.OnPeriodClick(tab)) },
            onHistoryTabClick = { tab: TabItem -> viewModel.dispatch(RatingAction.OnRatingHistoryTabSelect(tab)) },
            onRatingTabClick = { tab: TabItem -> viewModel.dispatch(RatingAction.OnMyRatingTabSelect(tab)) },
            onAllHistoryClick = { viewModel.dispatch(RatingAction.OnAllHistoryClick) },
            onAllRatingClick = { viewModel.dispatch(RatingAction.OnAllRatingClick) },
            onUserClick = { id -> viewModel.dispatch(RatingAction.OnUserClick(id)) },
            onPromotionsClick = { viewModel.dispatch(RatingAction.OnPromotionsClick) },
        )

        binding.backButton.setOnClickListener {
            viewModel.dispatch(RatingAction.OnBackButtonClick)
        }

        // Vertical and not reversed, so items run top to bottom in list order.
        binding.items.layoutManager = LinearLayoutManager(binding.items.context, RecyclerView.VERTICAL, false)
        binding.items.adapter = adapter
    }

    override fun render(state: RatingState) {
        // Safe call: after onDestroyView the adapter is null and the state is ignored.
        adapter?.items = state.items
    }

    override fun handle(event: RatingEvent) {
        // ShowError is the only event handled; its error goes straight to showSnack.
        when (event) {
            is RatingEvent.ShowError -> showSnack(event.error)
        }
    }

    companion object {
        /**
         * The arguments carry RatingStateParcelable, which has no fields, so every new instance
         * starts from the same default state.
         */
        fun newInstance(): RatingFragment = RatingFragment().stateArgs(RatingStateParcelable)
    }
}
