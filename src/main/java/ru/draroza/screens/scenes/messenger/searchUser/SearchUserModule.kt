package ru.draroza.screens.scenes.messenger.searchUser

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.messenger.searchUser.store.SearchUserStore
import ru.draroza.screens.scenes.messenger.searchUser.store.SearchUserStoreModule
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState
import ru.draroza.screens.scenes.messenger.searchUser.ui.SearchUserStateParcelable
import ru.draroza.screens.scenes.messenger.searchUser.ui.SearchUserViewModel
import ru.draroza.screens.scenes.messenger.searchUser.ui.toParcelable
import ru.draroza.screens.scenes.messenger.searchUser.ui.toState

object SearchUserModule {

    val qualifier = named("SearchUser")

    /**
     * Each factory builds a new instance on every request. Adding the store module yields a list,
     * so both modules load together.
     */
    val module = module {
        factory {
            SearchUserViewModel(get<SearchUserStore>(), get<Router>())
        }

        // Registered under the qualifier, so callers must request this BaseView with the same
        // qualifier.
        factory(qualifier = qualifier) { provideBaseView(get<InputMethodManager>()) }

        // This StateHolder is resolved from Koin, not built by provideStateHolder.
        factory { provideInitialState(get<StateHolder<SearchUserState, SearchUserStateParcelable>>()) }
    } + SearchUserStoreModule.module

    /**
     * Each call builds a new holder.
     */
    private fun provideStateHolder(): StateHolder<SearchUserState, SearchUserStateParcelable> {
        return object : StateHolder<SearchUserState, SearchUserStateParcelable>() {
            override fun toState(parcelable: SearchUserStateParcelable): SearchUserState {
                return parcelable.toState()
            }

            override fun toParcelable(state: SearchUserState): SearchUserStateParcelable {
                return state.toParcelable()
            }
        }
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ) = BaseView<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation, SearchUserStateParcelable, SearchUserViewModel>(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    /**
     * The state is read once, when the factory runs.
     */
    private fun provideInitialState(stateHolder: StateHolder<SearchUserState, SearchUserStateParcelable>) = stateHolder.state
}
