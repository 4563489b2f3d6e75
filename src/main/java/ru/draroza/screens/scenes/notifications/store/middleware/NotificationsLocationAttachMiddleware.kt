/*
 * Attaches the device position to a mailing when the user asks, reporting progress as
 * LocationAttachProgress actions and outcomes as events. A click starts SimpleLocation updates,
 * waits for a position if none is held, then sends the coordinates through PushRepository. A pause
 * stops the updates. Both paths share one lazily created SimpleLocation, and the pause path emits
 * no actions.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import android.content.Context
import im.delight.android.location.SimpleLocation
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.push.LocationAttachRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.push.PushRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.toCoordinatesFormat
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

class NotificationsLocationAttachMiddleware(
        private val repository: PushRepository,
        internal val errorMapper: ErrorMapper,
        private val context: Context
) : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {
    /**
     * Built from context only on first use, which is the first click or pause that reaches it.
     */
    private val location: SimpleLocation by lazy { SimpleLocation(context) }

    override fun bind(states: Observable<NotificationsState>,
                      actions: Observable<NotificationsAction>,
                      events: Consumer<NotificationsEvent>,
                      navigationCommands: Consumer<NotificationsNavigation>): Observable<NotificationsAction> {
        // With switchMap, a new click drops an unfinished attach from an earlier click, including
        // its wait for a position.
        val initialization = actions.ofType(NotificationsAction.OnAttachLocationClick::class.java)
                .map { it.mailingId }
                .switchMap { mailingId ->
                    location.beginUpdates()
                    // A position SimpleLocation already holds (a fix or the last known one) is sent
                    // at once; with none yet (0, 0), the first position reported after beginUpdates
                    // is awaited.
                    val positioned = if (location.latitude == 0.0 && location.longitude == 0.0) awaitPosition() else Observable.just(Unit)
                    // Latitude and longitude are read only after positioned emits, so a position
                    // awaited by awaitPosition is the one sent. The mailingId goes out as its
                    // string form.
                    positioned.switchMap { repository.attachLocation(LocationAttachRequest(mailingId.toString(), location.latitude.toCoordinatesFormat(), location.longitude.toCoordinatesFormat())) }
                            .switchMap {
                                // Each repository state becomes exactly one progress action. The
                                // failure branches also push a ShowError event before returning
                                // Failed.
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(NotificationsAction.LocationAttachProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        events.accept(NotificationsEvent.ShowError(it.error.message))
                                        Observable.just(NotificationsAction.LocationAttachProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> {
                                        // Actual still carries responses with an error status, so
                                        // success has to be checked here as well.
                                        if (it.data.isSuccessful) {
                                            events.accept(NotificationsEvent.ShowSuccessAttachNotificationsMessage)
                                            Observable.just(NotificationsAction.LocationAttachProgress.Succeed)
                                        } else {
                                            // The error text is built by ErrorMapper from the
                                            // status code and the error body.
                                            events.accept(NotificationsEvent.ShowError(errorMapper.transform(it.data.code(), it.data.errorBody())))
                                            Observable.just(NotificationsAction.LocationAttachProgress.Failed)
                                        }
                                    }
                                }
                            }
                }

        // Stop location updates when the screen is paused
        val destroy = actions.ofType(NotificationsAction.OnPause::class.java)
                .switchMap {
                    // endUpdates is called whether or not location is enabled.
                    location.endUpdates()
                    // Emits nothing and never completes, so the merged stream stays open and gains
                    // no actions from pauses.
                    Observable.never<NotificationsAction>()
                }

        // Merging lets one subscription handle both attach clicks and pauses.
        return Observable.merge(initialization, destroy)
    }

    /**
     * Emits Unit once, on the first position change after subscription, then completes.
     */
    private fun awaitPosition(): Observable<Unit> = Observable.create<Unit> { emitter ->
        location.setListener(object : SimpleLocation.Listener {
            override fun onPositionChanged() {
                emitter.onNext(Unit)
                emitter.onComplete()
            }
        })
        // When this stream is disposed, for example when switchMap moves to a newer click, the
        // listener is cleared. This stops a stale emitter from being signalled.
        emitter.setCancellable { location.setListener(null) }
    }
}
