/*
 * Holds the immutable screen state for creating or editing a report for an event, and derives the
 * flags the screen needs from it. Loading and mode are read from the stored fields. A validation
 * check compares the report's required-field list against the entered description, quantity,
 * media, social posts, address and branch choice. Every change produces a new instance.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.ReportBranch
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.report.CreateReportData
import ru.draroza.data.models.report.Report
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.messenger.chat.store.models.DeletingState
import ru.draroza.screens.scenes.messenger.chat.store.models.UploadingState
import ru.draroza.screens.scenes.reportStories.createReport.store.models.OldReportData
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportDeleteData
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportRequiredField
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

/**
 * Default values describe a fresh screen before anything loads: no report, empty lists, nothing
 * selected and every upload or deletion at NONE.
 */
data class CreateReportState(
    val eventId: Int,
    val reportId: Int,
    val active: ActiveState = ActiveState.None,
    val isFirstLoading: Boolean = true,
    val report: Report? = null,
    val address: String? = null,
    val requiredFieldList: List<ReportRequiredField> = emptyList(),
    val data: CreateReportData = CreateReportData(),
    val oldData: OldReportData = OldReportData(),
    val isNeedShowOldData: Boolean = false,
    val deleteData: ReportDeleteData = ReportDeleteData(),
    val branches: List<ReportBranch> = emptyList(),
    val selectedBranch: ReportBranch? = null,
    val socialPostList: Set<SocialPostData> = emptySet(),
    val media: List<Media> = emptyList(),
    val mediaItems: List<ReportMediaItem> = emptyList(),
    val mediaLoadingState: UploadingState = UploadingState.NONE,
    val socialLinkLoadingState: UploadingState = UploadingState.NONE,
    val deletionState: DeletingState = DeletingState.NONE,
) : State {

    /**
     * Because this is an initializer rather than a getter, it is computed once per instance;
     * copy() builds a new instance, so the value is recomputed whenever any of the four inputs
     * change.
     */
    val isLoading = mediaLoadingState == UploadingState.IN_PROGRESS ||
            socialLinkLoadingState == UploadingState.IN_PROGRESS ||
            deletionState == DeletingState.IN_PROGRESS ||
            active == ActiveState.InProgress

    /**
     * A reportId of 0 means no existing report, so the screen creates one; any other id, for
     * example 15, edits that report.
     */
    val screenMode: ReportScreenMode
        get() = when {
            reportId == 0 -> ReportScreenMode.CREATE
            else -> ReportScreenMode.EDIT
        }

    /**
     * Returns true when at least one required entry is still missing, for example TEXT required
     * with a blank description. It returns false when every listed requirement is met.
     */
    val requiredFieldsIsEmpty: Boolean
        get() {
            val requiredDescription = requiredFieldList.contains(ReportRequiredField.TEXT) &&
                    data.description.isBlank()

            val requiredQuantity = requiredFieldList.contains(ReportRequiredField.QUANTITY) &&
                    data.quantity == null

            val requiredMedia = requiredFieldList.contains(ReportRequiredField.MEDIA) &&
                    mediaItems.isEmpty()

            val requiredSocLink = requiredFieldList.contains(ReportRequiredField.POST) &&
                    socialPostList.isEmpty()

            val requiredGeo = requiredFieldList.contains(ReportRequiredField.GEO) &&
                    address == null

            // A branch choice is required whenever branches exist, even if the required-field list
            // does not name it.
            val requiredBranch = branches.isNotEmpty() && selectedBranch == null

            return requiredDescription || requiredQuantity || requiredMedia || requiredSocLink ||
                requiredGeo || requiredBranch
        }
}
