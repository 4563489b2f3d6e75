// Stand-in replacement of the app's backend for tests: turns the in-memory state into the JSON shapes the app's models
// read (see ../../shared/backend-api.md). Started in-process by tests and by the README's start command: FakeBackend().start().
package stubs.backend

import java.io.ByteArrayInputStream
import java.time.LocalDate
import javax.imageio.ImageIO
import java.time.Period

typealias Obj = Map<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

/** `Page<T>` as the app reads it: perPage, page, lastPage (exact), total (a string for some lists), data. */
fun <T> pageOf(list: List<T>, page: Int, limit: Int, totalAsString: Boolean = false, vararg extra: Pair<String, Any?>, map: (T) -> Any?): Obj {
    val lastPage = maxOf(1, (list.size + limit - 1) / limit)
    val data = list.drop((page - 1) * limit).take(limit).map(map)
    return obj("perPage" to limit, "page" to page, "lastPage" to lastPage,
        "total" to if (totalAsString) list.size.toString() else list.size, "data" to data, *extra)
}

fun Db.imageOf(url: String?, id: Int = 0): Obj? = url?.let {
    obj("id" to id, "image" to obj("bytes" to 0, "url" to it, "width" to 96, "height" to 96, "format" to it.substringAfterLast('.', "png"),
        "secure_url" to it, "thumb_url" to it))
}

fun Db.image(id: Int?): Obj? = mediaById(id)?.let { m ->
    val picture = m.bytes?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
    val meta = imageOf(m.url)!!["image"] as Obj
    obj("id" to m.id, "image" to meta + obj("bytes" to (m.bytes?.size ?: 0), "width" to (picture?.width ?: 96), "height" to (picture?.height ?: 96)))
}
fun Db.video(id: Int?): Obj? = mediaById(id)?.let { obj("id" to it.id, "video" to obj("url" to it.url, "thumb" to obj("secure_url" to (it.thumb ?: it.url)))) }
fun Db.audio(id: Int?): Obj? = mediaById(id)?.let { obj("id" to it.id, "audio" to obj("url" to it.url, "public_id" to it.id.toString())) }
fun Db.doc(id: Int?): Obj? = mediaById(id)?.let {
    obj("id" to it.id, "doc" to obj("url" to it.url, "extname" to it.name.substringAfterLast('.', ""), "client_name" to it.name))
}

fun Db.avatarOf(u: SUser) = mediaById(u.imageId)?.url ?: u.avatar

fun Db.location(u: SUser): Obj? = city(u.cityId)?.let { c ->
    obj("id" to c.id, "title" to c.title, "city" to c.title, "region" to regionOf(c.id)?.title, "formatted" to u.address)
}

fun age(birthday: String?) = runCatching { Period.between(LocalDate.parse(birthday!!.take(10)), LocalDate.now()).years }.getOrDefault(0)

fun Db.profile(u: SUser): Obj {
    val team = team(u.projectId)
    val region = regionOf(u.cityId)
    val referer = user(u.refererId)
    val request = joinRequests.find { it.userId == u.id }
    return obj(
        "user_id" to u.id, "first_name" to u.firstName, "middle_name" to u.middleName, "last_name" to u.lastName,
        "fullname" to u.fullName, "birthday" to u.birthday, "status" to u.status, "address" to u.address, "avatar" to avatarOf(u),
        "age" to age(u.birthday), "city_id" to u.cityId, "city_title" to city(u.cityId)?.title, "region_id" to region?.id,
        "region_title" to region?.title, "local_office_id" to u.localOfficeId,
        "local_office_title" to localOffices.find { it.id == u.localOfficeId }?.title,
        "is_project_admin" to (team?.ownerId == u.id), "project_id" to u.projectId, "project_title" to team?.title,
        "project_cover" to team?.cover, "project_count_member" to team?.let { t -> users.count { it.projectId == t.id } },
        "image_id" to u.imageId, "default_image_id" to u.imageId,
        "vk_profile_link" to u.vkId.takeIf { it != 0 }?.let { "https://vk.com/id$it" }, "vk_id" to u.vkId,
        "vk_access_token" to u.vkToken, "ok_profile_link" to u.okLink,
        "new_notifications" to notifications.count { u.id !in it.readBy && (it.userId == null || it.userId == u.id) },
        "project_join_request" to request?.let { obj("id" to it.id, "project_id" to it.projectId) },
        "is_deputy" to u.isDeputy, "referer_id" to u.refererId, "referer_fio" to referer?.fullName,
        "referer_avatar" to referer?.let { avatarOf(it) }, "is_leader" to u.isLeader, "location" to location(u), "multiplier" to 1.0,
    )
}

