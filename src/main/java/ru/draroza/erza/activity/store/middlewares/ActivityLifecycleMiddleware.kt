/*
 * Turns each activity resume into one navigation command chosen by the resumed activity's state
 * and emits no actions of its own. The action stream is filtered down to OnActivityResume, the
 * command is sent as a side effect in doOnNext, and each item is then switched into
 * Observable.never, so the returned observable never produces an action.
 */
package ru.draroza.erza.activity.store.middlewares

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.erza.activity.store.models.ActivityState
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.middleware.BaseMiddleware

class ActivityLifecycleMiddleware() :
    BaseMiddleware<MainState, MainAction, MainEvent, MainNavigation>() {

    override fun bind(
        states: Observable<MainState>,
        actions: Observable<MainAction>,
        events: Consumer<MainEvent>,
        navigationCommands: Consumer<MainNavigation>
    ): Observable<MainAction> {
        // Because every inner stream is never, switchMap only cancels the previous empty
        // subscription on the next resume; the reducer receives nothing from this middleware.
        return actions.ofType(MainAction.OnActivityResume::class.java)
            .doOnNext({
                // A new activity goes to the splash screen; restored, running and paused ones go
                // to the top screen; any other state sends no command.
                when (it.activityState) {
                    ActivityState.NEW -> {
                        navigationCommands.accept(MainNavigation.NavToSplash)
                    }
                    ActivityState.RESTORED -> {
                        navigationCommands.accept(MainNavigation.NavToTopScreen)
                    }
                    ActivityState.RUNNING_INSTANCE -> {
                        navigationCommands.accept(MainNavigation.NavToTopScreen)
                    }
                    ActivityState.PAUSE -> {
                        navigationCommands.accept(MainNavigation.NavToTopScreen)
                    }
                    else -> Unit
                }
                Unit
            })
            .switchMap({ Observable.never<MainAction>() })
    }
}
