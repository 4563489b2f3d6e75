/*
 * Ends the attachment-deletion flow: whenever a report update, the media deletion or the
 * social-post deletion reports success, it pairs that action with the latest state and emits
 * FinishAttachmentsDeletion once deleteData is empty. The deletions themselves run in the sibling
 * middlewares of this package, whose success actions are two of the three triggers.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * Завершает процесс удаления вложений, когда в состоянии не осталось данных для удаления
 */
class EditReportDeleteAttachmentsMiddleware :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * The trigger's payload is ignored; only the state from withLatestFrom decides, so triggers
     * arriving before states first emits are dropped.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> =
            Observable.merge(
                actions.ofType<CreateReportAction.UpdateProgress.Succeed>(),
                actions.ofType<CreateReportAction.DeleteMediaProgress.Succeed>(),
                actions.ofType<CreateReportAction.DeleteSocialPostsProgress.Succeed>()
            )
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    if (state.deleteData.isEmpty()) {
                        // Each trigger that finds deleteData empty emits this once, so several
                        // such triggers emit it several times.
                        Observable.just(CreateReportAction.FinishAttachmentsDeletion)
                    } else {
                        // Stays silent without completing; switchMap drops it at the next trigger,
                        // so a later success can still finish the flow.
                        Observable.never<CreateReportAction>()
                    }
                }
}