/** The user's place among [among] by points (1-based). */
fun Db.place(u: SUser, among: List<SUser> = users, kind: String? = null, month: String? = null): Int {
    val mine = rate(u.id, kind, month)
    return 1 + among.count { it.id != u.id && rate(it.id, kind, month) > mine }
}

fun Db.user(u: SUser, viewer: SUser?): Obj {
    fun pos(among: List<SUser>, kind: String? = null) = obj("current" to place(u, among, kind), "prev" to null)
    val region = users.filter { regionOf(it.cityId)?.id == regionOf(u.cityId)?.id }
    val city = users.filter { it.cityId == u.cityId }
    return obj(
        "id" to u.id, "role" to u.role, "profile" to profile(u), "rate" to rate(u.id),
        "position" to obj("russia" to pos(users), "region" to pos(region), "city" to pos(city),
            "russia_general_events" to pos(users, "general"), "region_general_events" to pos(region, "general"),
            "russia_regional_events" to pos(users, "region"), "region_regional_events" to pos(region, "region")),
        "rights" to u.rights, "events" to events.filter { u.id in it.members }.map { eventShort(it, viewer) },
        "created_at" to u.createdAt,
        "role_rank" to obj("is_project" to (team(u.projectId)?.ownerId == u.id), "is_federal" to (u.role == "federal_moderator"),
            "is_super_admin" to (u.role == "superadmin"), "is_admin" to (u.role == "admin"),
            "is_region" to u.role.startsWith("region"), "is_city" to u.role.startsWith("city")),
        "invite_code" to u.inviteCode, "phone_number" to u.phone,
        "rate_general_events" to rate(u.id, "general"), "rate_regional_events" to rate(u.id, "region"),
        "rate_local_office_events" to rate(u.id, "local_office"), "rate_special_events" to rate(u.id, "special"),
        "delete_account_at" to u.deleteAt, "friendship" to viewer?.let { friendshipOf(it, u) },
    )
}

/** A user as embedded in other objects (owners, requesters): no nested events or positions. */
fun Db.userBrief(u: SUser?): Obj? = u?.let {
    obj("id" to it.id, "role" to it.role, "profile" to profile(it), "rate" to rate(it.id), "rights" to it.rights,
        "created_at" to it.createdAt, "invite_code" to it.inviteCode)
}

fun Db.friendshipOf(viewer: SUser, u: SUser): Obj? = friendship(viewer.id, u.id)?.takeIf { viewer.id != u.id }
    ?.let { obj("status" to it.status.toString(), "i_sent" to (it.from == viewer.id)) }

fun Db.tag(id: Int?): Obj? = tags.find { it.id == id }?.let { t ->
    obj("id" to t.id, "title" to t.title, "hex_color" to t.hexColor, "tag_color" to t.hexColor,
        "branches" to t.branches.map { obj("id" to it.id, "title" to it.title) }, "isSelected" to false)
}

fun Db.likes(e: SEvent, viewer: SUser?) = obj(
    "likes_count" to e.likes.size, "dislikes_count" to e.dislikes.size, "like_me" to (viewer?.id in e.likes),
    "reaction_me" to when (viewer?.id) { in e.likes -> "1"; in e.dislikes -> "-1"; else -> "0" },
)

/** As the app judges it: past after its end, or one day after its start when it has no end. */
fun isPast(e: SEvent) = e.finish?.let { it < Db.now() } ?: (e.start < Db.daysFromNow(-1))

fun Db.eventShort(e: SEvent, viewer: SUser?): Obj = obj(
    "id" to e.id, "full_count" to e.members.size, "title" to e.title, "short_description" to e.description.take(120),
    "marks" to listOfNotNull(tag(e.tagId)), "is_special" to e.isSpecial, "is_general" to (e.regionId == null),
    "start" to e.start, "finish" to e.finish, "is_news" to e.isNews, "cover" to e.cover, "members_count" to e.members.size,
    "reports_count" to reports.count { it.eventId == e.id },
    "members_preview" to e.members.take(5).mapNotNull { user(it) }.map { obj("id" to it.id, "avatar" to avatarOf(it)) },
    "rate_report" to e.rateReport, "is_new" to e.isNew, "likes" to likes(e, viewer),
)

/** The next picture pair of a test event the viewer has not answered yet. */
fun Db.nextPair(eventId: Int, viewer: SUser?) = pairs.firstOrNull { it.eventId == eventId && viewer != null && viewer.id.toString() !in it.answers }

