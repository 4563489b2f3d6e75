/*
 * Hosts the profile activity screen: it creates the fragment with a parcelable user id, gets its
 * view model and base view from Koin, and inflates its binding. initUi makes each control dispatch
 * an action to the view model, render redraws every widget from a ProfileActivityState, and handle
 * shows error events in a snackbar. Clicks go out as actions, and states and events come back into
 * these hooks.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentProfileActivityBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType
import ru.draroza.screens.scenes.profileStories.profileActivity.ProfileActivityModule
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

class ProfileActivityFragment :
    BaseFragment<
        ProfileActivityState,
        ProfileActivityAction,
        ProfileActivityEvent,
        ProfileActivityNavigation,
        ProfileActivityStateParcelable,
        ProfileActivityViewModel,
        FragmentProfileActivityBinding,
        >() {

    companion object {
        /**
         * The user id is wrapped in ProfileActivityStateParcelable and attached through stateArgs,
         * so the screen can be rebuilt with only that id.
         */
        fun newInstance(userId: Int): ProfileActivityFragment {
            return ProfileActivityFragment().stateArgs(ProfileActivityStateParcelable(userId))
        }
    }

    /**
     * The fragment's state is passed to Koin as a parameter, so the view model's definition can
     * read the arguments given to newInstance.
     */
    override fun provideViewModel(): ProfileActivityViewModel = getViewModel { parametersOf(state) }

    /**
     * The qualifier from ProfileActivityModule chooses which BaseView binding Koin returns for
     * this screen.
     */
    override fun provideBaseView(): BaseView<
        ProfileActivityState,
        ProfileActivityAction,
        ProfileActivityEvent,
        ProfileActivityNavigation,
        ProfileActivityStateParcelable,
        ProfileActivityViewModel,
        > = get(qualifier = ProfileActivityModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentProfileActivityBinding {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // fragment framework adds the returned root itself.
        return FragmentProfileActivityBinding.inflate(
            inflater,
            container,
            /* attachToRoot = */ false
        )
    }

    /**
     * Both window colours are set to transparent, so content can draw behind the system bars;
     * applyTopBottomInsets in initUi then pads the content away from them.
     */
    override fun setupWindowFlags() = WindowFlagsOptions(
        ru.draroza.design.R.color.transparent,
        ru.draroza.design.R.color.transparent,
    ).setupWindowFlags(requireActivity().window)

    override fun initUi() {
        view?.applyTopBottomInsets()
        with(binding) {
            // Every listener only dispatches an action, and the results come back through render.
            calendarView.setOnDayClickListener { viewModel.dispatch(ProfileActivityAction.OnDayClick(it)) }
            monthSelection.apply {
                // MY_ACTIVITIES sets which month list the selector builds.
                initMonthList(TagsContainerViewType.MY_ACTIVITIES)
                setOnMonthClickListener { viewModel.dispatch(ProfileActivityAction.OnMonthClick(it)) }
                setOnTitleClickListener { viewModel.dispatch(ProfileActivityAction.OnMonthTitleClick) }
            }
            backButton.setOnClickListener {
                viewModel.dispatch(ProfileActivityAction.OnBackButtonClick)
            }
            userContainer.setOnClickListener {
                viewModel.dispatch(ProfileActivityAction.OnUserClick)
            }
        }
    }

    override fun render(state: ProfileActivityState) {
        with(binding) {
            // Content depends on isFirstLoading and the loader on isLoading, so later loads can
            // show the loader over visible content.
            scrollContainer.isVisible = !state.isFirstLoading
            userContainer.isVisible = !state.isFirstLoading
            loader.isVisible = state.isLoading
            calendarView.render(state.calendarState)
            backButton.isVisible = !state.isFirstLoading
            monthSelection.render(state.monthSelectionState)
            newsDissemination.render(state.activity.newsDissemination)
            individualEvents.render(state.activity.individualEvents)
            teamEvents.render(state.activity.teamEvents)
            activity.render(state.activity.diagramState)
            monthOverlay.render(state.monthOverlayState)
            // The current day title is placed into the activityFrom format string.
            dayTitle.text = stringResources.getString(R.string.activityFrom, state.currentDayTitle)
            // Before the profile loads, the name is an empty string instead of "null".
            userName.text = state.profile?.fullName.orEmpty()
            // A 50 by 50 transformed avatar is centre-cropped and cross-faded; a null profile or
            // avatar gives Glide a null model.
            Glide.with(requireContext())
                .load(state.profile?.avatar?.transform(50, 50))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(userCover)
        }
    }

    /**
     * The when covers the ShowError event, and its error is shown as a snackbar.
     */
    override fun handle(event: ProfileActivityEvent) {
        when (event) {
            is ProfileActivityEvent.ShowError -> showSnack(event.error)
        }
    }
}
