/*
 * Koin wiring for the competition requests screen, combined with the store module. It registers
 * the view model, a BaseView bound to the screen's state types, and the initial state. BaseView
 * gets an InputMethodManager from Koin and a StateHolder that converts state to and from its
 * Parcelable form.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests

import android.view.inputmethod.InputMethodManager

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.CompetitionRequestsStoreModule
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.CompetitionRequestsStateParcelable
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.CompetitionRequestsViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.toParcelable
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.toState

object CompetitionRequestsModule {

    /**
     * The BaseView is registered only under this qualifier, so it must be resolved as BaseView<*,
     * *, *, *, *, *> with it.
     */
    val qualifier = named("CompetitionRequests")

    /**
     * Each factory builds a new instance per resolution; the plus with the store module yields a
     * list of both modules to load together.
     */
    val module = module {
        factory { CompetitionRequestsViewModel(get(), get()) }
        factory<BaseView<*, *, *, *, *, *>>(qualifier) { provideBaseView(inputMethodManager = get()) }
        factory { provideInitialState(get()) }
    } + CompetitionRequestsStoreModule.module

    /**
     * A new anonymous holder per BaseView, delegating both directions to the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder() = object : StateHolder<CompetitionRequestsState, CompetitionRequestsStateParcelable>() {
        override fun toState(parcelable: CompetitionRequestsStateParcelable) = parcelable.toState()
        override fun toParcelable(state: CompetitionRequestsState) = state.toParcelable()
    }

    private fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<CompetitionRequestsState, CompetitionRequestsAction, CompetitionRequestsEvent, CompetitionRequestsNavigation, CompetitionRequestsStateParcelable, CompetitionRequestsViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Gives the current state of a StateHolder that the factory above resolves from Koin.
     */
    private fun provideInitialState(stateHolder: StateHolder<CompetitionRequestsState, CompetitionRequestsStateParcelable>) = stateHolder.state

}
