/*
 * Registers the Promotions screen's Koin bindings and returns them as one list that also holds the
 * store module's bindings. The view model gets two dependencies resolved from the graph. A
 * BaseView is registered under a named qualifier, with its own new StateHolder that maps state to
 * and from the parcelable form. The initial state is read from whichever StateHolder the graph
 * resolves.
 */
package ru.draroza.screens.scenes.promotions

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.promotions.store.PromotionsStoreModule
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState
import ru.draroza.screens.scenes.promotions.ui.PromotionsStateParcelable
import ru.draroza.screens.scenes.promotions.ui.PromotionsViewModel
import ru.draroza.screens.scenes.promotions.ui.toParcelable
import ru.draroza.screens.scenes.promotions.ui.toState

object PromotionsModule {

    /**
     * Callers must ask for the BaseView with this same qualifier, or Koin cannot match that
     * binding.
     */
    val qualifier: StringQualifier = named("Promotions")

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<PromotionsState, PromotionsAction, PromotionsEvent, PromotionsNavigation, PromotionsStateParcelable, PromotionsViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    // Converts the screen state to and from its parcelable form
    private fun provideStateHolder() =
        object : StateHolder<PromotionsState, PromotionsStateParcelable>() {
            override fun toState(parcelable: PromotionsStateParcelable): PromotionsState =
                parcelable.toState()

            override fun toParcelable(state: PromotionsState): PromotionsStateParcelable =
                state.toParcelable()
        }

    internal fun provideInitialState(stateHolder: StateHolder<PromotionsState, PromotionsStateParcelable>): PromotionsState =
        stateHolder.state

    /**
     * The `+` turns this single module into a List<Module> that is loaded along with
     * PromotionsStoreModule.
     */
    val module: List<Module> = module {

        viewModel { PromotionsViewModel(get(), get()) }

        // Because this is a factory, each resolution builds a new BaseView.
        factory(qualifier) {
            provideBaseView(get())
        }

        factory {
            // This reads the holder's state at the moment of resolution.
            provideInitialState(get())
        }

    } + PromotionsStoreModule.module
}
