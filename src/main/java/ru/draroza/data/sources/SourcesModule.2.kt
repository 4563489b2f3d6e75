package ru.draroza.data.sources

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.sources.events.eventDetails.EventDetailsSource
import ru.draroza.data.sources.events.eventDetails.EventDetailsSourceImpl
import ru.draroza.data.sources.events.eventDislike.EventDislikeSource
import ru.draroza.data.sources.events.eventDislike.EventDislikeSourceImpl
import ru.draroza.data.sources.events.eventLike.EventLikeSource
import ru.draroza.data.sources.events.eventLike.EventLikeSourceImpl
import ru.draroza.data.sources.events.events.EventsSource
import ru.draroza.data.sources.events.events.EventsSourceImpl
import ru.draroza.data.sources.events.joinEvent.JoinEventSource
import ru.draroza.data.sources.events.joinEvent.JoinEventSourceImpl
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSource
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSourceImpl
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSource
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSourceImpl
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSource
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSourceImpl
import ru.draroza.data.sources.events.quizResults.QuizResultsSource
import ru.draroza.data.sources.events.quizResults.QuizResultsSourceImpl
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSource
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSourceImpl
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSource
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSourceImpl
import ru.draroza.data.sources.reports.create.CreateReportSource
import ru.draroza.data.sources.reports.create.CreateReportSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSourceImpl

/**
 * Holds the Koin bindings for the event and report data sources; this module has to be loaded with
 * the modules that provide their constructor dependencies.
 */
object SourcesModule {

    /**
     * Each Impl takes two constructor arguments that get() resolves by their parameter types. If
     * either type is not registered in a loaded module, Koin fails when the source is first
     * requested, not at startup.
     */
    val module: Module = module {

        // factory gives every injection point a new instance, so these sources must not keep state
        // that callers expect to share. Only the interface type is bound, so callers have to ask
        // for the interface; asking for the Impl class finds no definition.
        factory<EventsSource> { EventsSourceImpl(get(), get()) }
        factory<EventLikeSource> { EventLikeSourceImpl(get(), get()) }
        factory<JoinEventSource> { JoinEventSourceImpl(get(), get()) }
        factory<LeaveEventSource> { LeaveEventSourceImpl(get(), get()) }
        factory<QuizResultsSource> { QuizResultsSourceImpl(get(), get()) }
        factory<PollAnswersSource> { PollAnswersSourceImpl(get(), get()) }
        factory<EventDislikeSource> { EventDislikeSourceImpl(get(), get()) }
        factory<EventDetailsSource> { EventDetailsSourceImpl(get(), get()) }
        factory<QuizDocumentResultsSource> { QuizDocumentResultsSourceImpl(get(), get()) }

        // Report sources follow the same rules as the event sources above.
        factory<DeleteReportSocialPostsSource> { DeleteReportSocialPostsSourceImpl(get(), get()) }
        factory<DeleteReportImagesSource> { DeleteReportImagesSourceImpl(get(), get()) }
        factory<DeleteReportVideosSource> { DeleteReportVideosSourceImpl(get(), get()) }
        factory<AttachReportImageSource> { AttachReportImageSourceImpl(get(), get()) }
        factory<AttachReportVideoSource> { AttachReportVideoSourceImpl(get(), get()) }
        factory<CreateReportSource> { CreateReportSourceImpl(get(), get()) }
    }
}
