/*
 * Lists media and social posts marked for deletion; isEmpty is true only when both are empty.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import ru.draroza.data.models.media.Media

data class ReportDeleteData(
        val media: List<Media> = emptyList(),
        val socialPosts: List<SocialPostData> = emptyList()
) {
    fun isEmpty() = media.isEmpty() && socialPosts.isEmpty()
}
