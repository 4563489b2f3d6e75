// Stand-in replacement of the app's backend for tests: an in-memory HTTP server on a free loopback port that serves
// the Main/Open API under /api/, the sign-in and OK pages under /auth/ and /ok/, VK's users.get and wall.post under
// /vk/method/, and uploaded media under /media/. Start in a test: `val backend = FakeBackend().start()`, stop: `backend.shutdown()`;
// on its own (README start command): run main() of this file, e.g. `FakeBackendKt 8080`, which prints the base URLs.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** An answer other than 2xx, sent as the error body the app's ApiError reads. */
class Fail(val code: Int, message: String, val field: String? = null) : Exception(message)

class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray)

/** One request as the handlers see it: path parameters, query, JSON or multipart body, and the signed-in user. */
class Req(val raw: RecordedRequest, val params: List<String>, val me: SUser?) {
    private val bytes: ByteArray by lazy { raw.body.clone().readByteArray() }
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
    }
    val parts: List<Part> by lazy {
        val boundary = raw.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: throw Fail(400, "Ожидается multipart")
        val list = mutableListOf<Part>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
                val file = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                list += Part(name, file, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        list
    }
    val user: SUser get() = me ?: throw Fail(401, "Не авторизован")
    fun id(i: Int) = params[i].toIntOrNull() ?: throw Fail(404, "Не найдено")
    fun q(name: String): String? = raw.requestUrl?.queryParameter(name)
    fun qs(name: String) = q(name).orEmpty()
    fun qi(name: String): Int? = q(name)?.toIntOrNull()
    fun qb(name: String): Boolean? = q(name)?.toBooleanStrictOrNull()
    fun page() = qi("page")?.coerceAtLeast(1) ?: 1
    fun limit(default: Int = 20) = qi("limit")?.coerceIn(1, 1000) ?: default
    /** A body field under any of the given names (the app's wire names of some request classes are not fixed). */
    fun field(vararg names: String): JsonElement? = names.firstNotNullOfOrNull { n -> json.get(n)?.takeUnless { it.isJsonNull } }
    fun str(vararg names: String) = field(*names)?.let { if (it.isJsonPrimitive) it.asString else null }
    fun int(vararg names: String) = field(*names)?.let { runCatching { it.asInt }.getOrNull() }
    fun part(name: String) = parts.find { it.name == name } ?: throw Fail(422, "Нет файла $name", name)
}

private class Route(val method: String, val pattern: List<String>, val open: Boolean, val handler: (Req) -> Any?)

/** [port] 0 picks a free port. */
class FakeBackend(private val port: Int = 0) {
    private val server = MockWebServer()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = mutableListOf<Route>()
    private val access = mutableMapOf<String, Int>()
    private val refresh = mutableMapOf<String, Pair<Int, String>>()
    private val failing = mutableSetOf<String>()
    private lateinit var db: Db

    /** Root of this server, e.g. http://127.0.0.1:PORT/ */
    val rootUrl: String get() = "http://127.0.0.1:${server.port}/"
    /** Main/Open API base: Retrofit paths are relative to it. */
    val baseUrl: String get() = rootUrl + "api/"
    /** VK API base (`users.get`, `wall.post`). */
    val vkBaseUrl: String get() = rootUrl + "vk/method/"
    /** The sign-in page behind ER_PROFILE_AUTH_LINK and its form's action (GET with `user_id` works too). */
    val signInUrl: String get() = rootUrl + "auth/login"
    val signInActionUrl: String get() = rootUrl + "auth/login/submit"
    /** The OK binding page behind OK_AUTH_LINK and its form's action (GET with `jwt` and `ok_id` works too). */
    val okUrl: String get() = rootUrl + "ok/login"
    val okActionUrl: String get() = rootUrl + "ok/login/submit"

