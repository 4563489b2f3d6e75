/*
 * Turns a save click into an address-edit request built from the latest state's currentAddress,
 * and maps each emission of that request stream to an AddressEditProgress action fed back to the
 * store. Error messages and the Dashboard command go out through the event and navigation
 * consumers before the matching progress action is returned.
 */
package ru.draroza.screens.scenes.addressSelect.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState

class AddressSelectMiddleware(
    private val repository: ProfileRepository,
    private val errorMapper: ErrorMapper
): BaseMiddleware<AddressSelectState, AddressSelectAction, AddressSelectEvent, AddressSelectNavigation>() {

    override fun bind(
        states: Observable<AddressSelectState>,
        actions: Observable<AddressSelectAction>,
        events: Consumer<AddressSelectEvent>,
        navigationCommands: Consumer<AddressSelectNavigation>
    ): Observable<AddressSelectAction> {
        // Only save clicks are handled. withLatestFrom pairs each click with the most recent
        // state, so a click that arrives before any state has been emitted is dropped.
        return actions
            .ofType(AddressSelectAction.OnSaveButtonClick::class.java)
            .withLatestFrom(states)
            .switchMap {
                val state = it.second
                repository.editAddress(AddressEditRequest(state.currentAddress)).switchMap { data ->
                    when(data) {
                        is ReactiveData.Actual -> {
                            // On success the Dashboard command is sent first, and only then is
                            // Succeed emitted.
                            if (data.data.isSuccessful) {
                                navigationCommands.accept(AddressSelectNavigation.Dashboard)
                                return@switchMap Observable.just(AddressSelectAction.AddressEditProgress.Succeed)
                            } else {
                                // A non-successful response becomes a message built from its
                                // status code and error body. It ends in the same Failed action as
                                // an unavailable result.
                                val error = errorMapper.transform(data.data.code(), data.data.errorBody())
                                events.accept(AddressSelectEvent.ShowError(error))
                                return@switchMap Observable.just(AddressSelectAction.AddressEditProgress.Failed)
                            }
                        }
                        is ReactiveData.Loading -> {
                            return@switchMap Observable.just(AddressSelectAction.AddressEditProgress.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            // The message may be null, which ShowError accepts.
                            events.accept(AddressSelectEvent.ShowError(data.error.message))
                            return@switchMap Observable.just(AddressSelectAction.AddressEditProgress.Failed)
                        }
                    }
                }
            }
    }
}