fun Db.pair(p: SPair?): Obj? = p?.let {
    obj("id" to it.id, "enabled" to true, "image_first_id" to it.imageFirstId, "image_second_id" to it.imageSecondId,
        "event_id" to it.eventId, "user_id" to it.userId, "created_at" to it.createdAt,
        "image_first" to image(it.imageFirstId), "image_second" to image(it.imageSecondId))
}

fun Db.event(e: SEvent, viewer: SUser?): Obj {
    val tag = tags.find { it.id == e.tagId }
    val branches = tag?.branches.orEmpty().map { b ->
        obj("branch" to obj("id" to b.id, "title" to b.title), "event_id" to e.id, "tag_id" to tag?.id, "branch_id" to b.id,
            "report_required_fields" to obj("fields" to e.reportFields),
            "report_count" to reports.count { it.eventId == e.id && it.branchId == b.id })
    }
    val answers = pollAnswers[e.id].orEmpty()
    val questions = e.poll?.getAsJsonArray("items")?.size() ?: 0
    val results = (0 until questions).associate { q ->
        q.toString() to answers.values.flatMap { it[q.toString()].orEmpty() }.groupingBy { it.toString() }.eachCount()
    }
    val region = regions.find { it.id == e.regionId }
    return obj(
        "id" to e.id, "title" to e.title, "description" to e.description, "address" to e.address, "datetime" to e.start,
        "datetime_end" to e.finish, "status" to "PUBLIC", "region" to region?.let { obj("id" to it.id, "title" to it.title) },
        "owner" to userBrief(user(e.ownerId)),
        "meta" to obj("branches" to branches, "mark" to tag(e.tagId), "member_count" to e.members.size,
            "report_count" to reports.count { it.eventId == e.id }),
        "cover" to imageOf(e.cover), "tag" to tag(e.tagId), "tag_id" to e.tagId, "branches" to branches, "images" to e.images.mapNotNull { image(it) },
        "videos" to e.videos.mapNotNull { video(it) }, "poll" to e.poll, "marks" to listOfNotNull(tag(e.tagId)),
        "can_joining" to !isPast(e), "city_id" to e.cityId, "local_office_id" to e.localOfficeId,
        "region_id" to e.regionId, "rate_report" to e.rateReport, "owner_id" to e.ownerId, "is_member" to (viewer?.id in e.members),
        "project_id" to e.projectId, "is_special" to e.isSpecial, "is_general" to (e.regionId == null),
        "is_quiz" to (e.poll?.get("is_quiz")?.asBoolean ?: false), "is_news" to e.isNews, "is_test" to e.isTest,
        "report_required_fields" to obj("fields" to e.reportFields), "can_reporting" to e.canReporting,
        "can_create_content" to e.isTest, "is_testing_content" to e.isTest,
        "testing_content_count_answers" to pairs.count { it.eventId == e.id && viewer != null && viewer.id.toString() in it.answers },
        "testing_content_question" to pair(nextPair(e.id, viewer)),
        "poll_results" to results.takeIf { questions > 0 },
        "poll_answers" to answers[viewer?.id]?.mapValues { (_, v) -> v.map { it.toString() } },
        "likes" to likes(e, viewer), "news_link" to e.newsLink,
        "inside_project_user_ids" to if (e.insideProject) e.members else null,
        "related_events" to obj("events" to events.filter { it.id != e.id && it.tagId == e.tagId && e.tagId != null }
            .map { obj("id" to it.id, "cover" to it.cover, "datetime" to it.start, "datetime_end" to it.finish, "title" to it.title) },
            "relatives" to listOf<Any>()),
    )
}

fun Db.team(t: STeam, viewer: SUser?): Obj = obj(
    "id" to t.id, "title" to t.title, "description" to t.description, "status" to t.status, "rules" to t.rules,
    "location" to city(t.cityId)?.let { obj("id" to it.id, "title" to it.title, "city" to it.title, "region" to regionOf(it.id)?.title) },
    "owner" to userBrief(user(t.ownerId)),
    "meta" to obj("member_count" to users.count { it.projectId == t.id }, "rating_team" to teamRate(t),
        "event_count" to events.count { it.projectId == t.id }, "fed_position" to teamPlace(t, teams),
        "reg_position" to teamPlace(t, teams.filter { regionOf(it.cityId)?.id == regionOf(t.cityId)?.id })),
    "cover" to imageOf(t.cover), "chat" to t.chatId?.let { obj("id" to it, "title" to t.title, "project_id" to t.id) },
    "cover_id" to 0, "owner_id" to t.ownerId, "is_owner" to (viewer?.id == t.ownerId), "is_member" to (viewer?.projectId == t.id),
    "by_region" to (t.cityId != null),
)

