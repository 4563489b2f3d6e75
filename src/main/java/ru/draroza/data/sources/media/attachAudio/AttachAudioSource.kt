/*
 * Types an audio upload source: a multipart file part goes in and an AudioId comes out.
 */
package ru.draroza.data.sources.media.attachAudio

import okhttp3.MultipartBody
import ru.draroza.data.models.media.AudioId
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachAudioSource : ReactiveSource<AudioId, MultipartBody.Part>()