    fun start(): FakeBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@FakeBackend) { answer(request) }
        }
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), port)
        db = Db.load(rootUrl)
        Api(this, db).register()
        return this
    }

    fun shutdown() = server.shutdown()

    /** Makes every access token issued so far stale (their refresh tokens stay valid), so the next Main call gets 401. */
    @Synchronized fun expireTokens() = access.clear()

    /** The next call of an API path (e.g. `attach/video`) answers 500, as a server that fails once. */
    @Synchronized fun failOnce(path: String) = failing.add(path)

    internal fun route(method: String, path: String, open: Boolean = false, handler: (Req) -> Any?) {
        routes += Route(method, path.split('/'), open, handler)
    }

    internal fun issueTokens(userId: Int): Pair<String, String> {
        val pair = UUID.randomUUID().toString().replace("-", "") to UUID.randomUUID().toString().replace("-", "")
        access[pair.first] = userId
        refresh[pair.second] = userId to pair.first
        return pair
    }

    internal fun userOfAccess(token: String?) = token?.let { access[it] }?.let { db.user(it) }

    internal fun refreshTokens(token: String?): Pair<String, String>? {
        val (userId, accessToken) = refresh.remove(token ?: return null) ?: return null
        access.remove(accessToken)
        return issueTokens(userId)
    }

    private fun answer(request: RecordedRequest): MockResponse = try {
        val segments = request.requestUrl?.pathSegments.orEmpty().filter { it.isNotEmpty() }
        when (segments.firstOrNull()) {
            "api" -> api(request, segments.drop(1))
            "auth" -> signIn(request, segments.getOrNull(1), segments.getOrNull(2))
            "ok" -> okPage(request, segments.getOrNull(1), segments.getOrNull(2))
            "vk" -> vk(request, segments.lastOrNull())
            "media" -> media(segments.getOrNull(1)?.toIntOrNull())
            "img" -> placeholder(segments.getOrNull(1).orEmpty())
            else -> throw Fail(404, "Не найдено")
        }
    } catch (e: Fail) {
        error(e.code, e.message.orEmpty(), e.field)
    } catch (e: Exception) {
        error(500, e.toString())
    }

    private fun api(request: RecordedRequest, path: List<String>): MockResponse {
        if (failing.remove(path.joinToString("/"))) throw Fail(500, "Сервер временно недоступен")
        val candidates = routes.filter { r -> r.pattern.size == path.size && r.pattern.indices.all { r.pattern[it].startsWith("{") || r.pattern[it] == path[it] } }
        if (candidates.isEmpty()) throw Fail(404, "Нет такого метода: ${path.joinToString("/")}")
        // A literal segment beats a parameter (e.g. report/image vs report/{id}).
        val route = candidates.filter { it.method == request.method }
            .maxByOrNull { r -> r.pattern.count { !it.startsWith("{") } } ?: throw Fail(405, "Метод не поддерживается")
        val token = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()
        val me = userOfAccess(token)
        if (!route.open && me == null) throw Fail(401, "Токен недействителен")
        val params = route.pattern.indices.filter { route.pattern[it].startsWith("{") }.map { path[it] }
        return when (val result = route.handler(Req(request, params, me))) {
            is MockResponse -> result
            is Map<*, *>, is List<*> -> json(result)
            else -> json(emptyMap<String, Any>())
        }
    }

    internal fun json(body: Any, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, field: String? = null) =
        json(mapOf("message" to message, "errors" to listOf(mapOf("message" to message, "field" to field, "validation" to field?.let { "invalid" }))), code)

    private fun html(title: String, body: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    private fun redirect(to: String) = MockResponse().setResponseCode(302).setHeader("Location", to)

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The form's fields, from the query (GET) and the urlencoded body (POST). */
    private fun form(request: RecordedRequest): Map<String, String> {
        val url = request.requestUrl ?: return emptyMap()
        val posted = request.body.clone().readUtf8().split('&').filter { '=' in it }
            .associate { it.substringBefore('=').let(::dec) to it.substringAfter('=').let(::dec) }
        return url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() } + posted
    }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun esc(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /**
     * Sign-in: `auth/login` shows a form picking a seeded user (hidden invite_code/client_id/secret_string carried over from
     * the link); `auth/login/submit` (POST form or GET `?user_id=`) redirects to `auth/auth_success?token=…&refreshToken=…`,
     * or to `auth/auth_fail` for an unknown user or client. A known invite code makes its owner the new user's inviter.
     */
    private fun signIn(request: RecordedRequest, page: String?, action: String?): MockResponse {
        val f = form(request)
        return when {
            page == "login" && action == null -> {
                val options = db.users.joinToString("") { "<option value=\"${it.id}\">${esc(it.fullName)} (${it.id})</option>" }
                val hidden = listOf("invite_code", "client_id", "secret_string").joinToString("") { "<input type=\"hidden\" name=\"$it\" value=\"${esc(f[it])}\">" }
                html("Вход", "<form method=\"post\" action=\"/auth/login/submit\">$hidden<select name=\"user_id\">$options</select><button type=\"submit\">Войти</button></form>")
            }
            page == "login" && action == "submit" -> {
                // Only the app's current client may sign in; the legacy credentials in the link must have been rewritten.
                val client = f["client_id"]?.takeIf { it.isEmpty() || it == "<REPLACEMENT_CLIENT_ID>" }
                val user = f["user_id"]?.toIntOrNull()?.let { db.user(it) }
                if (user == null || (f["client_id"] != null && client == null)) return redirect(rootUrl + "auth/auth_fail")
                val inviter = db.users.find { it.inviteCode.isNotEmpty() && it.inviteCode == f["invite_code"] && it.id != user.id }
                if (inviter != null && user.refererId == 0) user.refererId = inviter.id
                val (token, refreshToken) = issueTokens(user.id)
                redirect(rootUrl + "auth/auth_success?token=${enc(token)}&refreshToken=${enc(refreshToken)}")
            }
            page == "auth_success" -> html("Вход выполнен", "")
            page == "auth_fail" -> html("Вход не выполнен", "<a href=\"/auth/login\">Назад</a>")
            else -> throw Fail(404, "Не найдено")
        }
    }

    /** OK binding: `ok/login?jwt=` shows a form for the OK profile id; its action binds it to the jwt's user and ends on `ok/auth_success`. */
    private fun okPage(request: RecordedRequest, page: String?, action: String?): MockResponse {
        val f = form(request)
        return when {
            page == "login" && action == null -> html("Одноклассники",
                "<form method=\"post\" action=\"/ok/login/submit\"><input type=\"hidden\" name=\"jwt\" value=\"${esc(f["jwt"])}\">" +
                    "<input name=\"ok_id\" value=\"${(100000..999999).random()}\"><button type=\"submit\">Привязать</button></form>")
            page == "login" && action == "submit" -> {
                val user = userOfAccess(f["jwt"])
                val okId = f["ok_id"]?.takeIf { it.isNotBlank() }
                if (user == null || okId == null) return redirect(rootUrl + "ok/auth_fail")
                user.okLink = "https://ok.ru/profile/$okId"
                redirect(rootUrl + "ok/auth_success")
            }
            page == "auth_success" -> html("Профиль привязан", "")
            page == "auth_fail" -> html("Профиль не привязан", "")
            else -> throw Fail(404, "Не найдено")
        }
    }

    /** VK API: the bearer token (or `access_token`) names a seeded VK account; errors come as VK's envelope with HTTP 400. */
    private fun vk(request: RecordedRequest, method: String?): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
            ?: request.requestUrl?.queryParameter("access_token")
        val account = db.vk.find { it.token == token } ?: return vkError(5, "User authorization failed: invalid access_token")
        val url = request.requestUrl!!
        return when (method) {
            "users.get" -> json(mapOf("response" to listOf(mapOf(
                "id" to account.id, "first_name" to account.firstName, "last_name" to account.lastName,
                "bdate" to account.bdate, "photo_400_orig" to account.photo,
                "firstName" to account.firstName, "lastName" to account.lastName, "birthday" to account.bdate))))
            "wall.post" -> {
                val message = url.queryParameter("message").orEmpty()
                val attachments = url.queryParameter("attachments").orEmpty()
                if (message.isEmpty() && attachments.isEmpty()) return vkError(100, "One of the parameters specified was missing or invalid: message is empty")
                account.wall += "$message $attachments".trim()
                json(mapOf("response" to mapOf("post_id" to account.wall.size, "id" to account.wall.size)))
            }
            else -> vkError(3, "Unknown method passed")
        }
    }

    private fun vkError(code: Int, message: String) =
        json(mapOf("error" to mapOf("error_code" to code, "error_msg" to message, "errorCode" to code, "errorMessage" to message)), 400)

    private fun media(id: Int?): MockResponse {
        val m = db.mediaById(id)?.takeIf { it.bytes != null } ?: throw Fail(404, "Файл не найден")
        return MockResponse().setHeader("Content-Type", m.type ?: "application/octet-stream").setBody(Buffer().write(m.bytes!!))
    }

    /**
     * `img/RRGGBB.png`: a plain square of that colour, the placeholder art that seeded covers and avatars point at;
     * `img/NAME.mp4`: an empty MP4 movie (a file type box and a movie header, no tracks), the seeded videos' placeholder.
     */
    private fun placeholder(name: String): MockResponse {
        if (name.endsWith(".mp4")) return MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(emptyMovie()))
        val color = name.removeSuffix(".png").toIntOrNull(16) ?: throw Fail(404, "Не найдено")
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = Color(color); fillRect(0, 0, 96, 96); dispose() }
        val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    private fun box(type: String, body: ByteArray): ByteArray = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()

    /** ftyp (isom) and moov holding only mvhd (version 0: timescale 1000, duration 0, rate 1.0, volume 1.0, unit matrix, next track 1). */
    private fun emptyMovie(): ByteArray {
        val mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(20, 0x10000).putShort(24, 0x100)
            .putInt(36, 0x10000).putInt(52, 0x10000).putInt(68, 0x40000000).putInt(96, 1).array()
        return box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray()) + box("moov", box("mvhd", mvhd))
    }
}

/** Runs the replacement on its own until the process is stopped; the optional argument is the port (default: a free one). */
fun main(args: Array<String>) {
    val backend = FakeBackend(args.firstOrNull()?.toIntOrNull() ?: 0).start()
    println("API: ${backend.baseUrl}\nVK API: ${backend.vkBaseUrl}\nSign-in: ${backend.signInUrl}")
    Thread.currentThread().join()
}
