/*
 * Checks the data layer wired as DataModule builds it, plus a ConnectivityManager factory, against
 * a FakeBackend whose base URL reaches the app through the erza.api.url system property. The
 * backend starts and issues tokens for user 1 when the test instance is built. setUp publishes the
 * URL, starts Koin and stores that token pair, and tearDown undoes the three in reverse. The
 * result helper subscribes, pumps the main looper and returns the first non-Loading value, so each
 * test judges one outcome of a repository stream.
 */
package ru.draroza.data.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import stubs.backend.FakeBackend

/** The data layer as the app loads it (DataModule) against the backend replacement, named by erza.api.url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend and
     * token pair before setUp runs.
     */
    private val backend = FakeBackend().start()
    private val issued = backend.issueTokens(1)

    /**
     * These are getters, not stored values: each read asks the current Koin context, which exists
     * only between startKoin and stopKoin.
     */
    private val preferences get() = get<PreferencesProvider>(PreferencesProvider::class.java)
    private val profiles get() = get<ProfileRepository>(ProfileRepository::class.java)

    @Before
    fun setUp() {
        // Set before startKoin, so the URL is in place whenever the modules read it.
        System.setProperty("erza.api.url", backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(DataModule.module + module { factory { app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager } })
        }
        // The issued pair becomes the stored session, so repository calls go out as user 1.
        preferences.storeTokenPair(TokensPair(issued.first, issued.second))
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("erza.api.url")
        backend.shutdown()
    }

    /** The stream's first result other than Loading (results arrive on the main looper). */
    private fun <T> Observable<ReactiveData<T>>.result(): ReactiveData<T> {
        val observer = test()
        // Up to 500 rounds of about 10 ms each, roughly five seconds, before failing with the
        // values seen so far.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            observer.values().firstOrNull { it !is ReactiveData.Loading }?.let { observer.dispose(); return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result: ${observer.values()}")
    }

    @Test
    fun staleAccessTokenIsRefreshedAndTheCallRetriedWithTheNewOne() {
        backend.expireTokens()

        val result = profiles.fetchUser().result()

        assertEquals(1, (result as ReactiveData.Actual).data.id)
        // The refresh must have replaced the stored pair, and the backend must map the new access
        // token to user 1.
        assertNotEquals(issued, preferences.getAuthToken() to preferences.getRefreshToken())
        assertEquals(1, backend.userOfAccess(preferences.getAuthToken())?.id)
    }

    @Test
    fun apiErrorBodyReachesUnavailableAsItsMessage() {
        // Id 999 gets a 404 answer, and its body text must become the Unavailable error's message.
        val result = profiles.fetchUserById(999).result()

        val error = (result as ReactiveData.Unavailable).error
        assertEquals(404 to "Не найдено: Пользователь", error.code to error.message)
    }
}
