/*
 * Implements the media repository by handing each call to its own injected source and starting the
 * work on the io scheduler. Each method calls the matching source's observe with its argument
 * unchanged. It then applies subscribeOn with the io scheduler, so the upload or deletion starts
 * there, and observeOn with the ui scheduler, so results and errors reach the subscriber on it.
 * Images and documents can be both attached and deleted, while video and audio have only attach
 * paths.
 */
package ru.draroza.data.repositories.media

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response
import ru.draroza.data.models.media.AudioId
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.media.attachAudio.AttachAudioSource
import ru.draroza.data.sources.media.attachDocument.AttachDocumentSource
import ru.draroza.data.sources.media.attachImage.AttachImageSource
import ru.draroza.data.sources.media.attachVideo.AttachVideoSource
import ru.draroza.data.sources.media.deleteDocument.DeleteDocumentSource
import ru.draroza.data.sources.media.deleteImage.DeleteImageSource
import ru.draroza.mvi.SchedulersProvider

class MediaRepositoryImpl(private val attachImageSource: AttachImageSource,
                          private val deleteImageSource: DeleteImageSource,
                          private val attachVideoSource: AttachVideoSource,
                          private val attachAudioSource: AttachAudioSource,
                          private val attachDocumentSource: AttachDocumentSource,
                          private val deleteDocumentSource: DeleteDocumentSource,
                          private val schedulersProvider: SchedulersProvider) : MediaRepository {
    /**
     * The multipart part is passed through as given, so any file name, media type or form field in
     * it is whatever the caller built.
     */
    override fun attachImage(body: MultipartBody.Part): Observable<ReactiveData<ImageId>> {
        return attachImageSource.observe(body)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * The id is passed on as is with no range check, so zero or a negative value reaches the
     * source unchanged.
     */
    override fun deleteImage(id: Int) : Observable<ReactiveData<Response<Void>>> {
        return deleteImageSource.observe(id)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun attachVideo(body: MultipartBody.Part): Observable<ReactiveData<VideoData>> {
        return attachVideoSource.observe(body)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun attachAudio(body: MultipartBody.Part): Observable<ReactiveData<AudioId>> {
        return attachAudioSource.observe(body)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun attachDocument(body: MultipartBody.Part): Observable<ReactiveData<DocumentData>> {
        return attachDocumentSource.observe(body)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Applies the same io-then-ui threading as the other five methods, this time to the document
     * delete source.
     */
    override fun deleteDocument(id: Int): Observable<ReactiveData<Response<Void>>> {
        return deleteDocumentSource.observe(id)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }
}
