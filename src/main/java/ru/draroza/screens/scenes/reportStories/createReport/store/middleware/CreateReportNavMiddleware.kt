/*
 * Turns back-related actions into navigation commands and never emits actions of its own. A back
 * click always navigates back. The finish actions for attachment deletion, media upload and social
 * post attach navigate back only when the latest state is not loading.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportNavMiddleware : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        // Navigation is a side effect inside switchMap. never() keeps this stream empty, so no
        // action re-enters the store.
        val backNavigation = actions
            .ofType(CreateReportAction.OnBackClick::class.java)
            .switchMap {
                navigationCommands.accept(CreateReportNavigation.Back)
                Observable.never<CreateReportAction>()
            }

        // Each finish action is paired with the latest state at its arrival. If isLoading is still
        // true there, that action is ignored, and navigation waits for a later finish action seen
        // with isLoading false.
        val backNavigationOnFinish = Observable.merge(
            actions.ofType(CreateReportAction.FinishAttachmentsDeletion::class.java),
            actions.ofType(CreateReportAction.FinishMediaUploading::class.java),
            actions.ofType(CreateReportAction.FinishSocialPostAttach::class.java)
        )
            .withLatestFrom(states)
            .switchMap {
                if (!it.second.isLoading) {
                    navigationCommands.accept(CreateReportNavigation.Back)
                }
                Observable.never<CreateReportAction>()
            }

        // Both branches are merged so they stay subscribed together; the result never emits.
        return Observable.merge(
            backNavigation,
            backNavigationOnFinish
        )
    }

}
