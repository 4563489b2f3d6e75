/*
 * Answers a click on the activity norm button with the list of activity limits, taken from the
 * state when it is present or otherwise fetched from the repository. Fetch progress is mapped to
 * FetchActivityLimitProcess actions, and a failure also sends an error event to the view. A
 * Success action from here is what MyActivityDialogMiddleware listens for before it opens the
 * selection dialog.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityLimitMiddleware(private val repository: ActivityRepository) :
    BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        // Because of switchMap, a new click drops any fetch still running for the previous one.
        return actions
            .ofType(MyActivityAction.OnActivityNormButtonClick::class.java)
            .withLatestFrom(states)
            .map { (_, state) -> state.activityLimits }
            .switchMap { activityLimits ->
                if (activityLimits.isNotEmpty()) {
                    return@switchMap Observable.just(MyActivityAction.ActivityLimit(activityLimits))
                } else {
                    // No cached limits yet, load them from the repository
                    return@switchMap repository.fetchActivityLimit()
                        .switchMap { source ->
                            when (source) {
                                is ReactiveData.Loading ->
                                    Observable.just(MyActivityAction.FetchActivityLimitProcess.Loading)
                                is ReactiveData.Unavailable -> {
                                    // The error is reported as a side effect before the Failed
                                    // action is emitted, and the message may be null and is passed
                                    // on as it is.
                                    events.accept(
                                        MyActivityEvent.ShowError(
                                            source.error.message
                                        )
                                    )

                                    Observable.just(MyActivityAction.FetchActivityLimitProcess.Failed)
                                }

                                is ReactiveData.Actual ->
                                    Observable.just(
                                        MyActivityAction.FetchActivityLimitProcess.Success(
                                            source.data.limit ?: 0
                                        )
                                    )
                            }
                        }
                }
            }
    }
}
