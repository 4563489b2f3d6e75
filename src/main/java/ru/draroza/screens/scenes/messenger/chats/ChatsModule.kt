/*
 * Koin wiring for the chats screen: factories for the view model, a BaseView under the Chats
 * qualifier and an initial ChatsState read from a StateHolder. These are combined with the store
 * module's definitions.
 */
package ru.draroza.screens.scenes.messenger.chats

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.messenger.chats.store.ChatsStoreModule
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsEvent
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsNavigation
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsStateParcelable
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsViewModel
import ru.draroza.screens.scenes.messenger.chats.ui.toParcelable
import ru.draroza.screens.scenes.messenger.chats.ui.toState

object ChatsModule {
    /**
     * The BaseView is registered only under this name, so it must be resolved with this qualifier.
     */
    val qualifier = named("Chats")
    val module = module(createdAtStart = false) {
        factory { ChatsViewModel(get(), get()) }
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + ChatsStoreModule.module

    /**
     * Converts between ChatsState and its parcelable form; each BaseView gets a new holder.
     */
    private fun provideStateHolder() = object : StateHolder<ChatsState, ChatsStateParcelable>() {
        override fun toState(parcelable: ChatsStateParcelable) = parcelable.toState()
        override fun toParcelable(state: ChatsState) = state.toParcelable()
    }

    private fun provideBaseView(imm: InputMethodManager) = BaseView<
        ChatsState,
        ChatsAction,
        ChatsEvent,
        ChatsNavigation,
        ChatsStateParcelable,
        ChatsViewModel,
        >(
        provideStateHolder(),
        imm,
    )

    /**
     * Returns the holder's state at the time of injection; as a factory, it is read again on each
     * injection.
     */
    private fun provideInitialState(stateHolder: StateHolder<ChatsState, ChatsStateParcelable>) =
        stateHolder.state
}
