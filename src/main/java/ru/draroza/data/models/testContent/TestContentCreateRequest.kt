/*
 * Bundles an event id with two OkHttp multipart parts, one per image.
 */
package ru.draroza.data.models.testContent

import okhttp3.MultipartBody

data class TestContentCreateRequest(
    val eventId: Int,
    val firstImage: MultipartBody.Part,
    val secondImage: MultipartBody.Part
)
