/*
 * Koin definitions for the test content creation screen. The view model takes the initial state as
 * a parameter, resolves the store with that same state, and pairs it with the Router. A qualified
 * factory builds the screen's BaseView around a StateHolder that converts state to and from its
 * parcelable form, and the initial state is read from a resolved StateHolder. The store module is
 * added to the result.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate

import android.view.inputmethod.InputMethodManager

import com.github.terrakok.cicerone.Router

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.TestContentCreateStore
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.TestContentCreateStoreModule
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateStateParcelable
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateViewModel
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.toParcelable
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.toState

internal object TestContentCreateModule {

    val qualifier: StringQualifier = named("TestContentCreate")

    /**
     * Adding TestContentCreateStoreModule.module with plus makes this value a list of modules
     * rather than a single module.
     */
    val module = module {

        // Callers must pass the initial state through parametersOf, because it is destructured
        // from the definition parameters.
        viewModel { (initialState: TestContentCreateState) ->
            val store: TestContentCreateStore = get { parametersOf(initialState) }
            val router: Router = get()
            TestContentCreateViewModel(store, router)
        }

        // Koin keys definitions by raw class, so the qualifier is what tells this BaseView apart
        // from other BaseView definitions with different type arguments.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + TestContentCreateStoreModule.module

    /**
     * Each call creates a new anonymous StateHolder that delegates both conversions to the toState
     * and toParcelable extensions.
     */
    private fun provideStateHolder(): StateHolder<TestContentCreateState, TestContentCreateStateParcelable> =
        object : StateHolder<TestContentCreateState, TestContentCreateStateParcelable>() {
            override fun toState(parcelable: TestContentCreateStateParcelable): TestContentCreateState = parcelable.toState()
            override fun toParcelable(state: TestContentCreateState): TestContentCreateStateParcelable = state.toParcelable()
        }

    private fun provideInitialState(stateHolder: StateHolder<TestContentCreateState, TestContentCreateStateParcelable>): TestContentCreateState = stateHolder.state

    /**
     * Each factory resolution creates a new BaseView with its own new StateHolder.
     */
    private fun provideBaseView(inputMethodManager: InputMethodManager):
        BaseView<TestContentCreateState, TestContentCreateAction, TestContentCreateEvent, TestContentCreateNavigation,
            TestContentCreateStateParcelable, TestContentCreateViewModel> = BaseView(provideStateHolder(), inputMethodManager)
}
