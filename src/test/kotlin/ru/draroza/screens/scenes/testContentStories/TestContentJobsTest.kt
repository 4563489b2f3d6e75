package ru.draroza.screens.scenes.testContentStories

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentFragment
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateFragment

class TestContentJobsTest : CompJobsBase() {

    /** Ivan (user 1) takes part in the picture test of event 105 and may add pairs to it. */
    private fun openEvent(button: Int) {
        signIn(1)
        openLink("app://event/105")
        waitFor<EventDetailsFragment>()
        idleUntil { view<View>(button).isShown }
        tap(button)
    }

    private fun option(id: Int) = view<View>(id).child(R.id.button)

    @Test
    fun tc1BetterPictureOfEachPairIsSent() {
        openEvent(R.id.testContent)
        waitFor<TestContentFragment>()
        option(R.id.secondOption).performClick()
        idleUntil { view<View>(R.id.nextButton).isShown }
        tap(R.id.nextButton)
        idleUntil { api(1, "event/id/105").contains("\"testing_content_count_answers\":1") }
        idleUntil { !view<View>(R.id.nextButton).isShown }
        option(R.id.firstOption).performClick()
        tap(R.id.nextButton)
        idleUntil { api(1, "event/id/105").contains("\"testing_content_count_answers\":2") }
    }

    @Test
    fun tc2FinishingReachesTheBackendOnlyAfterAnAnswer() {
        openEvent(R.id.testContent)
        waitFor<TestContentFragment>()
        tap(R.id.finishButton)
        idleUntil { snack() == "Вы не ответили ни на одну пару" }
        option(R.id.firstOption).performClick()
        idleUntil { view<View>(R.id.nextButton).isShown }
        tap(R.id.nextButton)
        idleUntil { api(1, "event/id/105").contains("\"testing_content_count_answers\":1") }
        tap(R.id.finishButton)
        waitFor<EventDetailsFragment>()
    }

    @Test
    fun tc3PicturesArePickedAndTc4ThePairCreated() {
        api(1, "testing_content/301", "POST", "{\"image_id\":201}")
        api(1, "testing_content/302", "POST", "{\"image_id\":203}")
        openEvent(R.id.createTestContent)
        waitFor<TestContentCreateFragment>()
        tap(R.id.crateButton)
        assertEquals(activity.getString(R.string.testContentValidationError), snack())

        option(R.id.firstOption).performClick()
        pick("first.png")
        option(R.id.secondOption).performClick()
        pick("second.png")
        tap(R.id.crateButton)
        waitFor<EventDetailsFragment>()
        assertTrue(api(1, "event/id/105").contains("\"testing_content_question\":{"))
    }

    private fun pick(name: String) {
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file(name)))
        idle()
    }
}