fun Db.teamRate(t: STeam, month: String? = null, kind: String? = null) = users.filter { it.projectId == t.id }.sumOf { rate(it.id, kind, month) }

/** The team's place among [among] as v2/rating/project ranks them: by points, the earlier team first on a tie. */
fun Db.teamPlace(t: STeam, among: List<STeam>) = among.sortedByDescending { teamRate(it) }.indexOf(t) + 1

fun Db.competitionUser(u: SUser?): Obj? = u?.let {
    obj("age" to age(it.birthday), "avatar" to avatarOf(it), "first_name" to it.firstName, "fullname" to it.fullName,
        "last_name" to it.lastName.orEmpty(), "middle_name" to it.middleName.orEmpty(), "place" to place(it), "rate" to rate(it.id),
        "user_id" to it.id)
}

fun Db.competition(c: SCompetition, asString: Boolean): Obj = obj(
    "id" to c.id, "created_at" to c.createdAt, "updated_at" to c.updatedAt, "owner_id" to c.ownerId, "owner" to competitionUser(user(c.ownerId)),
    "user_id" to c.userId, "user" to competitionUser(user(c.userId)), "status" to if (asString) c.status.toString() else c.status,
)

fun Db.message(m: SMessage, viewer: SUser?): Obj {
    val owner = user(m.ownerId)
    val reply = messages.find { it.id == m.replyId }
    return obj(
        "id" to m.id, "text" to m.text, "owner" to userBrief(owner),
        "event" to m.eventId?.let { event(it) }?.let { eventShort(it, viewer) }, "image" to image(m.imageId), "video" to video(m.videoId),
        "audio" to audio(m.audioId), "doc" to doc(m.docId), "owner_id" to m.ownerId, "chat_id" to m.chatId, "user_id" to m.ownerId,
        "event_id" to m.eventId, "created_at" to m.createdAt, "is_hide" to m.isHide,
        "reply_message" to reply?.let { r -> obj("id" to r.id, "text" to r.text, "owner" to userBrief(user(r.ownerId))) },
    )
}

fun Db.chatTitle(c: SChat, viewer: SUser) = c.title ?: c.members.firstOrNull { it != viewer.id }?.let { user(it)?.fullName } ?: "Чат"
fun Db.chatImage(c: SChat, viewer: SUser): String? = c.projectId?.let { team(it)?.cover }
    ?: c.members.firstOrNull { it != viewer.id }?.let { user(it) }?.let { avatarOf(it) }
fun Db.unread(c: SChat, viewer: SUser) = messages.count { it.chatId == c.id && it.ownerId != viewer.id && it.id > (c.lastRead[viewer.id.toString()] ?: 0) }

fun Db.notification(n: SNotification, viewer: SUser): Obj {
    val mailing = mailings.find { it.id == n.mailingId }
    return obj(
        "isNew" to (viewer.id !in n.readBy), "id" to n.id, "text" to n.text, "image" to imageOf(n.image), "link" to n.link,
        "mailing" to mailing?.let { m -> obj("id" to m.id, "text" to m.text, "with_confirm" to m.withConfirm,
            "confirm" to m.confirms[viewer.id.toString()]?.let { obj("confirm" to it) }) },
        "type_record" to n.typeRecord, "record_id" to n.recordId, "created_at" to n.createdAt,
    )
}

fun Db.report(r: SReport, viewer: SUser?): Obj = obj(
    "id" to r.id, "owner" to userBrief(user(r.ownerId)),
    "description" to r.description, "address" to r.address, "status" to r.status, "images" to r.images.mapNotNull { image(it) },
    "videos" to r.videos.mapNotNull { video(it) }, "audios" to listOf<Any>(),
    "posts" to posts.filter { it.reportId == r.id }.map { p ->
        obj("id" to p.id, "link" to p.link, "social" to p.social, "status" to "CREATED", "meta" to obj("link" to p.link),
            "report_id" to r.id, "post_id" to p.link.substringAfterLast('_'), "is_group" to p.link.contains("wall-"),
            "likes_count" to 0, "reports_count" to 0, "created_at" to p.createdAt, "updated_at" to p.createdAt, "user_id" to p.userId)
    },
    "event" to event(r.eventId)?.let { event(it, viewer) }, "quantity" to r.quantity, "applicant" to r.applicant,
    "created_at" to r.createdAt, "event_id" to r.eventId, "user_id" to r.ownerId, "branch_id" to r.branchId,
)
