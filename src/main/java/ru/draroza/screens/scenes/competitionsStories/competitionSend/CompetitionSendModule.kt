/*
 * Registers the Koin definitions for the competition send screen and joins them with the store
 * module's definitions into one list. The definitions are a view model, a qualified base view and
 * an initial state. The base view gets its own state holder, which converts between the domain
 * state and its parcelable form.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend

import android.view.inputmethod.InputMethodManager
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.CompetitionSendStoreModule
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.CompetitionSendStateParcelable
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.CompetitionSendViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.toParcelable
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.toState

object CompetitionSendModule {

    val qualifier: StringQualifier = named("CompetitionSend")

    /**
     * plus turns this Module and the store module into a List<Module>, so whoever loads the list
     * gets both. Every definition is a factory, so each resolution builds a new instance.
     */
    val module: List<Module> = module {
        // Both constructor arguments are resolved from the container by the types the constructor
        // declares.
        factory { CompetitionSendViewModel(get(), get()) }
        // The qualifier separates this BaseView from other BaseView definitions, because Koin keys
        // definitions by class and the generic arguments are erased.
        factory(qualifier) { provideBaseView(get()) }
        // Resolves a StateHolder of this screen's types from the container and returns that
        // holder's state.
        factory { provideInitialState(get()) }
    }.plus(CompetitionSendStoreModule.module)

    private fun provideStateHolder() =
        object : StateHolder<CompetitionSendState, CompetitionSendStateParcelable>() {
            override fun toState(parcelable: CompetitionSendStateParcelable): CompetitionSendState =
                parcelable.toState()

            override fun toParcelable(state: CompetitionSendState): CompetitionSendStateParcelable =
                state.toParcelable()
        }

    /**
     * Pairs a fresh state holder with the InputMethodManager resolved by the factory above.
     */
    private fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation, CompetitionSendStateParcelable, CompetitionSendViewModel> = BaseView(
        provideStateHolder(),
        inputMethodManager
    )

    private fun provideInitialState(stateHolder: StateHolder<CompetitionSendState, CompetitionSendStateParcelable>) =
        stateHolder.state
}
