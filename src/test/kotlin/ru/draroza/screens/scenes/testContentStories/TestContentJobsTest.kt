package ru.draroza.screens.scenes.testContentStories

import android.view.View
import org.junit.Test
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentFragment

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

}
