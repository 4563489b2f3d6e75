/*
 * Types an image deletion source that takes an Int id and yields a bodiless Response.
 */
package ru.draroza.data.sources.media.deleteImage

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class DeleteImageSource : ReactiveSource<Response<Void>, Int>()
