/*
 * Declares the app's main backend HTTP API for Retrofit, with endpoints grouped by feature:
 * search, profile, friends, events, ratings, teams, chats, media, reports, social, stories,
 * referrals, activity and testing content. Each method returns an RxJava Single that performs one
 * request when subscribed. Relative paths resolve under the configured base URL, while paths that
 * start with "/" resolve from the host root and ignore any path in the base URL. Methods returning
 * Response<Void> report only the HTTP status. Several flows chain calls: a report is created
 * first, and its id then addresses the report's attach and update endpoints.
 */
package ru.draroza.data.network.api

import io.reactivex.Single
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.MyActivityLimit
import ru.draroza.data.models.activity.UserActivityData
import ru.draroza.data.models.activity.UserActivityLimit
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.chats.ChatMetaData
import ru.draroza.data.models.chats.Chats
import ru.draroza.data.models.chats.Message
import ru.draroza.data.models.chats.MessageWrapper
import ru.draroza.data.models.chats.Messages
import ru.draroza.data.models.chats.SendMessageData
import ru.draroza.data.models.chats.UnreadMessageCountData
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.data.models.events.EventWrapper
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.LikesData
import ru.draroza.data.models.events.QuizAnswersData
import ru.draroza.data.models.media.AudioId
import ru.draroza.data.models.media.DocumentWrapper
import ru.draroza.data.models.media.IdData
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.models.media.VideoWrapper
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.promotions.PromotionsWrapper
import ru.draroza.data.models.push.PushConfirmBody
import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.models.referer.ReferralUsersData
import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.models.report.CreateReportData
import ru.draroza.data.models.report.DeleteImagesRequest
import ru.draroza.data.models.report.DeleteVideosRequest
import ru.draroza.data.models.report.ReportWrapper
import ru.draroza.data.models.report.UpdateReportResponse
import ru.draroza.data.models.search.Regions
import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.social.DeleteSocialPostsRequest
import ru.draroza.data.models.social.RepostReportData
import ru.draroza.data.models.social.RepostReportResponse
import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.models.social.VerifiedSocialPost
import ru.draroza.data.models.stories.Stories
import ru.draroza.data.models.stories.StoryContentResponse
import ru.draroza.data.models.teams.JoinTeamResponseWrapper
import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamWrapper
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.data.models.testContent.TestAnswer
import ru.draroza.data.models.testContent.TestContentQuestionData
import ru.draroza.data.models.user.Me
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.data.models.user.UserWrapper
import ru.draroza.data.models.vpsh.VpshTokenData

/**
 * Retrofit builds the implementation from these annotations, so every parameter must carry a
 * Retrofit annotation and every return type must be one the configured call adapter and converters
 * accept.
 */
interface MainApi {

    /**
     * Null Boolean flags are left out of the URL, but compact defaults to false and so is sent as
     * compact=false unless a caller passes null. Each element of teamIds becomes its own q[]
     * parameter, so [3, 7] adds q[]=3&q[]=7 and an empty list adds nothing. The text in q is
     * always sent, even when empty.
     */
    @GET("search")
    fun search(
        @Query("q") text: String,
        @Query("for_push") forPush: Boolean? = null,
        @Query("user") user: Boolean? = null,
        @Query("project") team: Boolean? = null,
        @Query("event") event: Boolean? = null,
        @Query("compact") compact: Boolean? = false,
        @Query("q[]") teamIds: List<Int> = listOf(),
    ): Single<SearchData>

    /**
     * Because the result is Response<Void>, a non-2xx status still emits normally, so callers must
     * check isSuccessful. Only network or conversion failures reach onError.
     */
    @POST("notification/push/confirm/{mailingId}")
    fun confirmPush(
        @Path("mailingId") mailingId: String,
        @Body body: PushConfirmBody
    ): Single<Response<Void>>

    /**
     * The query is always sent as q, even when empty.
     */
    @GET("cities/regions")
    fun searchRegions(@Query("q") query: String): Single<Regions>

    // Profile
    @GET("v2/profile")
    fun fetchProfile(): Single<Me>

    /**
     * This PATCH goes to "profile", not the "v2/profile" read path, and it returns ProfileData
     * rather than Me.
     */
    @PATCH("profile")
    fun editProfile(@Body profile: UserEditRequest): Single<ProfileData>

