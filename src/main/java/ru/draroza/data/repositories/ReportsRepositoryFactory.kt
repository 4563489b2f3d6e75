/*
 * Assembles the reports repository for Koin. Each invocation pulls from the given scope the
 * sources for creating, updating and fetching reports, for attaching and deleting images, videos
 * and social posts, for checking links and for fetching addresses, along with a schedulers
 * provider, and passes them to ReportsRepositoryImpl.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.reports.ReportsRepositoryImpl
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSource
import ru.draroza.data.sources.reports.attachMedia.attachPost.AttachLinkSource
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSource
import ru.draroza.data.sources.reports.checkLink.CheckLinkSource
import ru.draroza.data.sources.reports.create.CreateReportSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSource
import ru.draroza.data.sources.reports.fetchReport.FetchReportSource
import ru.draroza.data.sources.reports.getAddress.FetchAddressSource
import ru.draroza.data.sources.reports.update.UpdateReportSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Implementing the two-argument function type lets an instance be registered directly as a Koin
 * definition.
 */
class ReportsRepositoryFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Every source is looked up when invoke runs, so a missing definition in the scope makes
     * repository creation fail rather than a later call. The argument order mirrors the
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReportsRepositoryImpl(
        scope.get<DeleteReportSocialPostsSource>(),
        scope.get<DeleteReportImagesSource>(),
        scope.get<DeleteReportVideosSource>(),
        scope.get<AttachReportImageSource>(),
        scope.get<AttachReportVideoSource>(),
        scope.get<FetchAddressSource>(),
        scope.get<CreateReportSource>(),
        scope.get<UpdateReportSource>(),
        scope.get<FetchReportSource>(),
        scope.get<AttachLinkSource>(),
        scope.get<CheckLinkSource>(),
        scope.get<SchedulersProvider>()
    )
}
