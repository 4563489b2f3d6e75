/*
 * Registers the device for push messages. On Init it asks Firebase Messaging for the registration
 * token and turns a successful result into an OnTokenReceive action. Each OnTokenReceive action is
 * sent to the open repository together with the stored device id. The request's progress comes
 * back as DeviceSendingProgress actions, with an error event on failure.
 */
package ru.draroza.screens.scenes.dashboard.store.middleware

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

class DashboardDeviceSendMiddleware(
    private val messaging: FirebaseMessaging,
    private val repository: OpenRepository,
    private val preferences: PreferencesProvider
) : BaseMiddleware<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>() {
    override fun bind(
        states: Observable<DashboardState>,
        actions: Observable<DashboardAction>,
        events: Consumer<DashboardEvent>,
        navigationCommands: Consumer<DashboardNavigation>
    ): Observable<DashboardAction> {
        return Observable.merge(
            actions.ofType<DashboardAction.Init>().switchMap {
                // Wraps the callback-based token request in an Observable; a failed task emits
                // nothing, so no device send follows from it.
                Observable.create<DashboardAction> { emitter ->
                    messaging.token.addOnCompleteListener { task ->
                        if (!task.isSuccessful) return@addOnCompleteListener

                        val token = task.result!!
                        emitter.onNext(DashboardAction.OnTokenReceive(token))
                    }
                }
            },
            actions.ofType<DashboardAction.OnTokenReceive>().switchMap { action ->
                val request = DeviceSendRequest(action.token, preferences.getDeviceId())
                // Because the outer stream uses switchMap, a newer token disposes a send that is
                // still running for an older one.
                val httpAction = repository.sendDevice(request)

                httpAction.switchMap {
                    // Each ReactiveData state maps to one progress action: Loading to Loading,
                    // Unavailable to Failed, Actual to Succeed. The casts widen each object to the
                    // shared progress type so the when branches agree.
                    when (it) {
                        is ReactiveData.Loading -> Observable.just(DashboardAction.DeviceSendingProgress.Loading as DashboardAction.DeviceSendingProgress)
                        is ReactiveData.Unavailable -> {
                            // The error message goes to the view as an event before the Failed
                            // action is emitted.
                            events.accept(DashboardEvent.ShowError(it.error.message))
                            Observable.just(DashboardAction.DeviceSendingProgress.Failed as DashboardAction.DeviceSendingProgress)
                        }
                        is ReactiveData.Actual -> Observable.just(DashboardAction.DeviceSendingProgress.Succeed as DashboardAction.DeviceSendingProgress)
                    }
                }
            })
    }
}