    /**
     * The address is posted under "auth/", separate from the profile endpoints, and only the
     * status comes back.
     */
    @POST("auth/address")
    fun editProfileAddress(@Body address: AddressEditRequest): Single<Response<Void>>

    @Multipart
    @PATCH("profile/avatar")
    fun updateProfileAvatar(@Part avatar: MultipartBody.Part): Single<ProfileData>

    @GET("v2/profile/by_user/{userId}")
    fun fetchProfileById(@Path("userId") userId: Int): Single<UserWrapper>

    /**
     * The requested grammatical case is passed as gcase, and the result is a ProfileData rather
     * than the UserWrapper from fetchProfileById.
     */
    @GET("v2/profile/by_user/{userId}/name/cases")
    fun fetchProfileNameCase(
        @Path("userId") userId: Int,
        @Query("gcase") nameCase: String,
    ): Single<ProfileData>

    /**
     * Both account calls take no id and act on the profile behind the request's credentials; only
     * the status comes back.
     */
    @DELETE("v2/profile")
    fun deleteAccount(): Single<Response<Void>>

    @POST("v2/profile/recovery")
    fun restoreAccount(): Single<Response<Void>>

    // Friends
    @GET("friends")
    fun fetchFriends(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("q") query: String,
        @Query("user_id") userId: Int?
    ): Single<FriendsData>

    /**
     * A null status or iSent is left out of the query, so the server sees no filter for it. Page,
     * limit and q are always sent.
     */
    @GET("friends/requests")
    fun fetchFriendRequests(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("q") query: String,
        @Query("status") status: Int?,
        @Query("i_sent") iSent: Boolean?,
    ): Single<FriendsData>

    /**
     * The friend-request actions are addressed by the other user's id, not by a request id.
     */
    @PATCH("friends/requests/{userId}/approve")
    fun acceptFriendRequest(@Path("userId") userId: Int): Single<Response<Void>>

    @PATCH("friends/requests/{userId}/cancel")
    fun rejectFriendRequest(@Path("userId") userId: Int): Single<Response<Void>>

    /**
     * Sending a request and deleting a friend use the same id slot as approve and cancel.
     */
    @POST("friends/{userId}/request")
    fun sendFriendsRequest(@Path("userId") userId: Int): Single<Response<Void>>

    @DELETE("friends/{userId}")
    fun deleteFriend(@Path("userId") userId: Int): Single<Response<Void>>

    // Events
    @GET("v3/events")
    fun fetchEvents(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("region_id") regionId: Int?,
        @Query("city_id") cityId: Int?,
        @Query("local_office_id") localOfficeId: Int?,
        @Query("is_project_event") isProjectEvent: Boolean?,
        @Query("is_project_participate") isProjectParticipate: Boolean?,
        @Query("is_inside_project") isInsideProject: Boolean?,
        @Query("q") query: String,
        @Query("date") date: String,
        @Query("is_new") isNew: Boolean?,
        @Query("is_member") isMember: Boolean?,
        @Query("type") type: String,
    ): Single<Events>

    /**
     * The path segment "id/" sits before the event id here, unlike the join and leave paths.
     */
    @GET("event/id/{eventId}")
    fun fetchEvent(@Path("eventId") eventId: Int): Single<EventWrapper>

    /**
     * Joining and leaving report only the HTTP status. Refresh the event with fetchEvent to see
     * the new state.
     */
    @POST("event/{eventId}/join")
    fun joinToEvent(@Path("eventId") eventId: Int): Single<Response<Void>>

    @POST("event/{eventId}/leave")
    fun leaveEvent(@Path("eventId") eventId: Int): Single<Response<Void>>

    /**
     * The leading "/" resolves from the host root, so "/api/v2/" replaces the base URL's path. The
     * returned LikesData gives the updated counts.
     */
    @POST("/api/v2/event/{eventId}/like")
    fun setLikeToEvent(@Path("eventId") eventId: Int): Single<LikesData>

    @POST("/api/v2/event/{eventId}/dislike")
    fun setDislikeToEvent(@Path("eventId") eventId: Int): Single<LikesData>

