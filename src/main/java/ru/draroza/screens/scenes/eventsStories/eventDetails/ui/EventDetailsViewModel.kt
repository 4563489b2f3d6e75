/*
 * Turns navigation commands for the event details screen into Cicerone router calls. The view
 * model is built over an EventDetailsStore, which it passes to BaseViewModel, and a Router that it
 * keeps. On creation it dispatches the Init action. It handles each navigation command by opening
 * one target screen, or by leaving the current one. Every branch except Back pushes a new screen
 * onto the router's stack, so returning from it comes back to this details screen.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.RepostNewsDialogScreen
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.EventDetailsStore
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.eventsStories.similarEvents.SimilarEventsScreen
import ru.draroza.screens.scenes.mediaViewer.MediaViewerScreen
import ru.draroza.screens.scenes.pollStories.poll.PollScreen
import ru.draroza.screens.scenes.pollStories.pollResults.PollResultsScreen
import ru.draroza.screens.scenes.ratingStories.usersRating.UsersRatingScreen
import ru.draroza.screens.scenes.reportStories.createReport.CreateReportScreen
import ru.draroza.screens.scenes.testContentStories.testContent.TestContentScreen
import ru.draroza.screens.scenes.testContentStories.testContentCreate.TestContentCreateScreen

class EventDetailsViewModel(
    store: EventDetailsStore,
    private val router: Router
) : BaseViewModel<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>(store) {

    /**
     * Init is dispatched once, in the constructor, so it runs as soon as the view model is built
     * and before any user action.
     */
    init {
        dispatch(EventDetailsAction.Init)
    }

    /**
     * The when covers each EventDetailsNavigation subtype shown here; a new subtype needs its own
     * branch. Each branch copies the command's fields straight into the target screen's
     * constructor.
     */
    override fun handle(navigationCommand: EventDetailsNavigation) {
        when (val it = navigationCommand) {
            is EventDetailsNavigation.Back -> {
                // exit pops this screen off the Cicerone stack, returning to whatever opened the
                // details screen.
                router.exit()
            }
            is EventDetailsNavigation.NavToSimilarEvents -> {
                // The region, city and event ids travel together, so the similar-events screen
                // gets the same context this event has.
                router.navigateTo(
                    SimilarEventsScreen(
                        regionId = it.regionId,
                        cityId = it.cityId,
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToImageViewer -> {
                // The image urls from the command become the viewer's media list unchanged.
                router.navigateTo(
                    MediaViewerScreen(
                        mediaList = it.imageUrls
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToPoll -> {
                router.navigateTo(
                    PollScreen(
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToPollResults -> {
                router.navigateTo(
                    PollResultsScreen(
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToCreateReport -> {
                // Creating a report passes only the event id. The edit branch below adds a
                // reportId to the same screen.
                router.navigateTo(
                    CreateReportScreen(
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToReportEdit -> {
                // The same CreateReportScreen serves editing; the added reportId is the only
                // difference from the create branch above.
                router.navigateTo(
                    CreateReportScreen(
                        eventId = it.eventId,
                        reportId = it.reportId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToEventDetails -> {
                // This pushes another EventDetailsScreen on top of the current one, so details
                // screens can stack. Each pushed screen gets its own view model and dispatches its
                // own Init.
                router.navigateTo(
                    EventDetailsScreen(
                        id = it.id
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToUsersRating -> {
                router.navigateTo(
                    UsersRatingScreen(
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToTestContent -> {
                // The question number and question are forwarded as given, with no check here.
                router.navigateTo(
                    TestContentScreen(
                        eventId = it.eventId,
                        questionNumber = it.questionNumber,
                        question = it.question
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToTestContentCreate -> {
                router.navigateTo(
                    TestContentCreateScreen(
                        eventId = it.eventId
                    ).fragment
                )
            }
            is EventDetailsNavigation.NavToRepostNewsDialog -> {
                // The dialog gets EventDetailsFragment's class as its parent together with the
                // reward from the command.
                router.navigateTo(
                    RepostNewsDialogScreen(
                        parent = EventDetailsFragment::class.java,
                        reward = it.reward
                    ).fragment
                )
            }
        }
    }
}
