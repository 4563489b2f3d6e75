/*
 * Types an image upload source: a multipart file part goes in and an ImageId comes out.
 */
package ru.draroza.data.sources.media.attachImage

import okhttp3.MultipartBody
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachImageSource : ReactiveSource<ImageId, MultipartBody.Part>()