    /**
     * The body comes back unconverted as a raw ResponseBody. The caller must read it fully or
     * close it to release the connection.
     */
    @GET("event/{eventId}/poll/answers")
    fun fetchQuizDocumentsResults(@Path("eventId") eventId: Int): Single<ResponseBody>

    /**
     * This returns only the current user's answers, parsed into QuizAnswersData, whereas
     * fetchQuizDocumentsResults returns raw bytes.
     */
    @GET("event/{eventId}/poll/answers/me")
    fun fetchQuizResults(@Path("eventId") eventId: Int): Single<QuizAnswersData>

    /**
     * The map keys and the List<Any> values are serialized by whichever converter Retrofit was
     * built with. Its exact JSON form depends on that converter.
     */
    @POST("event/{eventId}/poll/answers")
    fun sendPollAnswers(
        @Path("eventId") eventId: Int,
        @Body answers: HashMap<Int, List<Any>>
    ): Single<Response<Void>>

    @GET("vpsh/token")
    fun fetchVpshToken(): Single<VpshTokenData>

    // Ratings
    @GET("v2/rating/users/{page}")
    fun fetchUsersRating(
        @Path("page") page: Int,
        @Query("byTerritory") byTerritory: String,
        @Query("byDate") byDate: String,
        @Query("byEvents") byEvents: String,
        @Query("user_status_ids") statusIds: String,
        @Query("region_id") regionId: Int?,
        @Query("city_id") cityId: Int?,
        @Query("event_id") eventId: Int?,
        @Query("user_id") userId: Int?,
        @Query("with_last") withLast: Boolean?,
        @Query("local_office_id") localOfficeId: Int?,
        @Query("for_lom_only") isLomOnly: Boolean?,
        @Query("for_candidate_only") isCandidateOnly: Boolean?,
        @Query("for_mger_only") isMgerOnly: Boolean?,
        @Query("is_vpsh") isVPSH: Boolean?,
        @Query("for_omsu_only") isOmsuOnly: Boolean?,
        @Query("for_leader_only") isOnlyLeader: Boolean?,
        @Query("status_group") statusGroup: String,
    ): Single<RatingUsers>

    /**
     * Paging for the history uses page and limit as query values. The global rating instead puts
     * page in the path.
     */
    @GET("v2/rating/history/{userId}")
    fun fetchRatingHistory(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("q") query: String,
        @Query("byEvents") byEvent: String,
    ): Single<RatingHistoryData>

    /**
     * Parameters that default to null are left out when the caller omits them. byTerritory and
     * withLast have no default and are always sent.
     */
    @GET("v2/rating/project/{page}")
    fun getTeamsRating(
        @Path("page") page: Int,
        @Query("byTerritory") byTerritory: String,
        @Query("region_id") regionId: Int? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("local_office_id") localOfficeId: Int? = null,
        @Query("byDate") byDate: String? = null,
        @Query("byEvents") byEvents: String? = null,
        @Query("event_id") eventId: Int? = null,
        @Query("with_last") withLast: Boolean,
    ): Single<TeamsRating>

    // Teams
    @GET("project/id/{projectId}")
    fun fetchTeam(@Path("projectId") projectId: Int): Single<TeamWrapper>

    /**
     * Only page is given, so the page size is whatever the server chooses.
     */
    @GET("project/{projectId}/members")
    fun fetchTeamMembers(
        @Path("projectId") projectId: Int,
        @Query("page") page: Int
    ): Single<TeamMembers>

    /**
     * Both the team id and the page are path segments. The filter strings are always sent, even
     * when empty.
     */
    @GET("v2/project/{projectId}/members/ratings/{page}")
    fun fetchTeamMembersRating(
        @Path("projectId") projectId: Int,
        @Path("page") page: Int,
        @Query("byDate") byDate: String,
        @Query("byEvents") byEvents: String,
        @Query("inside_project_events") insideProjectEvents: String,
    ): Single<TeamMembers>

    /**
     * The Kotlin parameter teamId fills the {projectId} segment.
     */
    @GET("project/{projectId}/joinRequests")
    fun fetchTeamJoinRequests(
        @Path("projectId") teamId: Int,
        @Query("page") page: Int
    ): Single<TeamJoinRequests>

