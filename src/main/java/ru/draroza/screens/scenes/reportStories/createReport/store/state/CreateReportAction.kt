/*
 * Declares every input the create-report screen's store can receive, as one sealed hierarchy that
 * implements Action. Cases without data are data objects; cases with data are data classes holding
 * text, a Uri with or without a MIME type, Media, SocialPostData, Coordinates, an index, or a
 * result. Each asynchronous outcome is a nested sealed family with Loading, Succeed and Failed.
 * Since those families also extend CreateReportAction, progress results and user events share one
 * type.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.state

import android.net.Uri
import ru.draroza.data.models.address.Address
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.models.report.Report
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.reportStories.createReport.store.models.Coordinates
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

/**
 * Because the class is sealed, an exhaustive when over CreateReportAction stops compiling when a
 * subclass is added until that case is handled; nested progress cases count as subclasses too.
 */
sealed class CreateReportAction : Action {
    data object Init : CreateReportAction()
    data object OnOldDataShow : CreateReportAction()
    data object OnBranchesClick : CreateReportAction()
    data object OnBackClick : CreateReportAction()
    /**
     * Data classes compare by payload, so two actions with equal Media are equal; data objects
     * compare by type alone.
     */
    data class AttachImage(val media: Media) : CreateReportAction()
    data class AttachVideo(val media: Media) : CreateReportAction()
    data object OnAttachSocialPostClick : CreateReportAction()
    data class AttachSocialPost(val link: SocialPostData) : CreateReportAction()
    data class OnDescriptionChange(val text: String) : CreateReportAction()
    /**
     * The quantity arrives as a String, not a number, so converting empty or non-digit text is up
     * to whatever handles this action.
     */
    data class OnQuantityChange(val text: String) : CreateReportAction()
    data object OnCreateClick : CreateReportAction()
    data class Location(val coordinates: Coordinates) : CreateReportAction()
    /**
     * Only a position is carried, not the branch itself, and nothing here bounds it, so it is
     * meaningful only against the list it came from.
     */
    data class OnBranchSelect(val index: Int) : CreateReportAction()
    data class OnMediaCreated(val media: Media) : CreateReportAction()
    data class OnImageSelected(val uri: Uri) : CreateReportAction()
    /**
     * Video and picked media pair the Uri with a MIME type string, while OnImageSelected carries
     * the Uri alone.
     */
    data class OnVideoSelected(val uri: Uri, val mimeType: String) : CreateReportAction()
    data class OnMediaDeleteClick(val item: Media) : CreateReportAction()
    data class OnDeletePostClick(val data: SocialPostData) : CreateReportAction()
    data class OnSocialPostVerify(val link: SocialPostData) : CreateReportAction()
    data class OnMediaPicked(val uri: Uri, val mimeType: String) : CreateReportAction()

    /**
     * In every progress family, Loading and Failed hold no data, so a failure's cause is not
     * passed on; only Succeed carries a result.
     */
    sealed class AttachImageProgress : CreateReportAction() {
        data object Loading : AttachImageProgress()
        data class Succeed(val media: Media) : AttachImageProgress()
        data object Failed : AttachImageProgress()
    }

    sealed class AttachVideoProgress : CreateReportAction() {
        data object Loading : AttachVideoProgress()
        data class Succeed(val media: Media) : AttachVideoProgress()
        data object Failed : AttachVideoProgress()
    }

    sealed class AttachLinkProgress : CreateReportAction() {
        data object Loading : AttachLinkProgress()
        data class Succeed(val link: SocialPostData) : AttachLinkProgress()
        data object Failed : AttachLinkProgress()
    }

    sealed class CreationProgress : CreateReportAction() {
        data object Loading : CreationProgress()
        /**
         * CreationProgress and UpdateProgress both succeed with a bare Int id, so only the
         * enclosing family tells them apart.
         */
        data class Succeed(val id: Int) : CreationProgress()
        data object Failed : CreationProgress()
    }

    sealed class UpdateProgress : CreateReportAction() {
        data object Loading : UpdateProgress()
        data class Succeed(val id: Int) : UpdateProgress()
        data object Failed : UpdateProgress()
    }

    sealed class AttachMediaProgress : CreateReportAction() {
        data object Loading : AttachMediaProgress()
        data class Succeed(val media: Media) : AttachMediaProgress()
        data object Failed : AttachMediaProgress()
    }

    /**
     * These three completion signals hold no data.
     */
    data object FinishAttachmentsDeletion : CreateReportAction()
    data object FinishMediaUploading : CreateReportAction()
    data object FinishSocialPostAttach : CreateReportAction()

    sealed class DeleteMediaProgress : CreateReportAction() {
        data object Loading : DeleteMediaProgress()
        /**
         * A successful deletion reports only the MediaType, not which Media item was removed.
         */
        data class Succeed(val type: MediaType) : DeleteMediaProgress()
        data object Failed : DeleteMediaProgress()
    }

    sealed class DeleteSocialPostsProgress : CreateReportAction() {
        data object Loading : DeleteSocialPostsProgress()
        data object Succeed : DeleteSocialPostsProgress()
        data object Failed : DeleteSocialPostsProgress()
    }

    sealed class FetchAddressProgress : CreateReportAction() {
        data object Loading : FetchAddressProgress()
        /**
         * The address is nullable, so Succeed(null) is a completed lookup with no address, which
         * differs from Failed.
         */
        data class Succeed(val address: Address?) : FetchAddressProgress()
        data object Failed : FetchAddressProgress()
    }

    sealed class FetchReportProgress : CreateReportAction() {
        data object Loading : FetchReportProgress()
        data class Succeed(val report: Report) : FetchReportProgress()
        data object Failed : FetchReportProgress()
    }

    sealed class EventProgress : CreateReportAction() {
        data object Loading : EventProgress()
        data class Succeed(val event: Event) : EventProgress()
        data object Failed : EventProgress()
    }
    /**
     * LocationRequest holds no data, unlike Location, which delivers Coordinates.
     */
    data object LocationRequest : CreateReportAction()
}
