/*
 * Pairs a multipart upload part with the target report's id.
 */
package ru.draroza.data.models.report

import okhttp3.MultipartBody

data class AttachMediaToReportRequest(
    val body: MultipartBody.Part,
    val reportId: Int
)
