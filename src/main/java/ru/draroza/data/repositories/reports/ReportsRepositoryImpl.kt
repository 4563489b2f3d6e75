/*
 * Implements ReportsRepository as a thin layer over eleven single-purpose sources, one for each
 * interface method. Every method forwards its argument unchanged to the matching source's observe
 * call and then applies the same two operators. subscribeOn moves the subscription to the
 * provider's ioScheduler, and observeOn delivers each emission, error and completion on its
 * uiScheduler. Apart from the injected dependencies, no state is kept between calls, so any
 * ordering between operations is left to the callers.
 */
package ru.draroza.data.repositories.reports

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.media.IdData
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.models.media.VideoWrapper
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.models.report.AttachReportLinkRequest
import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.models.report.CreateReportRequest
import ru.draroza.data.models.report.DeleteImagesRequest
import ru.draroza.data.models.report.DeleteVideosRequest
import ru.draroza.data.models.report.ReportWrapper
import ru.draroza.data.models.report.UpdateReportRequest
import ru.draroza.data.models.report.UpdateReportResponse
import ru.draroza.data.models.social.DeleteSocialPostsRequest
import ru.draroza.data.models.social.VerifiedSocialPost
import ru.draroza.data.network.core.ReactiveData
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
 * Each injected source backs exactly one override below, and the SchedulersProvider is the only
 * dependency that all of them share.
 */
class ReportsRepositoryImpl(
    private val deleteReportSocialPostsSource: DeleteReportSocialPostsSource,
    private val deleteReportImagesSource: DeleteReportImagesSource,
    private val deleteReportVideosSource: DeleteReportVideosSource,
    private val attachImageSource: AttachReportImageSource,
    private val attachVideoSource: AttachReportVideoSource,
    private val fetchAddressSource: FetchAddressSource,
    private val createReportSource: CreateReportSource,
    private val updateReportSource: UpdateReportSource,
    private val fetchReportSource: FetchReportSource,
    private val attachLinkSource: AttachLinkSource,
    private val checkLinkSource: CheckLinkSource,
    private val schedulersProvider: SchedulersProvider
) : ReportsRepository {

    /**
     * Emits the source's ReactiveData of IdData. This layer does not read or validate the returned
     * id.
     */
    override fun create(request: CreateReportRequest): Observable<ReactiveData<IdData>> {
        return createReportSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun update(request: UpdateReportRequest): Observable<ReactiveData<UpdateReportResponse>> {
        return updateReportSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * The Int id goes to the source as it is, with no range check here, so zero or negative ids
     * reach the source unchanged.
     */
    override fun fetch(id: Int): Observable<ReactiveData<ReportWrapper>> {
        return fetchReportSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * attachImage and attachVideo take the same AttachMediaToReportRequest type. They differ only
     * in which source receives it and in the emitted type, ImageId versus VideoWrapper.
     */
    override fun attachImage(request: AttachMediaToReportRequest): Observable<ReactiveData<ImageId>> {
        return attachImageSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun attachVideo(request: AttachMediaToReportRequest): Observable<ReactiveData<VideoWrapper>> {
        return attachVideoSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * The coordinates String is neither parsed nor formatted here, so the expected format is
     * whatever FetchAddressSource accepts.
     */
    override fun fetchAddress(coordinates: String): Observable<ReactiveData<AddressList>> {
        return fetchAddressSource
            .observe(coordinates)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * checkLink emits a VerifiedSocialPost, while attachLink below emits only a bodiless Response,
     * so a caller that needs the post details must use checkLink.
     */
    override fun checkLink(request: CheckSocialLinkRequest): Observable<ReactiveData<VerifiedSocialPost>> {
        return checkLinkSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun attachLink(request: AttachReportLinkRequest): Observable<ReactiveData<Response<Void>>> {
        return attachLinkSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * The three delete methods emit Response<Void>. Retrofit reads no body for a Void type, so the
     * status code and headers carry the whole outcome.
     */
    override fun deleteImages(request: DeleteImagesRequest): Observable<ReactiveData<Response<Void>>> {
        return deleteReportImagesSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun deleteVideos(request: DeleteVideosRequest): Observable<ReactiveData<Response<Void>>> {
        return deleteReportVideosSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun deleteSocialPosts(request: DeleteSocialPostsRequest): Observable<ReactiveData<Response<Void>>> {
        return deleteReportSocialPostsSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
