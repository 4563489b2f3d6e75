/*
 * Attaches a social network post link to the report for each AttachSocialPost action. The link,
 * the short name of its social type and the event id from the latest state form a
 * CheckSocialLinkRequest. That request is wrapped with the report id and sent to the repository.
 * The repository's loading, failure and success results become AttachLinkProgress actions, and a
 * failure also pushes a ShowError event to the screen.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.report.AttachReportLinkRequest
import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachLinkProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachSocialPost
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent.ShowError
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportAttachSocialPostMiddleware (
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * switchMap cancels an attach request still in flight when another AttachSocialPost arrives,
     * so only the most recent link's outcome is emitted. Actions that arrive before the first
     * state are dropped by withLatestFrom.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>): Observable<CreateReportAction> =
        actions
            .ofType(AttachSocialPost::class.java)
            .withLatestFrom(states)
            .switchMap { (action, state) ->
                val reportId = state.reportId
                // The event id and report id both come from the same state snapshot, taken when
                // the action arrived.
                val request = CheckSocialLinkRequest(action.link.link, action.link.socialType.shorName(), state.eventId)
                val post = AttachReportLinkRequest(request, reportId)
                // Success carries the submitted action.link back rather than data from the
                // response, so the store receives exactly the link that was sent.
                repository
                    .attachLink(post)
                    .switchMap { response ->
                        when(response) {
                            is ReactiveData.Loading -> Observable.just<AttachLinkProgress>(AttachLinkProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The shown message is the repository error's message, and it is
                                // sent to the screen before Failed is emitted.
                                events.accept(ShowError(response.error.message))
                                Observable.just(AttachLinkProgress.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just(AttachLinkProgress.Succeed(action.link))
                        }
                    }
            }
}
