/*
 * Holds one report as received from the server, with Gson mapping its snake_case JSON keys to
 * Kotlin properties through @SerializedName. Location appears twice, as a single coordinates
 * string and as separate lat and lng strings. Media lists, social posts, the linked event and
 * applicant data sit next to the server's flag and counter fields.
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.EventType
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.models.social.SocialPost
import ru.draroza.data.models.user.User

/**
 * Every parameter has a default, so Kotlin on the JVM generates a no-argument constructor. Gson
 * can then create the object and keep these defaults for keys the JSON leaves out.
 */
data class Report(
    val id: Int = 0,
    val owner: User? = null,
    val description: String? = "",
    val coordinates: String? = "",
    val address: String? = "",
    val lat: String? = "",
    val lng: String? = "",
    val status: ReportStatus? = null,
    val images: ArrayList<ImageData>? = null,
    val videos: ArrayList<VideoData>? = null,
    val audios: ArrayList<AudioData>? = null,
    val posts: ArrayList<SocialPost>? = null,
    val event: Event? = null,
    val quantity: Double? = null,
    val applicant: ApplicantFormData? = null,
    @SerializedName("event_type") val eventType: EventType? = null,
    @SerializedName("created_at")  val createdAt: String? = "",
    @SerializedName("coordinates_includes") val isCoordinatesIncludes: Boolean? = null,
    @SerializedName("images_includes") val isImagesIncludes: Boolean? = null,
    @SerializedName("videos_includes") val isVideosIncludes: Boolean? = null,
    @SerializedName("event_id") val eventId: Int? = 0,
    @SerializedName("user_id") val userId: Int? = 0,
    @SerializedName("is_complain") val isComplain: Boolean? = null,
    @SerializedName("branch_id") val branchId: Int? = 0,
    @SerializedName("rejection_reason") val rejectionReason:String? = "",
    @SerializedName("meta_number") val metaNumber: ArrayList<MetaNumber>? = null,
    @SerializedName("meta_list_number") val metaListNumber: ArrayList<MetaListNumber>? = null,
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("reaction_me")  val reactionMe : ReactionType? = null

)
