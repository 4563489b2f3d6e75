// Stand-in replacement of the app's backend for tests: the in-memory state, seeded from seed.json.
// Started in-process by tests and by the README's start command: FakeBackend().start().
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SUser(
    var id: Int = 0, var firstName: String = "", var middleName: String? = null, var lastName: String? = null,
    var birthday: String? = null, var cityId: Int? = null, var address: String? = null, var avatar: String? = null,
    var imageId: Int? = null, var role: String = "member", var rights: List<String> = listOf("NONE"),
    var inviteCode: String = "", var phone: String? = null, var refererId: Int = 0, var projectId: Int = 0,
    var localOfficeId: Int? = null, var vkId: Int = 0, var vkToken: String? = null, var okLink: String? = null,
    var status: String? = null, var createdAt: String = "", var deleteAt: String? = null,
    var isDeputy: Boolean = false, var isLeader: Boolean = false, var desire: Int? = null, var statusGroup: String? = null,
) {
    val fullName get() = listOfNotNull(lastName, firstName, middleName).filter { it.isNotBlank() }.joinToString(" ")
}

class SCity(var id: Int = 0, var title: String = "")
class SRegion(var id: Int = 0, var title: String = "", var cities: List<SCity> = listOf())
class SAddress(var value: String = "", var cityId: Int = 0, var lat: Double = 0.0, var lon: Double = 0.0)
class STitle(var id: Int = 0, var title: String = "", var hexColor: String? = null, var branches: List<STitle> = listOf())

class SEvent(
    var id: Int = 0, var title: String = "", var description: String = "", var start: String = "",
    var finish: String? = null, var regionId: Int? = null, var cityId: Int? = null, var localOfficeId: Int? = null,
    var address: String? = null, var isNews: Boolean = false, var isNew: Boolean = false, var isSpecial: Boolean = false,
    var projectId: Int? = null, var insideProject: Boolean = false, var newsLink: String? = null,
    var cover: String? = null, var tagId: Int? = null, var poll: JsonObject? = null, var isTest: Boolean = false,
    var canReporting: Boolean = false, var reportFields: List<String> = listOf(), var rateReport: Int = 0,
    var ownerId: Int = 0, var members: MutableList<Int> = mutableListOf(), var likes: MutableList<Int> = mutableListOf(),
    var dislikes: MutableList<Int> = mutableListOf(), var images: List<Int> = listOf(), var videos: List<Int> = listOf(),
)

class STeam(
    var id: Int = 0, var title: String = "", var description: String? = null, var status: String = "PUBLIC",
    var rules: String? = null, var ownerId: Int = 0, var cover: String? = null, var cityId: Int? = null, var chatId: Int? = null,
)

class SJoin(var id: Int = 0, var userId: Int = 0, var projectId: Int = 0)
class SChat(var id: Int = 0, var title: String? = null, var members: MutableList<Int> = mutableListOf(), var projectId: Int? = null,
            var moderators: List<Int> = listOf(), var lastRead: MutableMap<String, Int> = mutableMapOf())

class SMessage(
    var id: Int = 0, var chatId: Int = 0, var ownerId: Int = 0, var text: String? = null, var createdAt: String = "",
    var imageId: Int? = null, var videoId: Int? = null, var audioId: Int? = null, var docId: Int? = null,
    var eventId: Int? = null, var replyId: Int? = null, var isHide: Boolean = false,
)

class SFriendship(var from: Int = 0, var to: Int = 0, var status: Int = 0, var createdAt: String = "")
class SHistory(var id: Int = 0, var userId: Int = 0, var points: Double = 0.0, var text: String? = null,
               var createdAt: String = "", var eventId: Int? = null, var kind: String = "general")
class SActivity(var userId: Int = 0, var date: String = "", var t: Int = 0, var i: Int = 0, var r: Int = 0)
class SCompetition(var id: Int = 0, var ownerId: Int = 0, var userId: Int = 0, var status: Int = 0,
                   var createdAt: String = "", var updatedAt: String = "")
class SMailing(var id: Int = 0, var text: String? = null, var withConfirm: Boolean = false,
               var confirms: MutableMap<String, Boolean> = mutableMapOf(), var locations: MutableMap<String, String> = mutableMapOf())
class SNotification(
    var id: Int = 0, var userId: Int? = null, var type: String = "info", var text: String? = null, var link: String? = null,
    var typeRecord: String? = null, var recordId: Int? = null, var createdAt: String = "", var readBy: MutableList<Int> = mutableListOf(),
    var mailingId: Int? = null, var image: String? = null,
)

class SStory(var userId: Int = 0, var items: List<JsonObject> = listOf(), var viewedBy: MutableList<Int> = mutableListOf())
class SPost(var id: Int = 0, var link: String = "", var social: String = "VK", var reportId: Int = 0, var userId: Int = 0, var createdAt: String = "")
class SReport(
    var id: Int = 0, var eventId: Int = 0, var ownerId: Int = 0, var description: String? = null, var address: String? = null,
    var quantity: Double? = null, var branchId: Int? = null, var applicant: JsonElement? = null, var status: String = "CREATED",
    var images: MutableList<Int> = mutableListOf(), var videos: MutableList<Int> = mutableListOf(), var createdAt: String = "",
)

