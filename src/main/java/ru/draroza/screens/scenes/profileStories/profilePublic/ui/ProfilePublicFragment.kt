/*
 * Shows another user's public profile as one vertical list driven by an MVI view model. The
 * fragment is created through newInstance with only a user id, and Koin passes its state into the
 * view model. The base view comes from the module's Koin scope. Each render hands the state's
 * items to ProfileAdapter, and almost every adapter callback becomes a ProfilePublicAction
 * dispatched to the view model. Errors arrive as events and are shown in a snackbar.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentProfilePublicBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.navigateTo
import ru.draroza.screens.extensions.applyBottomInsets
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.ProfileAdapter
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicModule
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicFragment : BaseFragment<
        ProfilePublicState,
        ProfilePublicAction,
        ProfilePublicEvent,
        ProfilePublicNavigation,
        ProfilePublicStateParcelable,
        ProfilePublicViewModel,
        FragmentProfilePublicBinding>() {

    /**
     * Created in initUi and cleared in onDestroyView, so it lives only as long as the view; it is
     * nullable so that render does nothing while no view exists.
     */
    private var adapter: ProfileAdapter? = null

    /**
     * Hands the fragment's state value to Koin as a construction parameter, so the view model is
     * built for the id given in newInstance.
     */
    override fun provideViewModel(): ProfilePublicViewModel =
        getViewModel(parameters = { parametersOf(state) })

    /**
     * Resolved from the current Koin scope with ProfilePublicModule's qualifier rather than
     * constructed here.
     */
    override fun provideBaseView(): BaseView<
            ProfilePublicState,
            ProfilePublicAction,
            ProfilePublicEvent,
            ProfilePublicNavigation,
            ProfilePublicStateParcelable,
            ProfilePublicViewModel> = getKoinScope().get(ProfilePublicModule.qualifier)

    /**
     * Transparent status bar with a surface-coloured navigation bar, applied to the whole activity
     * window each time this hook runs.
     */
    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.surface
        ).setupWindowFlags(requireActivity().window)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfilePublicBinding =
        FragmentProfilePublicBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no adapter, and none of its
        // view-model-capturing listeners, once the view is gone.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        // Applies bottom window insets to the root view if one exists.
        view?.applyBottomInsets()
        with(binding) {
            backControl.setOnClickListener { viewModel.back() }

            content.layoutManager = LinearLayoutManager(binding.content.context, LinearLayoutManager.VERTICAL, false)
            // Sport clicks are the one callback that navigates directly from the fragment. All
            // others dispatch actions, some carrying the clicked value, as OnCompetitionClick(it)
            // does, and leave the outcome to the view model.
            adapter = ProfileAdapter(
                onImageClick = { viewModel.dispatch(ProfilePublicAction.OnInfoClick) },
                onSportClick = { navigateTo(it) },
                onAllFriendsClick = { viewModel.dispatch(ProfilePublicAction.OnAllFriendsClick) },
                onMessageClick = { viewModel.dispatch(ProfilePublicAction.OnMessageClick) },
                onRemoveFriend = { viewModel.dispatch(ProfilePublicAction.OnDeleteFriendClick) },
                onSendChallengeClick = {
                    viewModel.dispatch(ProfilePublicAction.OnSendChallengeClick)
                },
                onCompetitionClick = {
                    viewModel.dispatch(ProfilePublicAction.OnCompetitionClick(it))
                },
                onActivityClick = {
                    viewModel.dispatch(ProfilePublicAction.OnUserActivityClick(it))
                },
                onCancelChallengeClick = {
                    viewModel.dispatch(ProfilePublicAction.OnCancelChallengeClick)
                },
                onSendRequestClick = {
                    viewModel.dispatch(ProfilePublicAction.OnSendFriendRequestClick)
                },
                onRejectFriendRequestClick = {
                    viewModel.dispatch(ProfilePublicAction.OnRejectFriendRequestClick)
                },
                onUserClick = {
                    viewModel.dispatch(ProfilePublicAction.OnUserClick(it))
                },
                onChatClick = {
                    viewModel.dispatch(ProfilePublicAction.OnChatClick(it))
                },
                onRatingTypeClick = {
                    viewModel.dispatch(ProfilePublicAction.OnRatingTabSelect(it))
                },
                onFriendsRequestsClick = {
                    viewModel.dispatch(ProfilePublicAction.OnFriendRequestsClick)
                },
                onCompetitionRequestsClick = {
                    viewModel.dispatch(ProfilePublicAction.OnCompetitionRequestsClick)
                }
            )

            content.adapter = adapter
        }
    }

    /**
     * Replaces the list with the state's items on every render and is skipped silently while the
     * adapter is null.
     */
    override fun render(state: ProfilePublicState) {
        adapter?.setItems(state.items)
    }

    /**
     * ShowError is the only event handled here, shown as a snackbar with its message.
     */
    override fun handle(event: ProfilePublicEvent) = when (event) {
        is ProfilePublicEvent.ShowError -> showSnack(event.message)
    }

    companion object {
        /**
         * Only the id goes into the fragment's arguments, so it is the one value the screen starts
         * from.
         */
        fun newInstance(id: Int) = ProfilePublicFragment().stateArgs(
            state = ProfilePublicStateParcelable(
                id = id
            )
        )
    }

}
