/*
 * Builds the events repository for Koin. It resolves ten event sources (likes, dislikes, joining,
 * leaving, details, polls, quizzes and repost reports) together with the schedulers provider, and
 * passes them into EventsRepositoryImpl, yielding a new instance per call.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.events.EventsRepositoryImpl
import ru.draroza.data.sources.events.eventDetails.EventDetailsSource
import ru.draroza.data.sources.events.eventDislike.EventDislikeSource
import ru.draroza.data.sources.events.eventLike.EventLikeSource
import ru.draroza.data.sources.events.events.EventsSource
import ru.draroza.data.sources.events.joinEvent.JoinEventSource
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSource
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSource
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSource
import ru.draroza.data.sources.events.quizResults.QuizResultsSource
import ru.draroza.data.sources.events.repostReport.RepostReportSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Usable directly as the definition argument of a Koin factory, as RepositoriesModule uses it.
 */
class EventsRepositoryFactory : (Scope, ParametersHolder) -> EventsRepositoryImpl {
    /**
     * Each get resolves by type at call time. A source missing from the scope therefore fails
     * here, when the repository is first requested, rather than when the module is declared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EventsRepositoryImpl =
        EventsRepositoryImpl(
            scope.get<EventsSource>(),
            scope.get<EventLikeSource>(),
            scope.get<JoinEventSource>(),
            scope.get<LeaveEventSource>(),
            scope.get<PollAnswersSource>(),
            scope.get<QuizResultsSource>(),
            scope.get<EventDislikeSource>(),
            scope.get<EventDetailsSource>(),
            scope.get<RepostReportSource>(),
            scope.get<QuizDocumentResultsSource>(),
            scope.get<SchedulersProvider>(),
        )
}
