/*
 * Registers the friend-requests screen's dependencies with Koin and combines them with the store
 * module's definitions. Three definitions are declared here: a view model, a BaseView bound to a
 * named qualifier, and the initial state. The BaseView pairs the injected InputMethodManager with
 * a new StateHolder that converts between FriendRequestsState and its parcelable form. The initial
 * state is read from whatever StateHolder the graph supplies.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests

import android.view.inputmethod.InputMethodManager

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.FriendRequestsStoreModule
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState
import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.FriendRequestsStateParcelable
import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.FriendRequestsViewModel
import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.toParcelable
import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.toState

object FriendRequestsModule {
    // Must be initialized before the module, whose definitions use it
    val qualifier = named("FriendRequests")

    val module = module {
        viewModel { FriendRequestsViewModel(get(), get()) }
        // This is a factory, so each lookup by this qualifier builds a new BaseView and, through
        // provideStateHolder, a new StateHolder. A lookup without the qualifier will not find it.
        factory(qualifier) { provideBaseView(get()) }
        // This is also a factory, so the state is read from the resolved holder on every injection
        // instead of being cached once.
        factory { provideInitialState(get()) }
    } + FriendRequestsStoreModule.getModule()

    /**
     * Each call returns a new anonymous holder whose conversions delegate to the toState and
     * toParcelable extension functions.
     */
    private fun provideStateHolder() = object : StateHolder<FriendRequestsState, FriendRequestsStateParcelable>() {
        override fun toState(parcelable: FriendRequestsStateParcelable): FriendRequestsState =
            parcelable.toState()

        override fun toParcelable(state: FriendRequestsState): FriendRequestsStateParcelable =
            state.toParcelable()
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation, FriendRequestsStateParcelable, FriendRequestsViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    internal fun provideInitialState(
        stateHolder: StateHolder<FriendRequestsState, FriendRequestsStateParcelable>
    ) = stateHolder.state
}