class SMedia(var id: Int = 0, var kind: String = "image", var url: String = "", var name: String = "",
             var ownerId: Int = 0, @Transient var bytes: ByteArray? = null, @Transient var type: String? = null, var thumb: String? = null)
class SPair(var id: Int = 0, var eventId: Int = 0, var userId: Int = 0, var imageFirstId: Int = 0, var imageSecondId: Int = 0,
            var createdAt: String = "", var answers: MutableMap<String, Int> = mutableMapOf())
class SVk(var id: Int = 0, var token: String = "", var firstName: String = "", var lastName: String = "", var bdate: String? = null,
          var photo: String? = null, var wall: MutableList<String> = mutableListOf())
class SDevice(var userId: Int = 0, var token: String = "", var deviceId: String = "")

/** All the state; field names are the keys of seed.json. */
class Db(
    var users: MutableList<SUser> = mutableListOf(), var regions: List<SRegion> = listOf(),
    var localOffices: List<STitle> = listOf(), var addresses: List<SAddress> = listOf(), var tags: List<STitle> = listOf(),
    var events: MutableList<SEvent> = mutableListOf(), var teams: MutableList<STeam> = mutableListOf(),
    var joinRequests: MutableList<SJoin> = mutableListOf(), var chats: MutableList<SChat> = mutableListOf(),
    var messages: MutableList<SMessage> = mutableListOf(), var friendships: MutableList<SFriendship> = mutableListOf(),
    var history: MutableList<SHistory> = mutableListOf(), var activity: MutableList<SActivity> = mutableListOf(),
    var competitions: MutableList<SCompetition> = mutableListOf(), var mailings: MutableList<SMailing> = mutableListOf(),
    var notifications: MutableList<SNotification> = mutableListOf(), var stories: MutableList<SStory> = mutableListOf(),
    var reports: MutableList<SReport> = mutableListOf(), var posts: MutableList<SPost> = mutableListOf(),
    var media: MutableList<SMedia> = mutableListOf(), var pairs: MutableList<SPair> = mutableListOf(),
    var vk: MutableList<SVk> = mutableListOf(), var promotion: JsonObject? = null, var settings: List<JsonObject> = listOf(),
    var forceUpdate: JsonObject? = null,
) {
    @Transient var devices = mutableListOf<SDevice>()
    @Transient var pollAnswers = mutableMapOf<Int, MutableMap<Int, Map<String, List<Int>>>>()
    @Transient var reposts = mutableListOf<Pair<Int, Int>>()
    @Transient private var nextId = 1000

    fun newId() = ++nextId

    fun user(id: Int) = users.find { it.id == id }
    fun city(id: Int?) = regions.flatMap { it.cities }.find { it.id == id }
    fun regionOf(cityId: Int?) = regions.find { r -> r.cities.any { it.id == cityId } }
    fun team(id: Int) = teams.find { it.id == id }
    fun event(id: Int) = events.find { it.id == id }
    fun mediaById(id: Int?) = media.find { it.id == id }
    fun friendship(a: Int, b: Int) = friendships.find { (it.from == a && it.to == b) || (it.from == b && it.to == a) }
    fun friendsOf(id: Int) = friendships.filter { it.status == 1 && (it.from == id || it.to == id) }
        .mapNotNull { user(if (it.from == id) it.to else it.from) }

    /** Points of a user from the rating history: a kind of events (empty = all) and a month `yyyy-MM` (empty = all time). */
    fun rate(userId: Int, kind: String? = null, month: String? = null) = history
        .filter { it.userId == userId && (kind.isNullOrEmpty() || it.kind == kind) && (month.isNullOrEmpty() || it.createdAt.startsWith(month)) }
        .sumOf { it.points }

    companion object {
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        fun now(): String = synchronized(format) { format.format(Date()) }
        fun daysFromNow(days: Int): String = synchronized(format) { format.format(Date(System.currentTimeMillis() + days * 86_400_000L)) }

        /** Reads seed.json from the class path (next to this class) or from stubs/backend/ under the working directory;
         *  `"@N"` in it is a date N days from today, `{HOST}` this server's root URL. */
        fun load(host: String): Db {
            val text = Db::class.java.getResource("seed.json")?.readText()
                ?: File("stubs/backend/seed.json").takeIf { it.exists() }?.readText()
                ?: error("seed.json is neither on the class path (stubs/backend/seed.json) nor under the working directory")
            val resolved = Regex("\"@(-?\\d+)\"").replace(text) { "\"" + daysFromNow(it.groupValues[1].toInt()) + "\"" }
                .replace("{HOST}", host)
            val db = Gson().fromJson(resolved, Db::class.java)
            db.devices = mutableListOf(); db.pollAnswers = mutableMapOf(); db.reposts = mutableListOf()
            db.nextId = 1000
            return db
        }
    }
}
