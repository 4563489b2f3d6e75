/*
 * Types a video upload source: a multipart file part goes in and VideoData comes out.
 */
package ru.draroza.data.sources.media.attachVideo

import okhttp3.MultipartBody
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachVideoSource : ReactiveSource<VideoData, MultipartBody.Part>()
