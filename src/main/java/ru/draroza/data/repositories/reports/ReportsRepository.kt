/*
 * Declares every report operation the data layer offers. These are creating, updating and fetching
 * a report, attaching and removing images, videos and social links, checking a link, and resolving
 * an address from coordinates. Each call returns an Observable of ReactiveData around either a
 * typed model or a bodiless Retrofit Response.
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

interface ReportsRepository {
    fun create(request: CreateReportRequest): Observable<ReactiveData<IdData>>
    fun update(request: UpdateReportRequest): Observable<ReactiveData<UpdateReportResponse>>
    fun fetch(id: Int): Observable<ReactiveData<ReportWrapper>>

    fun attachImage(request: AttachMediaToReportRequest): Observable<ReactiveData<ImageId>>
    fun attachVideo(request: AttachMediaToReportRequest): Observable<ReactiveData<VideoWrapper>>
    /**
     * The coordinates are a single String, and the type does not enforce any format on them.
     */
    fun fetchAddress(coordinates: String): Observable<ReactiveData<AddressList>>
    fun checkLink(request: CheckSocialLinkRequest): Observable<ReactiveData<VerifiedSocialPost>>

    /**
     * Void-bodied results report success or failure only through the Response status code and
     * headers.
     */
    fun attachLink(request: AttachReportLinkRequest): Observable<ReactiveData<Response<Void>>>

    fun deleteImages(request: DeleteImagesRequest): Observable<ReactiveData<Response<Void>>>
    fun deleteVideos(request: DeleteVideosRequest): Observable<ReactiveData<Response<Void>>>
    fun deleteSocialPosts(request: DeleteSocialPostsRequest): Observable<ReactiveData<Response<Void>>>
}
