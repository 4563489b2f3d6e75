/*
 * Types a document upload source: a multipart file part goes in and DocumentData comes out.
 */
package ru.draroza.data.sources.media.attachDocument

import okhttp3.MultipartBody
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.network.core.ReactiveSource

abstract class AttachDocumentSource : ReactiveSource<DocumentData, MultipartBody.Part>()
