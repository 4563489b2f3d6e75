/*
 * Koin wiring for the test-content screen, merged with TestContentStoreModule.module through plus
 * so that one module carries both sets of definitions. The view model is built from a
 * TestContentState that the caller supplies at resolution time, and the store is resolved with
 * that same state. A qualified factory builds a BaseView around a StateHolder that converts state
 * to and from its parcelable form. The initial state is read from a StateHolder that is resolved
 * from the graph.
 */
package ru.draroza.screens.scenes.testContentStories.testContent

import android.view.inputmethod.InputMethodManager

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.testContentStories.testContent.store.TestContentStoreModule
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentStateParcelable
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentViewModel
import ru.draroza.screens.scenes.testContentStories.testContent.ui.toParcelable
import ru.draroza.screens.scenes.testContentStories.testContent.ui.toState as parcelableToState

object TestContentModule {
    /**
     * Only the BaseView factory is registered under this qualifier, so callers must pass it to
     * resolve that view.
     */
    val qualifier = named("TestContent")

    val module = module {
        // The state comes from parametersOf at the call site and is passed on unchanged, so the
        // store and view model start from one state; factory scope gives a new pair on each
        // resolution.
        factory { (state: TestContentState) -> TestContentViewModel(
            store = get { parametersOf(state) },
            router = get())
        }
        // Each resolution builds a fresh BaseView with its own StateHolder instance.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + TestContentStoreModule.module

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<
            TestContentState,
            TestContentAction,
            TestContentEvent,
            TestContentNavigation,
            TestContentStateParcelable,
            TestContentViewModel> =
        BaseView(
            object : StateHolder<TestContentState, TestContentStateParcelable>() {
                override fun toParcelable(state: TestContentState): TestContentStateParcelable =
                    state.toParcelable()

                // The converter is imported as parcelableToState because a bare toState here would
                // name this override itself.
                override fun toState(parcelable: TestContentStateParcelable): TestContentState =
                    parcelable.parcelableToState()
            },
            inputMethodManager
        )


    /**
     * Returns whatever state the holder holds when the factory is resolved.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<TestContentState, TestContentStateParcelable>
    ): TestContentState = stateHolder.state
}
