package ru.draroza.data.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import io.reactivex.Observable
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.draroza.data.DataModule
import ru.draroza.data.models.auth.TokensPair
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.repositories.profile.ProfileRepository

/** The data layer as the app loads it (DataModule), over HTTP to a local server named by erza.api.url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    private val server = MockWebServer()
    private val requests = mutableListOf<RecordedRequest>()

    private fun serve(answer: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request.also { synchronized(requests) { requests += it } })
        }
    }

    @Before
    fun setUp() {
        server.start()
        System.setProperty("erza.api.url", server.url("/api/").toString())
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(DataModule.module + module { factory { app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager } })
        }
        get<PreferencesProvider>(PreferencesProvider::class.java).storeTokenPair(TokensPair("old-access", "old-refresh"))
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("erza.api.url")
        server.shutdown()
    }

    /** The repository's stream until its first result other than Loading (results arrive on the main looper). */
    private fun <T> Observable<ReactiveData<T>>.result(): ReactiveData<T> {
        val observer = test()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            observer.values().firstOrNull { it !is ReactiveData.Loading }?.let { observer.dispose(); return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result: ${observer.values()}")
    }

    private fun json(code: Int, body: String) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun staleAccessTokenIsRefreshedOnceAndTheCallRetried() {
        serve { r ->
            when {
                r.path == "/api/auth/token/refresh" ->
                    json(200, """{"jwt":{"accessToken":"new-access","refreshToken":"new-refresh"}}""")
                r.getHeader("Authorization") == "Bearer new-access" ->
                    json(200, """{"me":{"id":7,"profile":{"user_id":7,"first_name":"Иван"}}}""")
                else -> json(401, """{"message":"Не авторизован"}""")
            }
        }

        val result = get<ProfileRepository>(ProfileRepository::class.java).fetchUser().result()

        assertEquals(7, (result as ReactiveData.Actual).data.id)
        assertEquals(listOf("GET /api/v2/profile", "POST /api/auth/token/refresh", "GET /api/v2/profile"),
            requests.map { "${it.method} ${it.path}" })
        assertEquals("""{"refreshToken":"old-refresh"}""", requests[1].body.readUtf8())
        assertEquals("Bearer new-access", requests[2].getHeader("Authorization"))
        val preferences = get<PreferencesProvider>(PreferencesProvider::class.java)
        assertEquals("new-access" to "new-refresh", preferences.getAuthToken() to preferences.getRefreshToken())
    }

    @Test
    fun apiErrorBodyReachesUnavailableAsItsMessage() {
        serve { json(404, """{"message":"Пользователь не найден"}""") }

        val result = get<ProfileRepository>(ProfileRepository::class.java).fetchUserById(5).result()

        val error = (result as ReactiveData.Unavailable).error
        assertEquals(404 to "Пользователь не найден", error.code to error.message)
        assertEquals("/api/v2/profile/by_user/5", requests.single().path)
    }

    @Test
    fun validationErrorsReachUnavailableOneALine() {
        serve { json(422, """{"message":"Ошибка","errors":[{"message":"Имя обязательно","field":"first_name"},{"message":"Неверная дата","field":"birthday"}]}""") }

        val result = get<ProfileRepository>(ProfileRepository::class.java).fetchUserById(5).result()

        assertEquals("Имя обязательно${System.lineSeparator()}Неверная дата", (result as ReactiveData.Unavailable).error.message)
    }
}
