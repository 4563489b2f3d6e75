/*
 * Declares media uploads and deletions as Observable streams of ReactiveData. Each attach call
 * takes one multipart part and yields a result typed for that media kind, and the two delete calls
 * take a numeric id and yield a bodiless Retrofit Response.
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

interface MediaRepository {
    fun attachImage(body: MultipartBody.Part): Observable<ReactiveData<ImageId>>
    fun deleteImage(id: Int): Observable<ReactiveData<Response<Void>>>
    fun attachVideo(body: MultipartBody.Part): Observable<ReactiveData<VideoData>>
    fun attachAudio(body: MultipartBody.Part): Observable<ReactiveData<AudioId>>

    fun attachDocument(body: MultipartBody.Part): Observable<ReactiveData<DocumentData>>
    fun deleteDocument(id: Int): Observable<ReactiveData<Response<Void>>>
}
