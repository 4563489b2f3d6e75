/*
 * Pairs a social link check body with the target report's id.
 */
package ru.draroza.data.models.report

data class AttachReportLinkRequest(
    val body: CheckSocialLinkRequest,
    val reportId: Int
)