    /**
     * Cancelling uses only the request id. Accepting and declining also need the team id in the
     * path.
     */
    @POST("project/joinRequests/{requestId}/cancel")
    fun cancelJoinTeam(@Path("requestId") requestId: Int): Single<Response<Void>>

    /**
     * Unlike the other team actions, joining returns a JoinTeamResponseWrapper body instead of a
     * bare status.
     */
    @POST("project/{projectId}/join")
    fun joinTeam(@Path("projectId") teamId: Int): Single<JoinTeamResponseWrapper>

    @POST("project/{projectId}/joinRequests/{requestId}/accept")
    fun acceptTeamJoinRequest(
        @Path("projectId") teamId: Int,
        @Path("requestId") requestId: Int
    ): Single<Response<Void>>

    @POST("project/{projectId}/joinRequests/{requestId}/decline")
    fun rejectTeamJoinRequest(
        @Path("projectId") teamId: Int,
        @Path("requestId") requestId: Int
    ): Single<Response<Void>>

    /**
     * Takes no team id. The request has only the fixed path and no body.
     */
    @POST("project/leave")
    fun leaveTeam(): Single<Response<Void>>

    // Locations
    @GET("addresses")
    fun getAddresses(
        @Query("q") query: String,
        @Query("city_for_event") cityForEvent: Boolean? = null
    ): Single<AddressList>

    /**
     * This overload shares the name getAddresses but hits "addresses/coords" and sends the point
     * as one preformatted geo_point string.
     */
    @GET("addresses/coords")
    fun getAddresses(@Query("geo_point") coords: String): Single<AddressList>

    // Chats
    @GET("chat")
    fun fetchChats(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("q") query: String
    ): Single<Chats>

    /**
     * The leading "/" resolves from the host root. The Kotlin parameter userId fills the {chatId}
     * segment.
     */
    @GET("/api/chat/{chatId}/meta")
    fun fetchChatMeta(@Path("chatId") userId: Int): Single<ChatMetaData>

