/*
 * Attaches social posts to a report one at a time after a link attach, a report creation or a
 * report update succeeds. Each trigger is matched with the latest state and recomputes which posts
 * still need attaching. It then emits either AttachSocialPost for the first of them or
 * FinishSocialPostAttach when none are left. Because switchMap is used, a new trigger replaces any
 * previous inner stream.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportManageSocialPostsAttachMiddleware() :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        // Only the state is used, so any of the three success actions leads to the same check.
        return Observable.merge(
            actions.ofType<CreateReportAction.AttachLinkProgress.Succeed>(),
            actions.ofType<CreateReportAction.CreationProgress.Succeed>(),
            actions.ofType<CreateReportAction.UpdateProgress.Succeed>()
        )
            .withLatestFrom(states).switchMap { (_, state) ->
                val attachedSocialPosts = when (state.screenMode) {
                    ReportScreenMode.CREATE -> state.socialPostList
                    // In EDIT mode, posts already saved are skipped by equality. For example,
                    // socialPostList [a, b, c] with oldData.socialPosts [a] gives [b, c], so
                    // AttachSocialPost(b) is emitted.
                    ReportScreenMode.EDIT -> state.socialPostList.filter {
                        !state.oldData.socialPosts.contains(it)
                    }
                }
                // An empty list, in either mode, ends the attach step right away.
                if (attachedSocialPosts.isEmpty()) {
                    return@switchMap Observable.just(CreateReportAction.FinishSocialPostAttach)
                }
                val mediaForAttach = attachedSocialPosts.firstOrNull()
                    ?: return@switchMap Observable.never<CreateReportAction>()
                return@switchMap Observable.just(CreateReportAction.AttachSocialPost(mediaForAttach))
            }
    }
}
