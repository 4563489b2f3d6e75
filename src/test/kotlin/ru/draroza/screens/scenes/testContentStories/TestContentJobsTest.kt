package ru.draroza.screens.scenes.testContentStories

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.messenger.PickedFiles
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentFragment
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateFragment
import stubs.backend.FakeBackend

class TestContentJobsTest : CompJobsBase() {

    /** Ivan (user 1) takes part in the picture test of event 105 and may add pairs to it. */
    private fun openEvent(button: Int, userId: Int = 1) {
        signIn(userId)
        openLink("app://event/105")
        waitFor<EventDetailsFragment>()
        idleUntil { view<View>(button).isShown && !view<View>(R.id.loader).isShown }
        tap(button)
    }

    private fun option(id: Int) = view<View>(id).child(R.id.button)

    /** The event as the user sees it over the API. */
    private fun event(userId: Int) = JsonParser.parseString(api(userId, "event/id/105")).asJsonObject["event"].asJsonObject

    private fun answers() = event(1)["testing_content_count_answers"].asInt

    @Test
    fun tc1BetterPictureOfEachPairIsSent() {
        val before = answers()
        openEvent(R.id.testContent)
        waitFor<TestContentFragment>()
        tap(option(R.id.secondOption))
        idleUntil { view<View>(R.id.nextButton).isShown }
        tap(R.id.nextButton)
        idleUntil { answers() == before + 1 }
        idleUntil { !view<View>(R.id.nextButton).isShown }
        tap(option(R.id.firstOption))
        tap(R.id.nextButton)
        idleUntil { answers() == before + 2 }
    }

    /** TC1 for a user new to the test that another has answered: its first pair is question 1, the next question 2. */
    @Test
    fun tc1QuestionsCountTheUsersOwnAnswersFromOne() {
        api(5, "testing_content/301", "POST", "{\"image_id\":201}")
        api(5, "testing_content/302", "POST", "{\"image_id\":203}")
        api(3, "event/105/join", "POST")
        openEvent(R.id.testContent, userId = 3)
        waitFor<TestContentFragment>()
        assertEquals("Вопрос 1", view<TextView>(R.id.questionNumber).text.toString())
        tap(option(R.id.firstOption))
        idleUntil { view<View>(R.id.nextButton).isShown }
        tap(R.id.nextButton)
        idleUntil { view<TextView>(R.id.questionNumber).text.toString() == "Вопрос 2" }
    }

    /** Whether the app has sent the request to the backend (the replacement's server records each one). */
    private fun requested(method: String, path: String): Boolean {
        val server = FakeBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as MockWebServer
        return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.method == method && it.path == "/api/$path" }
    }

    @Test
    fun tc2FinishingTheTestReachesTheBackendAndGoesBack() {
        // Anna (user 2) joins the event and answers one pair before she finishes.
        api(2, "event/105/join", "POST")
        openEvent(R.id.testContent, userId = 2)
        waitFor<TestContentFragment>()
        tap(option(R.id.firstOption))
        idleUntil { view<View>(R.id.nextButton).isShown }
        tap(R.id.nextButton)
        idleUntil { !view<View>(R.id.nextButton).isShown }
        tap(R.id.finishButton)
        waitFor<EventDetailsFragment>()
        assertTrue(requested("POST", "testing_content/done/105"))
    }

    /** The option's button opens the picker, which answers with a picture. */
    private fun pick(option: Int, name: String) {
        tap(option(option))
        idle()
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://picked/$name")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @Test
    fun tc3PicturesArePickedAndTc4ThePairCreated() {
        openEvent(R.id.createTestContent)
        waitFor<TestContentCreateFragment>()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        pick(R.id.firstOption, "first.png")
        pick(R.id.secondOption, "second.png")
        tap(R.id.crateButton)
        waitFor<EventDetailsFragment>()
        // Maria (user 4) answers the seeded pairs; the next pair she is shown is Ivan's new one.
        api(4, "testing_content/301", "POST", "{\"image_id\":201}")
        api(4, "testing_content/302", "POST", "{\"image_id\":203}")
        val pair = event(4)["testing_content_question"].asJsonObject
        assertEquals(1, pair["user_id"].asInt)
        assertTrue(pair["image_first"].toString(), pair["image_first"].toString().contains(".jpeg"))
    }

    @Test
    fun tc3UpToAndroid9ThePickerOpensOnceStorageIsGranted() {
        openEvent(R.id.createTestContent)
        waitFor<TestContentCreateFragment>()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            tap(option(R.id.firstOption))
            idle()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun aPairWithOnePictureIsRefused() {
        openEvent(R.id.createTestContent)
        waitFor<TestContentCreateFragment>()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        pick(R.id.secondOption, "only.png")
        tap(R.id.crateButton)
        assertEquals(activity.getString(R.string.testContentValidationError), snack())
        assertTrue(screen is TestContentCreateFragment)
        assertTrue(!requested("POST", "testing_content"))
    }
}
