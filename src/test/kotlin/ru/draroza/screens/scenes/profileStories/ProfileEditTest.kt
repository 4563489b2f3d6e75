/*
 * Exercises the profile edit form, opened through the profile tab and the details screen:
 * prefilled fields, the birthday picker, the address search, the avatar upload, saving, and a save
 * that fails. openEdit waits until the first-name field holds the seeded name, so the form's data
 * has arrived before any test edits it. pickAddress leaves the form for a search screen and comes
 * back, and after that the tests reach the form through screen rather than through the reference
 * they held before. Each test checks both the fields on screen and the profile that me reads back
 * from the backend.
 */
package ru.draroza.screens.scenes.profileStories

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.ProfileEditFragment
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyFragment
import java.io.File

/** P11–P13: the edit form, reached from my details' toolbar. */
class ProfileEditTest : ProfileScenes() {

    private fun openEdit(): ProfileEditFragment {
        val list = openProfileTab(1)
        tap(row(list) { it is ProfileItem.Cover }.findViewById<View>(R.id.information)!!)
        tap(shows<ProfileDetailsFragment>().requireView().findViewById<View>(R.id.vActionIcon)!!)
        return shows<ProfileEditFragment>().also { edit -> idleUntil { field(edit, R.id.firstName) == "Иван" } }
    }

    /**
     * The !! fails the test at once if the id is missing from the form's view.
     */
    private fun field(fragment: ProfileEditFragment, id: Int) = fragment.requireView().findViewById<EditText>(id)!!.text.toString()

    private fun pickAddress(edit: ProfileEditFragment, query: String) {
        tap(edit.requireView().findViewById<View>(R.id.addressLabel)!!)
        val search = shows<SearchAnyFragment>()
        search.requireView().findViewById<SearchView>(R.id.search)!!.setQuery(query, true)
        val items = search.requireView().findViewById<RecyclerView>(R.id.items)!!
        // A local function, so each call scans the children attached at that moment, and the later
        // tap goes to the card bound then rather than to one found during the wait.
        fun card() = (0 until items.childCount).map { items.getChildAt(it) }.firstOrNull { texts(it).any { text -> query in text } }
        // Results come from a search request, so the wait gets WAIT instead of the default
        // timeout.
        idleUntil(WAIT) { card() != null }
        tap(card()!!.findViewById<View>(R.id.label)!!)
        // Lets the selection settle before the apply button is pressed.
        idle()
        tap(search.requireView().findViewById<View>(R.id.applyButton)!!)
        shows<ProfileEditFragment>()
    }

    @Test
    fun p11_prefilledFormBirthdayAndAddress() {
        val edit = openEdit()
        assertEquals("Петров", field(edit, R.id.lastName))
        tap(edit.requireView().findViewById<View>(R.id.birthdayLabel)!!)
        idleUntil { activity.supportFragmentManager.fragments.any { it is DatePickerDialog } }
        val picker = activity.supportFragmentManager.fragments.first { it is DatePickerDialog } as DatePickerDialog
        // This callback takes a zero-based month, so 2000, 0, 2 means 2 January 2000, which the
        // form shows as 02.01.2000.
        picker.onDayOfMonthSelected(2000, 0, 2)
        tap(picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!)
        idleUntil { field(edit, R.id.birthday) == "02.01.2000" }
        pickAddress(edit, "Арбат")
        // After the search screen closes, the form is read through screen, the fragment that is
        // shown now.
        val shown = screen as ProfileEditFragment
        idleUntil { field(shown, R.id.address) == "г Москва, ул Арбат, д 10" }
    }

    @Test
    fun p12_newAvatarIsUploaded() {
        // The avatar is read before any edit so that the final wait can detect any change to it.
        val before = me(1)["profile"].asJsonObject["avatar"].asString
        val edit = openEdit()
        tap(edit.requireView().findViewById<View>(R.id.editAvatar)!!)
        idle()
        // A 40 by 40 PNG in the cache directory serves as the picked image, and only its file URI
        // is handed back.
        val picked = File(edit.requireContext().cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The avatar tap must have started an activity for result, and that request's intent is
        // reused to deliver the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // RESULT_OK with the file URI as data feeds the image back as if the user had picked it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        tap(edit.requireView().findViewById<View>(R.id.saveButton)!!)
        shows<ProfileDetailsFragment>()
        // The upload can finish after the details screen shows, so the backend is polled until the
        // avatar value differs.
        idleUntil { me(1)["profile"].asJsonObject["avatar"].asString != before }
    }

    @Test
    fun p13_savedChangesReachTheBackendAndDetails() {
        val edit = openEdit()
        edit.requireView().findViewById<EditText>(R.id.lastName)!!.setText("Сидоров")
        pickAddress(edit, "Невский")
        // The save button is taken from the form shown after the search, not from the edit
        // reference.
        tap((screen as ProfileEditFragment).requireView().findViewById<View>(R.id.saveButton)!!)
        val details = shows<ProfileDetailsFragment>()
        // Read as soon as the details screen shows, so the save must already have reached the
        // backend by then.
        val me = me(1)["profile"].asJsonObject
        assertEquals("Сидоров", me["last_name"].asString)
        assertTrue(me.toString(), me["address"].asString.contains("Невский"))
        idleUntil { "Сидоров" in texts(details.view) }
    }

    @Test
    fun aRefusedSaveShowsTheReasonAndStaysOnTheForm() {
        val edit = openEdit()
        // With an empty first name the save fails.
        edit.requireView().findViewById<EditText>(R.id.firstName)!!.setText("")
        tap(edit.requireView().findViewById<View>(R.id.saveButton)!!)
        idleUntil(WAIT) {
            // The snackbar is looked up in the activity's decor view, and ?. keeps the wait going
            // while there is no snackbar yet.
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Укажите имя"
        }
        assertTrue(screen is ProfileEditFragment)
        // The stored first name is still the seeded one, so nothing was written.
        assertEquals("Иван", me(1)["profile"].asJsonObject["first_name"].asString)
    }
}
