/*
 * Turns each create-or-edit-report action into a new state built with copy, so the incoming state
 * is never changed in place. Loading, Failed and Succeed actions set the shared active flag. Media
 * and social-post actions keep several collections in step: media and socialPostList hold what is
 * still to be attached, mediaItems holds what is displayed, and deleteData queues server-side
 * removals. Loading an existing report goes through fillReportData, which also keeps an oldData
 * snapshot and raises isNeedShowOldData until OnOldDataShow clears it. Create or update success
 * sets the upload states, and on update the deletion state, to IN_PROGRESS, and the Finish actions
 * later mark them SUCCESS.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.report.CreateReportData
import ru.draroza.data.models.report.Report
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.chat.store.models.DeletingState
import ru.draroza.screens.scenes.messenger.chat.store.models.UploadingState
import ru.draroza.screens.scenes.reportStories.createReport.store.models.OldReportData
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportRequiredField
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * Holds no state of its own; each result depends only on the action and the state passed in.
 */
class CreateReportReducer : Reducer<CreateReportState, CreateReportAction> {
    override fun reduce(action: CreateReportAction, state: CreateReportState): CreateReportState {
        // Actions not listed fall through to else and return the same state object. Quantity text
        // that does not parse as a Double, for example an empty string, is stored as 0.0.
        return when (action) {
            is CreateReportAction.OnDescriptionChange -> state.copy(
                data = state.data.copy(description = action.text)
            )
            is CreateReportAction.OnQuantityChange -> state.copy(
                data = state.data.copy(
                    quantity = action.text.toDoubleOrNull() ?: 0.0,
                )
            )
            is CreateReportAction.EventProgress.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }
            is CreateReportAction.EventProgress.Failed -> {
                state.copy(
                    active = ActiveState.Error,
                )
            }
            is CreateReportAction.EventProgress.Succeed -> {
                // A missing branch list becomes an empty list, which fillReportData later checks
                // to decide where required fields come from.
                val branches = action.event.branches.orEmpty()
                // Each name must match a ReportRequiredField constant exactly, or valueOf throws
                // IllegalArgumentException; a null field list gives an empty list.
                val fields = action.event.reportRequiredFields?.fields?.map {
                    ReportRequiredField.valueOf(it)
                }.orEmpty()
                // isNeedShowOldData is reset so a freshly loaded event does not trigger the
                // old-data prompt.
                state.copy(
                    active = ActiveState.Success,
                    isFirstLoading = false,
                    isNeedShowOldData = false,
                    requiredFieldList = fields,
                    branches = branches
                )
            }
            is CreateReportAction.FetchReportProgress.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }
            is CreateReportAction.FetchReportProgress.Failed -> {
                state.copy(
                    active = ActiveState.Error,
                )
            }
            is CreateReportAction.FetchReportProgress.Succeed -> {
                // The loaded report replaces the form's data, media and posts, and fillReportData
                // sets active to Success.
                fillReportData(action.report, state)
            }
            is CreateReportAction.OnOldDataShow -> {
                // Clearing the flag makes the old-data prompt appear once per fetched report.
                state.copy(
                    isNeedShowOldData = false
                )
            }
            is CreateReportAction.CreationProgress.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }
            is CreateReportAction.CreationProgress.Failed -> {
                state.copy(
                    active = ActiveState.Error,
                )
            }
            is CreateReportAction.CreationProgress.Succeed -> {
                // The id returned by creation is kept, and both upload states start so media and
                // links can be attached to that report.
                state.copy(
                    active = ActiveState.Success,
                    reportId = action.id,
                    mediaLoadingState = UploadingState.IN_PROGRESS,
                    socialLinkLoadingState = UploadingState.IN_PROGRESS,
                )
            }
            is CreateReportAction.LocationRequest -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }
            is CreateReportAction.FetchAddressProgress.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }
            is CreateReportAction.FetchAddressProgress.Failed -> {
                state.copy(
                    active = ActiveState.Error,
                )
            }
            is CreateReportAction.FetchAddressProgress.Succeed -> {
                // A null address clears both the form's address, taken from fullAddress, and the
                // displayed address, taken from value.
                state.copy(
                    active = ActiveState.Success,
                    data = state.data.copy(address = action.address?.fullAddress),
                    address = action.address?.value,
                )
            }
            is CreateReportAction.OnMediaCreated -> {
                // A list is used, so adding the same media twice keeps both entries.
                val mediaList = state.media.toMutableList().apply {
                    add(action.media)
                }
                // mediaItems is rebuilt from the whole list, so it lines up with media one to one.
                state.copy(
                    media = mediaList,
                    mediaItems = mediaList.map { ReportMediaItem.from(it) },
                )
            }
            is CreateReportAction.OnMediaDeleteClick -> {
                // In EDIT the removed item is added to the queued deletions. In CREATE the queue
                // is replaced by an empty list, because nothing has been saved on the server yet.
                val attachmentsToDelete = when(state.screenMode) {
                    ReportScreenMode.EDIT -> {
                        state.deleteData.media + listOf(action.item)
                    }
                    ReportScreenMode.CREATE -> emptyList()
                }
                val mediaList = state.media.toMutableList().apply {
                    // remove drops only the first element equal to the item.
                    remove(action.item)
                }
                state.copy(
                    deleteData = state.deleteData.copy(media = attachmentsToDelete),
                    mediaItems = mediaList.map { ReportMediaItem.from(it) },
                    media = mediaList,
                )
            }
            is CreateReportAction.OnBranchSelect -> {
                // An index outside branches throws IndexOutOfBoundsException.
                val branch = state.branches[action.index]
                // Switching branch resets the form to just the new branchId and clears posts and
                // media. Required fields then come from that branch, and deleteData is kept as it
                // was.
                state.copy(
                    selectedBranch = branch,
                    requiredFieldList = branch.reportRequiredFields?.fields?.map { ReportRequiredField.valueOf(it) }.orEmpty(),
                    data = CreateReportData(branchId = branch.branchId),
                    socialPostList = emptySet(),
                    media = emptyList(),
                    mediaItems = emptyList(),
                )
            }
            is CreateReportAction.OnSocialPostVerify -> {
                // Being a set, verifying an equal link twice keeps one entry.
                val linkList = state.socialPostList.toMutableSet().apply {
                    add(action.link)
                }
                state.copy(
                    socialPostList = linkList
                )
            }
            is CreateReportAction.OnDeletePostClick -> {
                // Same EDIT/CREATE rule as media deletion: only EDIT records posts for server-side
                // removal.
                val linksToDelete = when(state.screenMode) {
                    ReportScreenMode.EDIT -> {
                        state.deleteData.socialPosts + listOf(action.data)
                    }
                    ReportScreenMode.CREATE -> emptyList()
                }
                val linkList = state.socialPostList.toMutableSet().apply {
                    remove(action.data)
                }
                state.copy(
                    socialPostList = linkList,
                    deleteData = state.deleteData.copy(socialPosts = linksToDelete),
                )
            }
            is CreateReportAction.FinishSocialPostAttach -> {
                state.copy(
                    socialLinkLoadingState = UploadingState.SUCCESS,
                )
            }
            is CreateReportAction.AttachLinkProgress.Succeed -> {
                // Each link that was attached successfully leaves the pending set, so what remains
                // is still to be attached.
                val linkList = state.socialPostList.toMutableSet().apply {
                    remove(action.link)
                }
                state.copy(socialPostList = linkList)
            }
            is CreateReportAction.FinishMediaUploading -> {
                state.copy(
                    mediaLoadingState = UploadingState.SUCCESS,
                )
            }
            is CreateReportAction.AttachMediaProgress.Succeed -> {
                // Only media shrinks here, while mediaItems keeps what is shown; media holds the
                // items still waiting to be attached.
                val mediaList = state.media.toMutableList().apply {
                    remove(action.media)
                }
                state.copy(
                    media = mediaList,
                )
            }
            is CreateReportAction.UpdateProgress.Succeed -> {
                // An edit also has queued deletions to run, so deletionState starts alongside both
                // upload states.
                state.copy(
                    mediaLoadingState = UploadingState.IN_PROGRESS,
                    socialLinkLoadingState = UploadingState.IN_PROGRESS,
                    deletionState = DeletingState.IN_PROGRESS,
                )
            }
            is CreateReportAction.FinishAttachmentsDeletion -> {
                state.copy(deletionState = DeletingState.SUCCESS)
            }
            is CreateReportAction.DeleteMediaProgress.Succeed -> {
                // Every queued media item with the same type as the action is removed. For
                // example, two queued images are both dropped on one image success.
                val mediaList = state.deleteData.media.toMutableList().apply {
                    removeIf { it.type == action.type }
                }
                state.copy(
                    deleteData = state.deleteData.copy(media = mediaList)
                )
            }
            is CreateReportAction.DeleteSocialPostsProgress.Succeed -> {
                // One success clears every queued social post at once, unlike media, which is
                // removed by type.
                state.copy(
                    deleteData = state.deleteData.copy(socialPosts = emptyList())
                )
            }
            else -> state
        }
    }

    /**
     * Builds the edit form from a fetched report and keeps the loaded media and posts as oldData.
     */
    private fun fillReportData(
        report: Report,
        state: CreateReportState
    ): CreateReportState {
        // branchId is copied from the report so the matching branch can be looked up below.
        val data = CreateReportData(
            description = report.description.orEmpty(),
            address = report.address,
            quantity = report.quantity,
            branchId = report.branchId,
        )

        val mediaList = mutableListOf<Media>().apply {
            // Null image or video lists become empty lists, so a report with no attachments yields
            // empty media.
            val images = report.images?.map { Media.fromImageData(it) } ?: emptyList()
            val videos = report.videos?.map { Media.fromVideoData(it) } ?: emptyList()
            // Videos are placed before images, and that order carries into mediaItems.
            addAll(videos + images)
        }
        val actionMedia = mediaList.map { ReportMediaItem.from(it) }
        // Null when the branches are not loaded yet or none has this id.
        val selectedBranch = state.branches.firstOrNull { it.branchId == data.branchId }
        val socialPosts = mutableSetOf<SocialPostData>().apply {
            report.posts?.forEach { add(SocialPostData.from(it)) }
        }

        // With no branches loaded, the required fields already in state are kept. Otherwise they
        // come from the matching branch, and no match gives an empty list.
        val fields = when {
            state.branches.isEmpty() -> state.requiredFieldList
            else -> selectedBranch?.reportRequiredFields?.fields?.map {
                ReportRequiredField.valueOf(it)
            }.orEmpty()
        }

        // The same list instance backs media and oldData.media. Later reducer steps copy with
        // toMutableList before changing media, so the snapshot stays as loaded.
        return state.copy(
            active = ActiveState.Success,
            report = report,
            address = report.address,
            requiredFieldList = fields,
            data = data,
            oldData = OldReportData(
                media = mediaList,
                socialPosts = socialPosts,
            ),
            isNeedShowOldData = true,
            selectedBranch = selectedBranch,
            socialPostList = socialPosts,
            media = mediaList,
            mediaItems = actionMedia,
        )
    }
}
