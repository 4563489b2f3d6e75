/*
 * Hosts the profile screen as a vertical list inside a pull-to-refresh container, connected to
 * ProfileViewModel through the generic BaseFragment. Most clicks in ProfileAdapter rows become
 * ProfileAction values dispatched to the view model. Each rendered ProfileState pushes its items
 * into the adapter and drives the refresh spinner, and ProfileEvent.ShowError is shown as a
 * snackbar. The view model and base view are resolved through Koin in the provider overrides. The
 * adapter exists only between initUi and onDestroyView, so render tolerates its absence.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.base.ActiveState
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentProfileBinding
import ru.draroza.screens.extensions.navigateTo
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.profileStories.profile.ProfileModule
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.ProfileAdapter

class ProfileFragment : BaseFragment<
        ProfileState,
        ProfileAction,
        ProfileEvent,
        ProfileNavigation,
        ProfileStateParcelable,
        ProfileViewModel,
        FragmentProfileBinding>() {
    companion object {
        /**
         * stateArgs attaches ProfileStateParcelable, which has no fields, so every new instance
         * starts from identical arguments.
         */
        fun newInstance(): ProfileFragment {
            return ProfileFragment().stateArgs(ProfileStateParcelable)
        }
    }

    override fun provideViewModel(): ProfileViewModel {
        // parametersOf(state) hands the fragment's current state to the Koin definition that
        // builds ProfileViewModel. getViewModel scopes the instance to this fragment, so it
        // outlives configuration changes.
        return getViewModel {
            parametersOf(state)
        }
    }

    override fun setupWindowFlags() {
        // Applies the transparent and surface colors to the host activity's window.
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        WindowFlagsOptions(
            R.color.transparent,
            R.color.surface,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun provideBaseView(): BaseView<
            ProfileState,
            ProfileAction,
            ProfileEvent,
            ProfileNavigation,
            ProfileStateParcelable,
            ProfileViewModel> {
        // Looks up the base view in the fragment's Koin scope under ProfileModule.qualifier, so a
        // definition must be registered with that qualifier.
        return getKoinScope().get(ProfileModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Nullable because it lives only as long as the view: it is set in initUi and cleared in
     * onDestroyView.
     */
    private var contentAdapter: ProfileAdapter? = null

    override fun onDestroyView() {
        // Cleared before super so the fragment drops the adapter and its lambdas, which capture
        // viewModel, once the view is gone. After that, render's safe call does nothing.
        contentAdapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        // Only dispatches OnRefresh. The spinner is switched off by render once the state leaves
        // InProgress, not here.
        binding.refresher.setOnRefreshListener {
            viewModel.dispatch(ProfileAction.OnRefresh)
        }

        binding.content.layoutManager = LinearLayoutManager(
            binding.content.context,
            RecyclerView.VERTICAL,
            false
        )

        // Each callback dispatches a ProfileAction and leaves navigation to the store, except
        // onMyActivityClick, which passes its argument straight to navigateTo and bypasses the
        // view model. Callbacks that receive a value wrap it in the action they dispatch.
        contentAdapter = ProfileAdapter(
            onInfoClick = {
                viewModel.dispatch(ProfileAction.OnInfoClick)
            },
            onMyActivityClick = {
                navigateTo(it)
            },
            onAllFriendsClick = {
                viewModel.dispatch(ProfileAction.OnAllFriendsClick)
            },
            onRatingClick = {
                viewModel.dispatch(ProfileAction.OnRatingClick)
            },
            onAppInviteClick = {
                viewModel.dispatch(ProfileAction.OnAppInviteClick)
            },
            onAllActivityClick = {
                viewModel.dispatch(ProfileAction.OnAllActivityClick)
            },
            onNotificationsClick = {
                viewModel.dispatch(ProfileAction.OnNotificationsClick)
            },
            onCompetitionClick = {
                viewModel.dispatch(ProfileAction.OnCompetitionClick(it))
            },
            onUserActivityClick = {
                viewModel.dispatch(ProfileAction.OnUserActivityClick(it))
            },
            onAllCompetitionsClick = {
                viewModel.dispatch(ProfileAction.OnAllCompetitionsClick)
            },
            onSendCompetitionClick = {
                viewModel.dispatch(ProfileAction.OnSendCompetitionClick)
            },
            onUserClick = {
                viewModel.dispatch(ProfileAction.OnUserClick(it))
            },
            onChatClick = {
                viewModel.dispatch(ProfileAction.OnChatClick(it))
            },

            onFriendRequestsClick = {
                viewModel.dispatch(ProfileAction.OnFriendRequestsClick)
            },

            onNavToCompetitionRequestsClick = {
                viewModel.dispatch(ProfileAction.OnNavToCompetitionRequestsClick)
            },
            onDayClick = {
                viewModel.dispatch(ProfileAction.OnDayClick(it))
            }
        )

        binding.content.adapter = contentAdapter
    }

    override fun render(state: ProfileState) {
        // The spinner shows only while active equals InProgress; every other ActiveState hides it.
        binding.refresher.isRefreshing = state.active == ActiveState.InProgress

        contentAdapter?.setItems(state.items)
    }

    override fun handle(event: ProfileEvent) {
        // ShowError is the only event handled here, and its message goes to showSnack.
        when (event) {
            is ProfileEvent.ShowError -> showSnack(event.message)
        }
    }
}
