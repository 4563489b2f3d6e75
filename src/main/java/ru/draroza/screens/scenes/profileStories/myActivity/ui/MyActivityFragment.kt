/*
 * Runs the activity screen. Each calendar day tap, month tap, month title tap, norm button tap and
 * back tap becomes a MyActivityAction sent to the view model. Each MyActivityState is drawn onto
 * the bound widgets. One-off MyActivityEvents show either a snack or a single-choice dialog. The
 * generic parameters tie state, action, event, navigation, parcelable state, view model and
 * binding into one BaseFragment contract, and the provide methods supply those pieces to the base
 * class.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentMyActivityBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showSingleChooseDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType
import ru.draroza.screens.scenes.profileStories.myActivity.MyActivityModule
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityFragment :
    BaseFragment<
        MyActivityState,
        MyActivityAction,
        MyActivityEvent,
        MyActivityNavigation,
        MyActivityStateParcelable,
        MyActivityViewModel,
        FragmentMyActivityBinding
    >() {

    companion object {
        /**
         * MyActivityStateParcelable is an object with no fields, so the arguments carry only its
         * identity.
         */
        fun newInstance() = MyActivityFragment().stateArgs(MyActivityStateParcelable)
    }

    override fun provideViewModel(): MyActivityViewModel =
        getViewModel {
            // Passes the fragment's state to Koin as the construction parameter of the view model.
            parametersOf(state)
        }

    override fun setupWindowFlags() {
        // Applies a transparent and a white design color to the host activity's window.
        WindowFlagsOptions(
            ru.draroza.design.R.color.transparent,
            ru.draroza.design.R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun provideBaseView(): BaseView<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation, MyActivityStateParcelable, MyActivityViewModel> {
        // The qualifier from MyActivityModule picks this screen's BaseView binding out of the
        // fragment's Koin scope.
        return getKoinScope().get(qualifier = MyActivityModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyActivityBinding {
        return FragmentMyActivityBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        // The safe call skips the insets when the view is not created yet.
        view?.applyTopBottomInsets()

        binding.calendarView.setOnDayClickListener { day ->
            viewModel.dispatch(MyActivityAction.OnDayClick(day))
        }

        binding.monthSelection.apply {
            // The month list is initialised with the MY_ACTIVITIES container type before the click
            // listeners are attached.
            initMonthList(TagsContainerViewType.MY_ACTIVITIES)
            setOnMonthClickListener { month ->
                viewModel.dispatch(MyActivityAction.OnMonthClick(month))
            }
            setOnTitleClickListener {
                viewModel.dispatch(MyActivityAction.OnMonthTitleClick)
            }
        }

        binding.activityNormButton.setOnClickListener {
            viewModel.dispatch(MyActivityAction.OnActivityNormButtonClick)
        }

        binding.backButton.setOnClickListener {
            viewModel.dispatch(MyActivityAction.OnBackClick)
        }
    }

    override fun render(state: MyActivityState) {
        with(binding) {
            // Content, back button and norm button depend on isFirstLoading, while the loader
            // depends on isLoading. For example, isFirstLoading false with isLoading true shows
            // the loader on top of visible content.
            scrollContainer.isVisible = !state.isFirstLoading
            loader.isVisible = state.isLoading

            calendarView.render(state.calendarState)

            backButton.isVisible = !state.isFirstLoading

            activityNormButton.isVisible = !state.isFirstLoading

            monthSelection.render(state.monthSelectionState)

            // All three activity sections and the diagram are drawn from the same state.activity
            // value.
            newsDissemination.render(state.activity.newsDissemination)
            individualEvents.render(state.activity.individualEvents)
            teamEvents.render(state.activity.teamEvents)
            activity.render(state.activity.diagramState)

            monthOverlay.render(state.monthOverlayState)

            // Inserts currentDayTitle into the activityFrom format string.
            dayTitle.text = stringResources.getString(R.string.activityFrom, state.currentDayTitle)
        }
    }

    override fun handle(event: MyActivityEvent) {
        // The dialog sends back only the chosen index, so that index refers to the order of
        // event.items.
        when (event) {
            is MyActivityEvent.ShowError -> showSnack(event.message)
            is MyActivityEvent.ShowSelectNormDialog -> showSingleChooseDialog(
                R.string.changeActivityTitle,
                event.items.toTypedArray(),
            ) { index ->
                viewModel.dispatch(MyActivityAction.OnActivityNormSelect(index))
            }
        }
    }
}
