/*
 * Handles address-field clicks by opening the search screen, sending a SearchAny navigation
 * command that carries the click's listener. It never feeds any action back to the store.
 */
package ru.draroza.screens.scenes.addressSelect.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData

class AddressSelectNavMiddleware:
    BaseMiddleware<AddressSelectState, AddressSelectAction, AddressSelectEvent, AddressSelectNavigation>() {

    override fun bind(
        states: Observable<AddressSelectState>,
        actions: Observable<AddressSelectAction>,
        events: Consumer<AddressSelectEvent>,
        navigationCommands: Consumer<AddressSelectNavigation>
    ): Observable<AddressSelectAction> {
        // Each click is paired with the latest state. Clicks that arrive before the first state
        // are dropped by withLatestFrom.
        return actions
            .ofType(AddressSelectAction.OnAddressClick::class.java)
            .withLatestFrom(states)
            .switchMap {
                val action = it.first
                val state = it.second
                // The search uses the ADDRESS filter type and is prefilled with
                // state.currentAddress as its query.
                val data = SearchAnyData.create(
                    SearchFilterElementType.ADDRESS,
                    query = state.currentAddress
                )
                navigationCommands.accept(AddressSelectNavigation.SearchAny(action.listener, data))
                // never() keeps the inner stream open without emitting. switchMap disposes it on
                // the next click.
                Observable.never<AddressSelectAction>()
            }
    }
}
