/*
 * Koin wiring for the My Activity screen. A StateHolder converts between MyActivityState and its
 * parcelable form through the toState and toParcelable extensions. The module registers factories
 * for the view model, a BaseView under the "MyActivity" qualifier and the initial state. It is
 * then joined with the store module.
 */
package ru.draroza.screens.scenes.profileStories.myActivity

import android.view.inputmethod.InputMethodManager

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.myActivity.store.MyActivityStoreModule
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState
import ru.draroza.screens.scenes.profileStories.myActivity.ui.MyActivityStateParcelable
import ru.draroza.screens.scenes.profileStories.myActivity.ui.MyActivityViewModel
import ru.draroza.screens.scenes.profileStories.myActivity.ui.toParcelable
import ru.draroza.screens.scenes.profileStories.myActivity.ui.toState

object MyActivityModule {

    private fun provideStateHolder () : StateHolder<MyActivityState, MyActivityStateParcelable> {
        return object : StateHolder<MyActivityState, MyActivityStateParcelable>() {
            override fun toState(parcelable: MyActivityStateParcelable): MyActivityState {
                return parcelable.toState()
            }

            override fun toParcelable(state: MyActivityState): MyActivityStateParcelable {
                return state.toParcelable()
            }
        }
    }

    /**
     * Each call creates a new StateHolder, so every BaseView gets its own converter alongside the
     * given InputMethodManager.
     */
    fun provideBaseView (inputMethodManager: InputMethodManager) : BaseView<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation, MyActivityStateParcelable, MyActivityViewModel> {
        return BaseView(
            provideStateHolder(),
            inputMethodManager
        )
    }

    /**
     * The StateHolder parameter is resolved from the Koin graph, and its current state is returned
     * as the initial state.
     */
    fun provideInitialState (provideStateHolder: StateHolder<MyActivityState,MyActivityStateParcelable>) : MyActivityState {
        return provideStateHolder.state
    }

    /**
     * The BaseView factory is registered under this name, so callers must resolve it with the same
     * qualifier.
     */
    val qualifier: StringQualifier = named("MyActivity")
    /**
     * Every entry is a factory, so each resolution yields a new instance. plus returns a list that
     * also contains the store module's definitions.
     */
    val module = module {
        factory { MyActivityViewModel(
            get(),
            get()
        ) }
        factory (qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    }.plus(MyActivityStoreModule.module)
}
