/*
 * Deletes every social post listed in deleteData after a report update succeeds: it pairs the
 * action with the latest state, sends all post ids in one DeleteSocialPostsRequest and maps each
 * ReactiveData value into a DeleteSocialPostsProgress action, passing failures to the events
 * consumer as ShowError. Its Succeed action is a trigger for
 * EditReportDeleteAttachmentsMiddleware.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.social.DeleteSocialPostsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class EditReportDeleteSocialPostsMiddleware(private val repository: ReportsRepository) :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * Listens to the same UpdateProgress.Succeed as the image middleware; switchMap cancels a
     * still-running request when another such action arrives.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> =
            actions.ofType<CreateReportAction.UpdateProgress.Succeed>()
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    // собрать идентификаторы публикаций, подлежащих удалению
                    val ids = state.deleteData.socialPosts.map { it.id }
                    // Posts are not filtered by type; an empty list means no request and no
                    // progress action at all.
                    if (ids.isEmpty()) {
                        Observable.never<CreateReportAction>()
                    } else {
                        repository.deleteSocialPosts(DeleteSocialPostsRequest(ids))
                            .switchMap {
                                // Each repository emission becomes one action, e.g. Loading then
                                // Unavailable yields Loading followed by Failed.
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(CreateReportAction.DeleteSocialPostsProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        // The error text goes to the events consumer before Failed
                                        // is emitted, since the Failed action carries no message.
                                        events.accept(CreateReportEvent.ShowError(it.error.message))
                                        Observable.just(CreateReportAction.DeleteSocialPostsProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> Observable.just(CreateReportAction.DeleteSocialPostsProgress.Succeed)
                                }
                            }
                    }
                }
}
