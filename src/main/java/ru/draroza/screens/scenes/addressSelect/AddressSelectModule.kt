/*
 * Registers the address selection screen's dependencies with Koin and appends the store module's
 * definitions to it. The view model gets two constructor dependencies from the container. A
 * factory under the "AddressSelect" qualifier builds a BaseView that pairs a new state holder with
 * the input method manager. Another factory resolves a state holder from the container and hands
 * out its current state as the initial state.
 */
package ru.draroza.screens.scenes.addressSelect

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.addressSelect.store.AddressSelectStoreModule
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState
import ru.draroza.screens.scenes.addressSelect.ui.AddressSelectStateParcelable
import ru.draroza.screens.scenes.addressSelect.ui.AddressSelectViewModel
import ru.draroza.screens.scenes.addressSelect.ui.toParcelable
import ru.draroza.screens.scenes.addressSelect.ui.toState

object AddressSelectModule {

    /**
     * Lookups for the BaseView must pass this qualifier, because that factory is registered only
     * under it.
     */
    val qualifier = named("AddressSelect")

    val module = module {
        viewModel { AddressSelectViewModel(get(), get()) }
        factory(
            qualifier = qualifier
        ) {
            // Being a factory, each resolution makes a new BaseView with its own state holder.
            provideBaseView(get())
        }
        factory {
            provideInitialState(get())
        }
    } + AddressSelectStoreModule.module

    /**
     * Anonymous holder that converts between the domain state and its parcelable form through the
     * ui package's extension functions.
     */
    private fun provideStateHolder() = object :
        StateHolder<AddressSelectState, AddressSelectStateParcelable>() {
        override fun toState(parcelable: AddressSelectStateParcelable) =
            parcelable.toState()

        override fun toParcelable(state: AddressSelectState) =
            state.toParcelable()
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ) = BaseView<
            AddressSelectState,
            AddressSelectAction,
            AddressSelectEvent,
            AddressSelectNavigation,
            AddressSelectStateParcelable,
            AddressSelectViewModel
            >(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    private fun provideInitialState(
        stateHolder: StateHolder<AddressSelectState, AddressSelectStateParcelable>
    ) = stateHolder.state
}
