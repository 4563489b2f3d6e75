/*
 * Holds a report's existing media and social posts, both empty by default.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import ru.draroza.data.models.media.Media

data class OldReportData(
        val media: List<Media> = emptyList(),
        val socialPosts: Set<SocialPostData> = emptySet()
)
