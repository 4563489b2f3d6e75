/*
 * Registers the chat screen's dependencies in Koin as one list that also includes the store
 * module. The view model takes an initial ChatState as a parameter and passes it on through
 * parametersOf to the store lookup, so anyone who requests the view model must supply that state.
 * The BaseView gets its own new StateHolder, which converts ChatState to and from its parcelable
 * form.
 */
package ru.draroza.screens.scenes.messenger.chat

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.messenger.chat.store.ChatStoreModule
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatAction
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatEvent
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatNavigation
import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState
import ru.draroza.screens.scenes.messenger.chat.ui.ChatStateParcelable
import ru.draroza.screens.scenes.messenger.chat.ui.ChatViewModel
import ru.draroza.screens.scenes.messenger.chat.ui.toParcelable
import ru.draroza.screens.scenes.messenger.chat.ui.toState

object ChatModule {
    /**
     * Used with the factory below, so callers must ask for the chat BaseView by this name.
     */
    val qualifier: StringQualifier = named("Chat")

    val module: List<Module> = module {
        viewModel { (initialState: ChatState) ->
            ChatViewModel(
                store = get { parametersOf(initialState) },
                router = get()
            )
        }
        factory(qualifier) { provideBaseView(get()) }
        // Because this is a factory, each request reads the state again from whatever StateHolder
        // the graph resolves.
        factory { provideInitialState(get()) }
    } + ChatStoreModule.module

    /**
     * Each call builds a new anonymous holder whose two conversions delegate to the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder() = object : StateHolder<ChatState, ChatStateParcelable>() {
        override fun toState(parcelable: ChatStateParcelable): ChatState = parcelable.toState()
        override fun toParcelable(state: ChatState): ChatStateParcelable = state.toParcelable()
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<ChatState, ChatAction, ChatEvent, ChatNavigation, ChatStateParcelable, ChatViewModel> = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    internal fun provideInitialState(stateHolder: StateHolder<ChatState, ChatStateParcelable>): ChatState =
        stateHolder.state
}
