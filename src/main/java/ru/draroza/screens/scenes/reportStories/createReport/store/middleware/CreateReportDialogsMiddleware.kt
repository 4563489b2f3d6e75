/*
 * Turns two click actions into side effects. One is a branch dialog event built from the current
 * state's branches. The other is a navigation command to the social-link attach dialog for the
 * current event. It never emits actions of its own.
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

class CreateReportDialogsMiddleware :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * Each click is paired with the latest state by withLatestFrom, so a click that comes before
     * any state has been emitted is dropped. The inner stream is Observable.never, which keeps it
     * open without emitting. switchMap replaces it on the next click.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> = Observable.merge(
        actions.ofType(CreateReportAction.OnBranchesClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val branches = state.branches.map { it.branch?.title ?: "" }
                // There is one title per branch, and a missing branch or title becomes an empty
                // string, so positions match state.branches. For example, three branches with the
                // second lacking one give ["A", "", "C"].
                events.accept(CreateReportEvent.ShowBranchesDialog(branches))
                Observable.never<CreateReportAction>()
            },
        actions.ofType(CreateReportAction.OnAttachSocialPostClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                navigationCommands.accept(CreateReportNavigation.NavToAttachSocialLinkDialog(state.eventId))
                Observable.never<CreateReportAction>()
            }
    )
}
