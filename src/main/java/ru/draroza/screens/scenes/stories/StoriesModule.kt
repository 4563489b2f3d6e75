/*
 * Sets up the stories screen's Koin definitions and adds the store module's definitions to them.
 * The view model is built per call from a given StoriesState, and its store is resolved with that
 * same state. The base view is registered under a named qualifier and gets a new state holder each
 * time. The initial state is read from a state holder resolved from Koin.
 */
package ru.draroza.screens.scenes.stories

import android.view.inputmethod.InputMethodManager
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.stories.store.StoriesStoreModule
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState
import ru.draroza.screens.scenes.stories.ui.StoriesStateParcelable
import ru.draroza.screens.scenes.stories.ui.StoriesViewModel
import ru.draroza.screens.scenes.stories.ui.toParcelable
import ru.draroza.screens.scenes.stories.ui.toState

object StoriesModule {

    // Declared before module: the module block runs at initialization and reads it
    val qualifier: StringQualifier = named("Stories")

    /**
     * Each factory makes a new object on every lookup, so nothing here is shared between
     * resolutions.
     */
    val module: List<Module> = module {
        // The caller must supply the state as a parameter. It is passed on to the store's
        // definition so the store and the view model start from the same state.
        factory { (state: StoriesState) ->
            StoriesViewModel(
                store = get { parametersOf(state) },
                router = get()
            )
        }

        // The qualifier keeps this base view apart from other BaseView definitions that share the
        // same erased type.
        factory(qualifier) {
            provideBaseView(get())
        }

        factory {
            provideInitialState(stateHolder = get())
        }
    }.plus(StoriesStoreModule.module)

    /**
     * Each call creates its own holder, so every base view keeps its state apart from the others.
     */
    private fun provideStateHolder() = object : StateHolder<StoriesState, StoriesStateParcelable>() {
        override fun toState(parcelable: StoriesStateParcelable) = parcelable.toState()
        override fun toParcelable(state: StoriesState) = state.toParcelable()
    }

    fun provideBaseView(inputMethodManager: InputMethodManager) =
        BaseView<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation,
                StoriesStateParcelable, StoriesViewModel>(
            provideStateHolder(), inputMethodManager
        )

    /**
     * This needs a StateHolder definition to be resolvable from Koin. The provideStateHolder
     * builder is private and is not registered in this module.
     */
    fun provideInitialState(stateHolder: StateHolder<StoriesState, StoriesStateParcelable>) =
        stateHolder.state

}
