/*
 * Drives the create-report form under Robolectric, from opening it through event 101's actions
 * button to submitting. Most tests call openForm and then chooseBranch, because the quantity,
 * media, link and location controls are hidden until a branch is picked; rp6 instead routes
 * straight to report 401. The helpers feed input the way the platform delivers it: a fake picker
 * result for media, the link dialog for posts, and permission results for location. Every step
 * waits with idleUntil rather than fixed delays. Each outcome is checked on screen and, for saves,
 * by reading the report back through api.
 */
package ru.draroza.screens.scenes.reportStories

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.SocialLinkDialogFragment
import ru.draroza.screens.scenes.eventsStories.EventSteps
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.messenger.PickedFiles
import ru.draroza.screens.scenes.reportStories.createReport.CreateReportScreen
import ru.draroza.screens.scenes.reportStories.createReport.store.models.Coordinates
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.ui.CreateReportFragment

/**
 * Jobs RP1–RP6 and E15. Event 101's report asks for a branch, a quantity, a text, media, a post
 * link and a place; Anna (user 2) takes part in it, Ivan (user 1) has report 401 there.
 */
class ReportJobsTest : EventSteps() {

    private fun openForm() {
        openEvent(2, "суббот", "Всероссийский субботник")
        tap(view<View>(R.id.actionsButton))
        idleUntil { screen is CreateReportFragment && screen?.view?.findViewById<View>(R.id.branchTitle)?.isShown == true }
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
    }

    /**
     * Picks the adapter item whose text equals title exactly; first throws if no item matches. The
     * click goes through performItemClick with a freshly built row view, so the dialog's item
     * listener fires. Waiting for the quantity field confirms the branch took effect.
     */
    private fun chooseBranch(title: String) {
        tap(view<View>(R.id.branchTitle))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idleUntil { view<View>(R.id.quantity).isShown }
    }

