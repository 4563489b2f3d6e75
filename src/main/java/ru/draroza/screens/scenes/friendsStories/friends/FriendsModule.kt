/*
 * Registers the Koin bindings for the friends screen and adds the store bindings from
 * FriendsStoreModule. The view model needs a FriendsState parameter from its caller, which is
 * passed on to the store. The friends BaseView is built with its own StateHolder, which converts
 * the state to and from its parcelable form.
 */
package ru.draroza.screens.scenes.friendsStories.friends

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.friendsStories.friends.store.FriendsStoreModule
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState
import ru.draroza.screens.scenes.friendsStories.friends.ui.FriendsStateParcelable
import ru.draroza.screens.scenes.friendsStories.friends.ui.FriendsViewModel
import ru.draroza.screens.scenes.friendsStories.friends.ui.toParcelable
import ru.draroza.screens.scenes.friendsStories.friends.ui.toState

object FriendsModule {

    val qualifier: StringQualifier = named("Friends")

    val module = module {
        // The caller must pass a FriendsState as the only parameter when asking for the view
        // model.
        viewModel { (state: FriendsState) ->
            FriendsViewModel(
                store = get { parametersOf(state) },
                router = get()
            )
        }

        factory { provideInitialState(get()) }
        // Generic arguments are erased, so this qualifier is what sets this binding apart from any
        // other BaseView binding.
        factory(qualifier) { provideBaseView(get()) }
    }.plus(FriendsStoreModule.module)

    /**
     * Each call builds a new holder, so every BaseView resolution gets its own.
     */
    private fun provideStateHolder() =
        object : StateHolder<FriendsState, FriendsStateParcelable>() {
            override fun toState(parcelable: FriendsStateParcelable) =
                parcelable.toState()

            override fun toParcelable(state: FriendsState) =
                state.toParcelable()
        }

    /**
     * Since this is a factory binding, the holder's current state is read again on every
     * resolution.
     */
    internal fun provideInitialState(stateHolder: StateHolder<FriendsState, FriendsStateParcelable>) =
        stateHolder.state

    internal fun provideBaseView(imm: InputMethodManager): BaseView<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation, FriendsStateParcelable, FriendsViewModel> = BaseView(
        stateHolder = provideStateHolder(), inputMethodManager = imm
    )
}
