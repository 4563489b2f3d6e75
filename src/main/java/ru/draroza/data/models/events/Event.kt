/*
 * Holds one event record as the server sends it, for Gson to fill from JSON. The single data class
 * carries plain fields, nested models from the constituency, media, project, user and test-content
 * packages, and sibling types such as Meta, Poll, Tag and Feedback. Keys in snake_case are bound
 * to camelCase properties through @SerializedName, while properties without the annotation match
 * JSON keys of the same name. Nearly every property is nullable, so code that reads an Event must
 * handle absent values.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.constituency.Constituency
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.models.project.ProjectType
import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.data.models.user.User

/**
 * Only id, title and description are declared non-null, yet Gson fills fields by reflection and
 * can leave them null when the payload lacks those keys. Most parameters have no default, so
 * Kotlin generates no no-arg constructor. The false default of isNews therefore applies only when
 * Event is built in Kotlin code, and a JSON object without is_news gives null. The key
 * is_moderated feeds moderationStatus, typed EventModerationStatus rather than Boolean.
 * pollResults nests two string-keyed maps that end in Int counts, and pollAnswers maps each string
 * key to a list of strings.
 */
data class Event(
    val id: Int,
    val title: String,
    val description: String,
    val address: String?,
    val district: String?,
    val datetime: Date?,
    val coordinates: String?,
    val status: ProjectType?,
    val constituency: Constituency?,
    val region: Constituency?,
    val owner: User?,
    val meta: Meta?,
    val cover: ImageData?,
    val tag: Tag?,
    val branches: List<ReportBranch>?,
    val images: ArrayList<ImageData>?,
    val videos: ArrayList<VideoData>?,
    val read: List<ReadEvent>?,
    val poll: Poll?,
    val manual: DocumentData?,
    val marks: List<Tag>?,
    @SerializedName("can_joining")
    val canJoining: Boolean?,

    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("local_office_id")
    val localOfficeId: Int?,
    @SerializedName("region_id")
    val regionId: Int?,
    @SerializedName("for_deputy_only")
    val forDeputyOnly: Boolean?,
    @SerializedName("rate_report")
    val rateReport: Int?,

    @SerializedName("datetime_end")
    val datetimeEnd: Date?,
    @SerializedName("cover_id")
    val coverId: Int?,
    @SerializedName("owner_id")
    val ownerId: Int?,
    @SerializedName("is_member")
    val isMember: Boolean?,
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("is_special")
    val isSpecial: Boolean?,
    @SerializedName("is_general")
    val isGeneral: Boolean?,
    @SerializedName("is_quiz")
    val isQuiz: Boolean?,
    @SerializedName("is_news")
    val isNews: Boolean? = false,
    @SerializedName("is_test")
    val isTest: Boolean?,
    @SerializedName("report_required_fields")
    val reportRequiredFields: ReportRequiredFields?,
    @SerializedName("max_count_reports")
    val maxCountReports: Int?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("can_create_content")
    val canCreateContent: Boolean?,
    @SerializedName("can_reporting")
    val canReporting: Boolean?,
    @SerializedName("is_testing_content")
    val isTestingContent: Boolean?,
    @SerializedName("testing_content_count_answers")
    val testingContentCountAnswers: Int?,
    @SerializedName("testing_content_question")
    val testingContentQuestion: TestContentQuestion?,
    @SerializedName("poll_results")
    val pollResults: HashMap<String, HashMap<String, Int>>?,
    @SerializedName("poll_answers")
    val pollAnswers: HashMap<String, List<String>>?,

    @SerializedName("is_deputy_reports")
    val isDeputyReports: Boolean?,
    @SerializedName("feedback_options")
    val feedbackOptions: List<FeedbackOption>?,
    @SerializedName("event_feedback")
    val eventFeedback: Feedback?,
    @SerializedName("event_feedbacks_count")
    val eventFeedbacksCount: Int?,
    @SerializedName("is_folk_team")
    val isFolkTeam: Boolean?,
    @SerializedName("is_moderated")
    val moderationStatus: EventModerationStatus?,

    val likes: Likes?,
    val stars: Stars?,

    @SerializedName("for_lom_only")
    val isOnlyLom: Boolean?,
    @SerializedName("for_candidate_only")
    val isCandidateOnly: Boolean?,
    @SerializedName("for_mger_only")
    val isMgerOnly: Boolean?,
    @SerializedName("for_omsu_only")
    val isOmsuOnly: Boolean?,
    @SerializedName("for_leader_only")
    val isLeaderOnly: Boolean?,
    @SerializedName("er_coin_rate")
    val erCoinRate: Int?,
    @SerializedName("project_event")
    val projectEvent: ProjectEvent?,
    @SerializedName("inside_project_user_ids")
    val insideProjectUserIds: List<Int>?,
    @SerializedName("related_events")
    val relatedEvents: RelatedEvents?,
    @SerializedName("news_link")
    val newsLink: String?
)
