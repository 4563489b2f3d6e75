/*
 * Registers the notifications screen with Koin: a view model, a BaseView factory under the
 * Notifications qualifier, and an initial-state factory, with the store module's definitions
 * merged in. The BaseView wraps a state holder that converts between NotificationsState and its
 * parcelable form, plus the injected InputMethodManager.
 */
package ru.draroza.screens.scenes.notifications

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.notifications.store.NotificationsStoreModule
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState
import ru.draroza.screens.scenes.notifications.ui.NotificationsStateParcelable
import ru.draroza.screens.scenes.notifications.ui.NotificationsViewModel
import ru.draroza.screens.scenes.notifications.ui.toParcelable
import ru.draroza.screens.scenes.notifications.ui.toState

object NotificationsModule {

    val qualifier = named("Notifications")

    /**
     * Each call builds a new anonymous holder, so every BaseView gets its own instance rather than
     * a shared one.
     */
    private fun provideStateHolder(): StateHolder<NotificationsState, NotificationsStateParcelable> =
        object : StateHolder<NotificationsState, NotificationsStateParcelable>() {
            override fun toState(parcelable: NotificationsStateParcelable): NotificationsState =
                parcelable.toState()

            override fun toParcelable(state: NotificationsState): NotificationsStateParcelable =
                state.toParcelable()
        }

    internal fun provideInitialState(stateHolder: StateHolder<NotificationsState, NotificationsStateParcelable>): NotificationsState =
        stateHolder.state

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation, NotificationsStateParcelable, NotificationsViewModel> =
        BaseView<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation, NotificationsStateParcelable, NotificationsViewModel>(provideStateHolder(), inputMethodManager)

    val module = module {

        viewModel { NotificationsViewModel(get(), get()) }

        // This is a factory, not a single, so each lookup with this qualifier returns a new
        // BaseView; an unqualified lookup will not find it.
        factory(qualifier) {
            provideBaseView(get())
        }

        // The initial state comes from whichever StateHolder Koin resolves, not from the holder
        // built inside provideBaseView.
        factory { provideInitialState(get()) }
    } + NotificationsStoreModule.module
}