    /**
     * An 8×8 ARGB bitmap compressed to PNG gives a real, decodable image, not arbitrary bytes.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** The attach button starts the picker, which answers with the file. */
    private fun attach(name: String, bytes: ByteArray = png()) {
        val file = File(activity.cacheDir, name).apply { writeBytes(bytes) }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse("content://picked/$name")) { file.inputStream() }
        // The count before the tap lets the wait at the end tell a new item apart from the ones
        // already there.
        val before = media().adapter!!.itemCount
        tap(view<View>(R.id.attachMediaButton))
        idle()
        // The attach tap must have started an activity for result. That intent is answered with
        // RESULT_OK and the content URI as its data, as a file picker would answer.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/$name")))
        // Ends on either outcome: a new item in the list, or a snackbar when the file is refused,
        // as the .webm file is in the last test.
        idleUntil { media().adapter!!.itemCount > before || snack() != null }
    }

    private fun media() = view<RecyclerView>(R.id.mediaList)

    /** E15: the link field opens the dialog, whose OK checks the link and hands the post back. */
    private fun attachPost(field: Int, link: String) {
        // The text is typed only once the dialog fragment has a view. The wait for the fragment to
        // be gone ends only when the link passes the dialog's checks.
        tap(view<View>(field))
        idleUntil { shown<SocialLinkDialogFragment>()?.view != null }
        val dialog = shown<SocialLinkDialogFragment>()!!.requireView()
        view<EditText>(R.id.linkEditText, dialog).setText(link)
        tap(view<View>(R.id.okButton, dialog))
        idleUntil { shown<SocialLinkDialogFragment>() == null }
    }

    /**
     * RP2: with coarse location held, the location button asks for fine location, and once it is
     * granted and GPS is on, asks Play services for the current location. This host has no Google
     * Play services, so the client's task fails (which re-enables the button); the location is
     * then handed in as the task's success listener does.
     */
    private fun locate() {
        // GPS is enabled on the shadow LocationManager, so the code past the permission step finds
        // a provider.
        shadowOf(activity.application).grantPermissions(ACCESS_COARSE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val button = view<View>(R.id.locationButton)
        tap(button)
        idle()
        // While the fine-location request is pending the button is disabled. The grant is then
        // both recorded on the application and delivered through onRequestPermissionsResult with
        // the request's own code.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        assertFalse(button.isEnabled)
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The re-enabled button shows that the location attempt has ended.
        idleUntil { button.isEnabled }
        (screen as CreateReportFragment).viewModel.dispatch(CreateReportAction.Location(Coordinates(55.751, 37.596)))
        idleUntil { view<TextView>(R.id.address).isShown }
    }

    @Test
    fun rp1FormLoadsTheEventsRequirements() {
        openForm()
        // The quantity field is hidden before any branch is chosen. After the choice, each control
        // the event's report asks for must be shown.
        assertFalse(view<View>(R.id.quantity).isShown)
        chooseBranch("Посадка деревьев")
        assertEquals("Посадка деревьев", view<TextView>(R.id.branchTitle).text.toString())
        for (id in listOf(R.id.quantity, R.id.description, R.id.attachMediaButton, R.id.socialLinkContainer, R.id.locationButton))
            assertTrue(view<View>(id).isShown)
    }

    @Test
    fun rp2LocationBecomesAnAddress() {
        openForm()
        chooseBranch("Уборка")
        locate()
        assertEquals("г Москва, ул Арбат, д 10", view<TextView>(R.id.address).text.toString())
    }

    /** RP2's rule: a refused location permission leaves the button ready for another try. */
    @Test
    fun rp2RefusedLocationLeavesTheButtonReady() {
        // Unlike locate, no permission is granted beforehand and the request is answered with
        // PERMISSION_DENIED. The test passes only once the button is enabled again.
        openForm()
        chooseBranch("Уборка")
        tap(view<View>(R.id.locationButton))
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { view<View>(R.id.locationButton).isEnabled }
    }

    @Test
    fun rp3PhotosAndAVideoAreAddedAndOneRemoved() {
        openForm()
        chooseBranch("Уборка")
        attach("one.png")
        attach("two.png")
        // A third, mp4-named file of 2048 bytes is accepted alongside the two PNGs, giving three
        // items.
        attach("clip.mp4", ByteArray(2048) { it.toByte() })
        assertEquals(3, media().adapter!!.itemCount)
        // Removes the item at adapter position 0 through its own delete button; the count must
        // drop from 3 to 2.
        val first = media().findViewHolderForAdapterPosition(0)!!.itemView
        tap(view<View>(R.id.delete, first))
        idleUntil { media().adapter!!.itemCount == 2 }
    }

    @Test
    fun rp4AndE15VkAndOkPostsAreAttachedAndRemoved() {
        openForm()
        chooseBranch("Уборка")
        // Each accepted post replaces its link field with a post view, so neither link field may
        // be shown afterwards.
        attachPost(R.id.vkLinkEditTextField, "https://vk.com/wall501_1")
        attachPost(R.id.okLinkEditTextField, "https://ok.ru/group/77/topic/5")
        idleUntil { view<View>(R.id.vkPostView).isShown && view<View>(R.id.okPostView).isShown }
        assertFalse(view<View>(R.id.vkLinkEditText).isShown || view<View>(R.id.okLinkEditText).isShown)
        // Clearing the first post brings its link field back. Clearing the second hides the whole
        // post container, since no post is left.
        tap(view<View>(R.id.clearButton, view(R.id.vkPostView)))
        idleUntil { view<View>(R.id.vkLinkEditText).isShown }
        tap(view<View>(R.id.clearButton, view(R.id.okPostView)))
        idleUntil { !view<View>(R.id.socialPostContainer).isShown && view<View>(R.id.okLinkEditText).isShown }
    }

    @Test
    fun rp5CompleteReportIsSubmittedOnlyWhenNothingIsMissing() {
        openForm()
        chooseBranch("Уборка")
        // Every requirement except the description is filled, so the create button must stay
        // disabled. Setting the text, then idle, must enable it.
        view<EditText>(R.id.quantity).setText("7")
        attach("one.png")
        attachPost(R.id.vkLinkEditTextField, "https://vk.com/wall501_1")
        locate()
        assertFalse(view<View>(R.id.create).isEnabled)
        view<EditText>(R.id.description).setText("Убрали парк у дома")
        idle()
        assertTrue(view<View>(R.id.create).isEnabled)
        tap(view<View>(R.id.create))
        // A successful submit returns to the event details screen.
        idleUntil { screen is EventDetailsFragment }
        // The new report's id is the backend's; its reports are read one by one.
        val report = (1001..1200).asSequence().map { api(2, "report/$it") }.first { "Убрали парк у дома" in it }
        // The saved JSON must hold the quantity 7 as a double, the address from locate, the
        // wall501_1 post link and a non-empty images array.
        assertTrue(report, report.contains("\"quantity\":7.0") && report.contains("\"address\":\"г Москва, ул Арбат, д 10\""))
        assertTrue(report, report.contains("wall501_1") && report.contains("\"images\":[{"))
    }

    /** Event details binds no control for editing one's report: the screen as its view model would build it. */
    @Test
    fun rp6ExistingReportIsLoadedChangedAndSaved() {
        // Signs in as user 1 and routes straight to report 401 of event 101. The wait ends once
        // the loaded quantity 12 is in its field.
        signIn(1)
        GlobalContext.get().get<Router>().navigateTo(CreateReportScreen(101, 401).fragment)
        idleUntil { screen?.view?.findViewById<EditText>(R.id.quantity)?.text?.toString() == "12" }
        // As in openForm, the picker provider is registered only once the screen is up.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        assertEquals("Убрали двор на Тверской", view<EditText>(R.id.description).text.toString())
        view<EditText>(R.id.quantity).setText("15")
        attach("more.png")
        // Tapped right after attach, so position 0 must still hold the report's earlier image.
        // Together with the added image, the saved report must then have exactly one image, none
        // with id 201.
        tap(view<View>(R.id.delete, media().findViewHolderForAdapterPosition(0)!!.itemView))
        tap(view<View>(R.id.clearButton, view(R.id.vkPostView)))
        attachPost(R.id.okLinkEditTextField, "https://ok.ru/group/77/topic/5")
        tap(view<View>(R.id.create))
        idleUntil { screen !is CreateReportFragment }
        // The saved report is read back as user 1, from the report object of the response.
        val report = JsonParser.parseString(api(1, "report/401")).asJsonObject["report"].asJsonObject
        assertEquals(15.0, report["quantity"].asDouble, 0.0)
        assertEquals(1, report["images"].asJsonArray.size())
        assertFalse(report["images"].toString().contains("\"id\":201,"))
        // Only the newly attached post's link may remain in posts, so the cleared one is gone.
        assertEquals(listOf("https://ok.ru/group/77/topic/5"), report["posts"].asJsonArray.map { it.asJsonObject["link"].asString })
    }

    /** E15's checks: a link of no known network and a text that is no link are refused, and the dialog stays. */
    @Test
    fun e15LinksThatAreNoPostsAreRefused() {
        openForm()
        chooseBranch("Уборка")
        tap(view<View>(R.id.vkLinkEditTextField))
        idleUntil { shown<SocialLinkDialogFragment>()?.view != null }
        val dialog = shown<SocialLinkDialogFragment>()!!
        // Two refusals in the same dialog. A link to an unknown site gives socialLinkTypeError,
        // and a plain word gives socialLinkFormatError. Each error is awaited in the dialog
        // window's own views, and waitSnackOut lets it clear before the next try.
        for ((link, error) in listOf("https://example.com/wall1_1" to R.string.socialLinkTypeError, "пост" to R.string.socialLinkFormatError)) {
            view<EditText>(R.id.linkEditText, dialog.requireView()).setText(link)
            tap(view<View>(R.id.okButton, dialog.requireView()))
            idleUntil { activity.getString(error) in texts(dialog.dialog!!.window!!.decorView) }
            waitSnackOut()
        }
        // After both refusals the dialog fragment is still added, and no post container has
        // appeared.
        assertTrue(dialog.isAdded)
        assertFalse(view<View>(R.id.socialPostContainer).isShown)
    }

    /** RP3's and RP1's rules: a video other than mp4 is refused; another branch clears what was attached. */
    @Test
    fun otherVideoIsRefusedAndAnotherBranchClearsAttachments() {
        openForm()
        chooseBranch("Уборка")
        // 2048 zero bytes named .webm are refused with the videoFormatWarning snackbar, and the
        // list stays empty.
        attach("clip.webm", ByteArray(2048))
        assertEquals(activity.getString(R.string.videoFormatWarning), snack())
        assertEquals(0, media().adapter!!.itemCount)
        attach("one.png")
        attachPost(R.id.vkLinkEditTextField, "https://vk.com/wall501_1")
        idleUntil { view<View>(R.id.socialPostContainer).isShown }
        // Switching to another branch empties the media list and hides the post container.
        chooseBranch("Посадка деревьев")
        assertEquals(0, media().adapter!!.itemCount)
        assertFalse(view<View>(R.id.socialPostContainer).isShown)
    }
}
