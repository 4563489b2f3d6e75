/*
 * Covers the invite screens. openInvite signs in, opens the profile tab, taps its invite button
 * and returns the AppInviteFragment's view. The tests read the shown texts, the QR image and the
 * clipboard, and follow the inviter and referral cards to public profiles. They also change the
 * inviter through AppInviteOwnerFragment and confirm the change through the backend's profile for
 * that user.
 */
package ru.draroza.screens.scenes.appInviteStories

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.AppInviteFragment
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.AppInviteOwnerFragment
import ru.draroza.screens.scenes.messenger.Kit
import ru.draroza.screens.scenes.messenger.first
import ru.draroza.screens.scenes.messenger.holders
import ru.draroza.screens.scenes.messenger.openTab
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment

class AppInviteJobsTest : AppTest() {

    /** Signs in and opens the invite screen from the profile tab's invite button. */
    private fun openInvite(userId: Int): View {
        signIn(userId)
        // openTab comes from the messenger test helpers and returns the tab's fragment; the next
        // loop waits until the button exists in that fragment's view.
        val profile = openTab(R.id.profile)!!
        idleUntil { profile.view?.findViewById<View>(R.id.appInviteButton) != null }
        tap(profile.requireView().findViewById<View>(R.id.appInviteButton)!!)
        idleUntil { screen is AppInviteFragment && screen?.view != null }
        return screen!!.requireView()
    }

    private fun view(id: Int): View = screen!!.requireView().findViewById<View>(id)!!!!

    /** I1: my code, id and QR code show, and a tap on the code copies it. */
    @Test
    fun inviteCodeShowsAndCopies() {
        val root = openInvite(1)
        // Waiting for the code text means the screen has loaded, so the other checks, such as the
        // id text 1, run on filled views.
        idleUntil { texts(root).contains("IVAN01") }
        assertTrue(texts(root).contains("1"))
        // A BitmapDrawable that holds a bitmap shows that the QR code was generated and set on the
        // view.
        assertTrue((root.findViewById<ImageView>(R.id.qrCode)!!.drawable as? BitmapDrawable)?.bitmap != null)
        tap(view(R.id.codeLabel))
        // The snackbar marks the copy, so the clipboard is read only after it appears.
        idleUntil { snack() != null }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("IVAN01", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** I2 and I4: my inviter shows and opens their profile. */
    @Test
    fun myInviterShowsAndOpens() {
        val root = openInvite(2)
        // The inviter box becomes visible for user 2 once the inviter is shown.
        idleUntil { view(R.id.inviterContainer).visibility == View.VISIBLE }
        assertTrue(texts(root).any { it.contains("Петров") })
        tap(view(R.id.inviterContainer))
        idleUntil { screen is ProfilePublicFragment }
    }

    /** I3 and I4: my referrals list and a card opens the referral's profile. */
    @Test
    fun referralsShowAndOpen() {
        val root = openInvite(1)
        val list = root.findViewById<RecyclerView>(R.id.referralUserItems)!!
        idleUntil { list.holders().any { texts(it.itemView).any { t -> t.contains("Смирнова") } } }
        // The tap goes to the first card's label view, which it must reach through the window as a
        // finger would.
        tap(list.holders().first().itemView.first<View> { it.id == R.id.label }!!)
        idleUntil { screen is ProfilePublicFragment }
    }

    /** I4, I6 and I7: the button opens the inviter screen; an unknown code says so, a known one is found and saved. */
    @Test
    fun inviterIsFoundByCodeAndSaved() {
        openInvite(4)
        tap(view(R.id.changeInviter))
        idleUntil { screen is AppInviteOwnerFragment && screen?.view != null }
        val code = view(R.id.codeField) as EditText
        // An unknown code must be refused: a snackbar shows and Save stays disabled.
        code.setText("NOPE99")
        tap(view(R.id.applyButton))
        idleUntil { snack() != null }
        assertFalse(view(R.id.saveButton).isEnabled)
        // Letting the snackbar time out keeps the following taps on the buttons from landing on
        // it.
        waitSnackOut()

        code.setText("SERG03")
        tap(view(R.id.applyButton))
        idleUntil { view(R.id.saveButton).isEnabled }
        assertTrue(texts().toString(), texts().any { it.contains("Кузнецов") })
        tap(view(R.id.saveButton))
        // Saving asks for confirmation in an AlertDialog, and its positive button commits the
        // choice.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        idleUntil { screen is AppInviteFragment }
        // The saved inviter is checked on the backend: user 4's profile JSON must name referer 3
        // under either key spelling.
        assertTrue(Kit.api(4, "GET", "v2/profile").contains("\"referer_id\":3") || Kit.api(4, "GET", "v2/profile").contains("\"refererId\":3"))
        idleUntil { texts().any { it.contains("Кузнецов") } }
    }
}