    /**
     * getMessages and getNewMessages call the same endpoint. The second one adds last_id, so the
     * server can narrow the result relative to a known message.
     */
    @GET("chat/{chatId}/message")
    fun getMessages(
        @Path("chatId") chatId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Messages>

    @GET("chat/{chatId}/message")
    fun getNewMessages(
        @Path("chatId") chatId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("last_id") lastId: Int
    ): Single<Messages>

    /**
     * Resolved from the host root. The result is an IdData body, not a full chat object.
     */
    @POST("/api/chat/user/{userId}")
    fun fetchChatOrCreate(@Path("userId") userId: Int): Single<IdData>

    /**
     * The sent message comes back wrapped in MessageWrapper, while editMessage returns a bare
     * Message for the same SendMessageData body.
     */
    @POST("chat/{chatId}/message")
    fun sendMessage(
        @Path("chatId") chatId: Int,
        @Body sendData: SendMessageData
    ): Single<MessageWrapper>

    @PATCH("chat/{chatId}/message/{messageId}")
    fun editMessage(
        @Path("chatId") chatId: Int,
        @Path("messageId") messageId: Int,
        @Body sendData: SendMessageData
    ): Single<Message>

    /**
     * Deletion is addressed by both chat and message id. Hide and show below need only the message
     * id.
     */
    @DELETE("chat/{chatId}/message/{messageId}")
    fun deleteMessage(
        @Path("chatId") chatId: Int,
        @Path("messageId") messageId: Int,
    ): Single<Response<Void>>

    @POST("chat/message/{messageId}/hide")
    fun hideMessage(@Path("messageId") messageId: Int): Single<Response<Void>>

    @POST("chat/message/{messageId}/show")
    fun showMessage(@Path("messageId") messageId: Int): Single<Response<Void>>


    /**
     * The unread count comes from a separate endpoint and is not included in the fetchChats page.
     */
    @GET("chat/count_unread")
    fun fetchUnreadMessagesCount(): Single<UnreadMessageCountData>

    /**
     * The page goes in the path and type is always sent as a query value, even when empty.
     */
    @GET("notification/{page}")
    fun fetchNotifications(
        @Path("page") page: Int,
        @Query("type") type: String
    ): Single<Notifications>

    // Media
    @Multipart
    @POST("attach/image")
    fun attachImage(@Part image: MultipartBody.Part): Single<ImageId>

    /**
     * Each attach endpoint expects a MultipartBody.Part that carries its own name. Each upload
     * returns a type-specific result: ImageId, AudioId, VideoWrapper or DocumentWrapper.
     */
    @Multipart
    @POST("attach/audio")
    fun attachAudio(@Part audio: MultipartBody.Part): Single<AudioId>

    @Multipart
    @POST("attach/video")
    fun attachVideo(@Part video: MultipartBody.Part): Single<VideoWrapper>

    @Multipart
    @POST("attach/doc")
    fun attachDocument(@Part document: MultipartBody.Part): Single<DocumentWrapper>

    /**
     * Only images and documents have delete endpoints here.
     */
    @DELETE("attach/image/{imageId}")
    fun deleteImage(@Path("imageId") imageId: Int): Single<Response<Void>>

    @DELETE("attach/doc/{docId}")
    fun deleteDocument(@Path("docId") docId: Int): Single<Response<Void>>

    /**
     * Resolved from the host root. The coordinates travel as string query values on a POST with no
     * body, so callers format lat and lon themselves.
     */
    @POST("/api/notification/push/location/uik/{mailingId}")
    fun attachLocation(
        @Path("mailingId") mailingId: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String
    ): Single<Response<Void>>

    // Report
    @POST("event/{eventId}/report")
    fun createReport(
        @Path("eventId") eventId: Int,
        @Body createData: CreateReportData
    ): Single<IdData>

    /**
     * Updating reuses the CreateReportData shape from createReport and returns an
     * UpdateReportResponse instead of an id.
     */
    @PATCH("report/{reportId}")
    fun update(
        @Path("reportId") reportId: Int,
        @Body createData: CreateReportData
    ): Single<UpdateReportResponse>

    @GET("report/{reportId}")
    fun fetchReport(@Path("reportId") reportId: Int): Single<ReportWrapper>

    /**
     * The report id must come from an earlier createReport. The image is uploaded as a multipart
     * part under that report's path.
     */
    @Multipart
    @POST("report/{reportId}/image")
    fun attachImageToReport(
        @Path("reportId") reportId: Int,
        @Part image: MultipartBody.Part,
    ): Single<ImageId>

    @Multipart
    @POST("report/{reportId}/video")
    fun attachVideoToReport(
        @Path("reportId") reportId: Int,
        @Part video: MultipartBody.Part,
    ): Single<VideoWrapper>

    /**
     * Reuses CheckSocialLinkRequest, the body that checkSocialPost sends to social/check, to
     * attach a post link to a report.
     */
    @POST("report/{reportId}/post")
    fun attachPostToReport(
        @Path("reportId") reportId: Int,
        @Body body: CheckSocialLinkRequest
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "report/image", hasBody = true)
    fun deleteImagesFromReport(
        @Body body: DeleteImagesRequest
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "report/video", hasBody = true)
    fun deleteVideosFromReport(
        @Body body: DeleteVideosRequest
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "report/post", hasBody = true)
    fun deletePostsFromReport(
        @Body body: DeleteSocialPostsRequest
    ): Single<Response<Void>>

    // Social
    @POST("social/check")
    fun checkSocialPost(@Body body: CheckSocialLinkRequest): Single<VerifiedSocialPost>

    /**
     * Resolved from the host root. It returns the permission data that callers can read before
     * calling sendRepostReport.
     */
    @GET("/api/social/can/repost")
    fun checkRepostingPermission(): Single<RepostingPermissionsData>

    /**
     * The leading "/" makes this "/api/v3/" path ignore the base URL's path.
     */
    @POST("/api/v3/events/{eventId}/repost")
    fun sendRepostReport(
        @Path("eventId") eventId: Int,
        @Body data: RepostReportData,
    ): Single<RepostReportResponse>

    /**
     * All values travel as query parameters on the POST URL. Null accessToken, photoUrl or bdate
     * values are left out, while names and vkId are always sent.
     */
    @POST("/api/social/vk/onetap")
    fun bindVkToProfile(
        @Query("access_token") accessToken: String?,
        @Query("first_name") firstName: String,
        @Query("last_name") lastName: String,
        @Query("photo_url") photoUrl: String?,
        @Query("bdate") bdate: String?,
        @Query("vk_id") vkId: Int,
    ): Single<Response<Void>>

    /**
     * Both story endpoints resolve from the host root. Stories returns the header list, and
     * fetchStory loads the content for one user's id.
     */
    @GET("/api/stories/header")
    fun fetchStories(): Single<Stories>

    @GET("/api/stories/{userId}")
    fun fetchStory(@Path("userId") userId: Int): Single<StoryContentResponse>

    /**
     * The desired amount is sent as a query value on a POST with no body, and the updated limit
     * comes back as MyActivityLimit.
     */
    @POST("activity/desire")
    fun setActivityLimit(@Query("desire") desire: Int): Single<MyActivityLimit>

    /**
     * The code is sent as a query value. The PATCH below sends a RefererUpdateRequest body to the
     * path without the trailing slash.
     */
    @GET("v2/profile/referer/")
    fun fetchReferer(@Query("code") code: String): Single<RefererData>

    @PATCH("v2/profile/referer")
    fun updateReferer(@Body referer: RefererUpdateRequest): Single<RefererData>

    @GET("v2/profile/referrals")
    fun fetchReferralUsers(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ReferralUsersData>

    // Activities
    @GET("/api/activity")
    fun fetchUserActivity(@Query("user_ids") userIds: String): Single<UserActivityData>

    /**
     * Resolved from the host root. A null userId is left out, and the from and to strings are
     * always sent as given.
     */
    @GET("/api/activity/me")
    fun fetchMyActivity(
        @Query("user_id") userId: Int?,
        @Query("from") from: String,
        @Query("to") to: String
    ): Single<MyActivity>

    @GET("activity/desire/limit")
    fun fetchActivityLimit(): Single<UserActivityLimit>

    /**
     * These two endpoints return the same CompetitionRequestsData type. The "my/" path selects the
     * caller's own requests instead of the incoming ones.
     */
    @GET("activity/competitions/requests")
    fun fetchCompetitionRequests(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<CompetitionRequestsData>

    @GET("activity/competitions/my/requests")
    fun fetchMyCompetitionRequests(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<CompetitionRequestsData>

    /**
     * Approve and reject are addressed by the request id that the competition request lists
     * return.
     */
    @POST("activity/competitions/requests/{requestId}/approve")
    fun acceptCompetitionRequest(@Path("requestId") requestId: Int): Single<Response<Void>>

    @POST("activity/competitions/requests/{requestId}/reject")
    fun rejectCompetitionRequest(@Path("requestId") requestId: Int): Single<Response<Void>>

    /**
     * The {uId} segment takes a user id. sendChallenge returns the same CompetitionStatusData, so
     * the status can be refreshed from its result.
     */
    @GET("activity/competitions/{uId}/status")
    fun fetchUserCompetitionStatus(@Path("uId") userId: Int): Single<CompetitionStatusData>


    @POST("activity/competitions/{uId}/to_challenge")
    fun sendChallenge(@Path("uId") userId: Int): Single<CompetitionStatusData>

    /**
     * A null userId is left out of the query, while page and limit are always sent.
     */
    @GET("activity/competitions")
    fun fetchCompetitions(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("user_id") userId: Int?
    ): Single<CompetitionsData>

    // Promotions
    @GET("books/promotion")
    fun fetchPromotions(): Single<PromotionsWrapper>

    // Testing Content
    @POST("testing_content/done/{event_id}")
    fun finishTestContent(@Path("event_id") eventId: Int): Single<Response<Void>>

    /**
     * The answer goes to the pair id in the path, and the response gives the next
     * TestContentQuestionData.
     */
    @POST("testing_content/{pair_id}")
    fun answerToTestContent(
        @Path("pair_id") pairId: Int,
        @Body answerData: TestAnswer
    ): Single<TestContentQuestionData>

    /**
     * eventId is a named part whose body is produced by the converter configured for Retrofit. The
     * two image parts must carry their own form names.
     */
    @Multipart
    @POST("testing_content")
    fun createTestContent(
        @Part("event_id") eventId: Int,
        @Part imageFirst: MultipartBody.Part,
        @Part imageSecond: MultipartBody.Part
    ): Single<Response<Void>>

}
