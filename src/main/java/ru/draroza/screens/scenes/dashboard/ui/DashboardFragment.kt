package ru.draroza.screens.scenes.dashboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentDashboardBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dashboard.DashboardModule
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsFragment
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileFragment
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.TeamEmptyFragment
import ru.draroza.screens.scenes.teamStories.teamMy.ui.TeamMyFragment
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicFragment

/**
 * Hosts the four tab screens in its child fragment manager: a tab's screen is made once and then
 * shown or hidden, so each keeps its state while another tab is open.
 */
class DashboardFragment :
    BaseFragment<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation,
            DashboardStateParcelable, DashboardViewModel, FragmentDashboardBinding>() {

    override fun provideViewModel(): DashboardViewModel = getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation, DashboardStateParcelable, DashboardViewModel> =
        getKoinScope().get(qualifier = DashboardModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding =
        FragmentDashboardBinding.inflate(inflater, container, false)

    override fun initUi() {
        with(binding) {
            vNavBar.setOnItemSelectedListener { item ->
                viewModel.dispatch(DashboardAction.OnTabSelect(item.itemId.toTab()))
                true
            }
            // A reselected tab keeps its screen; the screen follows the state in render.
            vNavBar.setOnItemReselectedListener { }
            filtersButton.setOnClickListener {
                viewModel.dispatch(DashboardAction.OnFiltersClick)
            }
        }
    }

    override fun render(state: DashboardState) {
        with(binding) {
            vNavBar.menu.findItem(state.selectedTab.toMenuId())?.isChecked = true
            // Filters on Home and on the team's own screen, a new chat on Chats, nothing on Profile.
            filtersButton.isVisible = when (state.selectedTab) {
                NavigationTab.HOME, NavigationTab.CHATS -> true
                NavigationTab.TEAM -> state.isTeamExists()
                NavigationTab.PROFILE -> false
            }
            when (state.selectedTab) {
                NavigationTab.HOME -> filtersButton.setImageResource(ru.draroza.design.R.drawable.ic_home_filters)
                NavigationTab.TEAM -> filtersButton.setImageResource(ru.draroza.design.R.drawable.ic_team_filters)
                NavigationTab.CHATS -> filtersButton.setImageResource(ru.draroza.design.R.drawable.ic_edit)
                NavigationTab.PROFILE -> Unit
            }
        }
        showTab(state)
    }

    override fun handle(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.ShowError -> showSnack(event.message)
            is DashboardEvent.ShowChatBadge -> binding.vNavBar.getOrCreateBadge(R.id.chats).number = event.unreadMessagesCount
            is DashboardEvent.HideChatBadge -> binding.vNavBar.removeBadge(R.id.chats)
            is DashboardEvent.SelectTab -> binding.vNavBar.selectedItemId = event.menuItemId
        }
    }

    /**
     * Shows the selected tab's screen, found by its tag or made now, and hides the others. The team
     * tab's screen depends on the user: their team, the team they asked to join, or the empty
     * screen; a team screen made for an earlier status is removed.
     */
    private fun showTab(state: DashboardState) {
        val (tag, create) = when (state.selectedTab) {
            NavigationTab.HOME -> TAG_HOME to { HomeFragment.newInstance() }
            NavigationTab.TEAM -> when {
                state.isTeamExists() -> "${TAG_TEAM}my" to { TeamMyFragment.newInstance() }
                state.isJoinTeamRequestExist() -> "${TAG_TEAM}public_${state.getUserTeamId()}" to
                        { TeamPublicFragment.newInstance(state.getUserTeamId()) }
                else -> "${TAG_TEAM}empty" to { TeamEmptyFragment.newInstance() }
            }
            NavigationTab.CHATS -> TAG_CHATS to { ChatsFragment.newInstance() }
            NavigationTab.PROFILE -> TAG_PROFILE to { ProfileFragment.newInstance() }
        }
        val manager = childFragmentManager
        val tabs = manager.fragments.filter { it.tag?.startsWith(TAG_PREFIX) == true }
        val current: Fragment? = manager.findFragmentByTag(tag)
        if (current != null && !current.isHidden && tabs.all { it === current || it.isHidden }) return
        val transaction = manager.beginTransaction()
        tabs.filter { it !== current }.forEach {
            if (state.selectedTab == NavigationTab.TEAM && it.tag!!.startsWith(TAG_TEAM)) transaction.remove(it)
            else transaction.hide(it)
        }
        if (current == null) transaction.add(R.id.vDashboardContainer, create(), tag) else transaction.show(current)
        // Now, so the next render finds the screen by its tag; render may come after the state is
        // saved, and the next render repeats the same choice.
        transaction.commitNowAllowingStateLoss()
    }

    private fun Int.toTab(): NavigationTab = when (this) {
        R.id.team -> NavigationTab.TEAM
        R.id.chats -> NavigationTab.CHATS
        R.id.profile -> NavigationTab.PROFILE
        else -> NavigationTab.HOME
    }

    private fun NavigationTab.toMenuId(): Int = when (this) {
        NavigationTab.HOME -> R.id.home
        NavigationTab.TEAM -> R.id.team
        NavigationTab.CHATS -> R.id.chats
        NavigationTab.PROFILE -> R.id.profile
    }

    companion object {

        private const val TAG_PREFIX = "dashboard_tab_"
        private const val TAG_HOME = "${TAG_PREFIX}home"
        private const val TAG_TEAM = "${TAG_PREFIX}team_"
        private const val TAG_CHATS = "${TAG_PREFIX}chats"
        private const val TAG_PROFILE = "${TAG_PREFIX}profile"

        fun newInstance(): DashboardFragment = DashboardFragment()
            .stateArgs(DashboardStateParcelable())
    }
}
