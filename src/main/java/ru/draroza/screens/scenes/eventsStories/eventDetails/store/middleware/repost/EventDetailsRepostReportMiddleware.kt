/*
 * Reports a completed VK wall post to the server once posting succeeds. It builds the post link
 * from the user's vkId and the post id, sends a repost report for the current event, and maps each
 * result stage to a RepostReportProgress action. Success and error messages go out as one-off
 * events alongside those actions. Because of switchMap, a new posting success cancels any report
 * still in flight for the previous one.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.social.RepostReportData
import ru.draroza.data.models.social.RepostReportRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsRepostReportMiddleware(
    private val repository: EventsRepository,
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>,
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.VkWallPostingProgress.Succeed>()
        .withLatestFrom(states)
        .switchMap { (action, state) ->
            val postLink = VK_WALL_POST_URL
                .replace(USER_ID, state.currentUser?.profile?.vkId?.toString().orEmpty())
                .replace(POST_ID, action.postId.toString())
            // The comment comes from the repost data kept in state, and the request also carries
            // the event id from state.
            val repostData = RepostReportData(
                channelType = "VK",
                comment = state.repostData?.comment.orEmpty(),
                repostUrl = postLink,
                repostId = action.postId,
            )
            repository.sendRepostReport(
                RepostReportRequest(data = repostData, eventId = state.id)
            ).switchMap { repostDataResult ->
                when (repostDataResult) {
                    is ReactiveData.Actual -> {
                        // reportSuccessful is checked first, so when both flags are true only the
                        // reward message is shown, with the event's rate or 0. When neither flag
                        // is true, no message is sent, but Succeed is still emitted with the
                        // response data.
                        if (repostDataResult.data.reportSuccessful == true) {
                            events.accept(
                                EventDetailsEvent.ShowReportRewardMessage(
                                    reward = state.event?.rateReport ?: 0,
                                )
                            )
                        } else if (repostDataResult.data.repostSuccessful == true) {
                            events.accept(EventDetailsEvent.ShowReportSuccessMessage)
                        }

                        Observable.just(EventDetailsAction.RepostReportProgress.Succeed(repostDataResult.data))
                    }
                    is ReactiveData.Loading -> Observable.just(EventDetailsAction.RepostReportProgress.Loading)
                    is ReactiveData.Unavailable -> {
                        // The failure goes out both as an error event for display and as a Failed
                        // action for the state.
                        events.accept(EventDetailsEvent.ShowError(error = repostDataResult.error.message))

                        Observable.just(EventDetailsAction.RepostReportProgress.Failed)
                    }
                }
            }
        }

    companion object {
        /**
         * The template has two placeholders, and USER_ID is replaced before POST_ID. For example,
         * vkId 12 and postId 34 turn the trailing USER_ID_POST_ID into 12_34.
         */
        private const val VK_WALL_POST_URL = "https://vk.com/wallUSER_ID_POST_ID"
        private const val USER_ID = "USER_ID"
        private const val POST_ID = "POST_ID"
    }
}
