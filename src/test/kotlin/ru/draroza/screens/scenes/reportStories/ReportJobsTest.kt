package ru.draroza.screens.scenes.reportStories

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.SocialLinkDialogFragment
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.reportStories.createReport.CreateReportScreen

class ReportJobsTest : CompJobsBase() {

    /** Anna (user 2) takes part in event 101, whose report needs quantity, text, media and a post. */
    private fun openReportForm() {
        signIn(2)
        openLink("app://event/101")
        waitFor<EventDetailsFragment>()
        idleUntil { view<View>(R.id.actionsButton).isShown }
        view<View>(R.id.actionsButton).performClick()
        idle()
        idleUntil { screen?.javaClass?.simpleName == "CreateReportFragment" && screen?.view != null }
        idleUntil { view<View>(R.id.branchTitle).isShown }
    }

    private fun chooseBranch(title: String) {
        tap(R.id.branchTitle)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    private fun media() = holders(view<RecyclerView>(R.id.mediaList))

    private fun attach(name: String) {
        tap(R.id.attachMediaButton)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file(name)))
        idle()
    }

    private fun attachPost(field: Int, link: String) {
        tap(field)
        var dialog: SocialLinkDialogFragment? = null
        idleUntil { screen!!.childFragmentManager.fragments.filterIsInstance<SocialLinkDialogFragment>().firstOrNull()?.also { dialog = it }?.view != null }
        view<EditText>(R.id.linkEditText, dialog!!.requireView()).setText(link)
        view<View>(R.id.okButton, dialog!!.requireView()).performClick()
        idleUntil { screen!!.childFragmentManager.fragments.none { it is SocialLinkDialogFragment } }
    }

    @Test
    fun rp1FormLoadsTheRequirementsAndTakesBranchAndFields() {
        openReportForm()
        assertTrue(view<View>(R.id.quantity).isShown && view<View>(R.id.description).isShown)
        assertTrue(view<View>(R.id.attachMediaButton).isShown && view<View>(R.id.socialLinkContainer).isShown)
        chooseBranch("Посадка деревьев")
        assertEquals("Посадка деревьев", view<TextView>(R.id.branchTitle).text.toString())
    }

    @Test
    fun rp3PhotosAndAVideoAreAddedAndOneRemoved() {
        openReportForm()
        attach("one.png")
        attach("two.png")
        attach("clip.mp4")
        idleUntil { media().size == 3 }
        media()[0].itemView.child(R.id.delete).performClick()
        idleUntil { media().size == 2 }
    }

    @Test
    fun rp4VkAndOkPostsAreAttachedAndRemoved() {
        openReportForm()
        attachPost(R.id.vkLinkEditTextField, "https://vk.com/wall501_1")
        attachPost(R.id.okLinkEditTextField, "https://ok.ru/group/77/topic/5")
        idleUntil { view<View>(R.id.vkPostView).isShown && view<View>(R.id.okPostView).isShown }
        view<View>(R.id.vkPostView).child(R.id.clearButton).performClick()
        idle()
        view<View>(R.id.okPostView).child(R.id.clearButton).performClick()
        idleUntil { !view<View>(R.id.socialPostContainer).isShown }
        assertTrue(view<View>(R.id.vkLinkEditText).isShown && view<View>(R.id.okLinkEditText).isShown)
    }

    @Test
    fun rp5CompleteReportIsSubmittedAndAMissingFieldRefused() {
        openReportForm()
        chooseBranch("Уборка")
        view<EditText>(R.id.quantity).setText("7")
        attach("one.png")
        attachPost(R.id.vkLinkEditTextField, "https://vk.com/wall501_1")
        idleUntil { media().size == 1 }
        tap(R.id.create)
        assertEquals(activity.getString(R.string.emptyFieldsWarning), snack())

        view<EditText>(R.id.description).setText("Убрали парк у дома")
        tap(R.id.create)
        waitFor<EventDetailsFragment>()
        val event = api(2, "event/id/101")
        assertTrue(event, event.contains("\"report_count\":2"))
    }

    /** Edit mode is opened by no code (EventDetails never dispatches OnReportEditClick): its Screen object. */
    @Test
    fun rp6ExistingReportIsLoadedChangedAndSaved() {
        signIn(1)
        open(CreateReportScreen(101, 401).fragment)
        idleUntil { screen?.view?.findViewById<EditText>(R.id.quantity)?.text?.toString() == "12" }
        assertEquals("Убрали двор на Тверской", view<EditText>(R.id.description).text.toString())
        view<EditText>(R.id.quantity).setText("15")
        attach("more.png")
        idleUntil { media().size == 2 }
        tap(R.id.create)
        waitFor<DashboardFragment>()
        val report = api(1, "report/401")
        assertTrue(report, report.contains("\"quantity\":15"))
    }
}
