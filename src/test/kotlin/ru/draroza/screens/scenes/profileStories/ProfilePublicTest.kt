/*
 * Covers another user's public profile, opened by tapping a friend card on the signed-in user's
 * profile tab. openFriend returns the public profile's list once the friend's name shows on its
 * cover, and cover, row and items read that list again on every call, so each lookup sees the rows
 * bound at that moment. Each test acts through the cover's buttons or the cards, then checks the
 * result on screen or asks the backend as the relevant user through api. chatId reads the id
 * passed to the chat screen in its arguments under BUNDLE_STATE.
 */
package ru.draroza.screens.scenes.profileStories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.draroza.screens.R
import ru.draroza.screens.scenes.friendsStories.friends.ui.FriendsFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatStateParcelable
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment

/** P14–P18: a friend's public profile, opened from a friend card of my profile tab. */
class ProfilePublicTest : ProfileScenes() {

    /** Signs in as [userId] and opens the public profile of the friend named [friend]. */
    private fun openFriend(userId: Int, friend: String): RecyclerView {
        val tab = openProfileTab(userId)
        // fio can be null, and orEmpty makes contains false for such cards instead of throwing.
        tap(row(tab) { it is ProfileItem.FriendCard && it.item.fio.orEmpty().contains(friend) })
        // The profile's rows fill after their requests, so the list is returned only once the
        // cover shows the friend's name.
        return list(shows<ProfilePublicFragment>()).also { list -> idleUntil { friend in texts(row(list) { it is ProfileItem.Cover }) } }
    }

    private fun cover(list: RecyclerView) = row(list) { it is ProfileItem.Cover }

    private fun chatId(fragment: ChatFragment) = fragment.requireArguments().getParcelable<ChatStateParcelable>("BUNDLE_STATE")!!.id

    @Test
    fun p14_profileFriendsAndRatingTabs() {
        val list = openFriend(1, "Анна")
        // The cover's texts are the failure message, so a failed check prints what was shown.
        assertTrue(texts(cover(list)).toString(), "ID - 2" in texts(cover(list)))
        assertTrue(texts(row(list) { it is ProfileItem.FriendCard && it.item.userId == 3 }).any { "Сергей" in it })
        val rating = row(list) { it is ProfileItem.Rating }
        // The Rating item is captured before the tap, and the wait below passes once the adapter
        // holds a Rating item that differs from it.
        val before = items(list).first { it is ProfileItem.Rating }
        // The tabs sit inside the first child of R.id.tabs, so index 1 selects the second tab, and
        // the tap goes to its label.
        tap((rating.findViewById<ViewGroup>(R.id.tabs)!!.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(R.id.label)!!)
        idleUntil { items(list).first { it is ProfileItem.Rating } != before }
    }

    @Test
    fun p15_removeAddAndCancelAFriend() {
        val list = openFriend(1, "Анна")
        fun button(id: Int) = cover(list).findViewById<View>(id)!!
        // Removing the friend turns the cover to the send-request button; sending shows the reject
        // button, and rejecting cancels the request again. Each step waits on a button's
        // visibility.
        tap(button(R.id.deleteFriendButton))
        idleUntil { button(R.id.sendFriendRequestButton).visibility == View.VISIBLE }
        tap(button(R.id.sendFriendRequestButton))
        idleUntil { button(R.id.rejectFriendRequestButton).visibility == View.VISIBLE }
        // The pending request is checked from the receiving side: user 2's incoming requests with
        // status 0.
        assertTrue(api(2, "friends/requests?page=1&limit=10&status=0&i_sent=false").toString().contains("Иван"))
        tap(button(R.id.rejectFriendRequestButton))
        idleUntil { button(R.id.sendFriendRequestButton).visibility == View.VISIBLE }
        assertTrue(api(2, "friends/requests?page=1&limit=10&status=0&i_sent=false").toString().contains("Иван").not())
    }

    @Test
    fun p16_messageTheUserAndAFriendOfTheirs() {
        val list = openFriend(1, "Анна")
        tap(cover(list).findViewById<View>(R.id.messageButton)!!)
        // The id the backend returns for POST chat/user/2 as user 1 must be the id the chat screen
        // was opened with.
        assertEquals(api(1, "chat/user/2", "POST")["id"].asInt, chatId(shows<ChatFragment>()))
        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the list is taken again from the public profile now shown.
        val again = list(shows<ProfilePublicFragment>())
        tap(row(again) { it is ProfileItem.FriendCard && it.item.userId == 3 }.findViewById<View>(R.id.chatButton)!!)
        // Сергей and Иван already share chat 603.
        assertEquals(603, chatId(shows<ChatFragment>()))
    }

    @Test
    fun p17_challengeAUser() {
        // Signed in as user 2; the status check below asks about competitions/3 as that user.
        val list = openFriend(2, "Сергей")
        val card = row(list) { it is ProfileItem.PublicCompetitionCard }
        tap(card.findViewById<View>(R.id.sendChallengeButton)!!)
        // The card is looked up again, so the wait reads the row bound after the challenge.
        idleUntil { row(list) { it is ProfileItem.PublicCompetitionCard }.findViewById<View>(R.id.sentChallengeIndication)!!.visibility == View.VISIBLE }
        // JsonObject.get gives Kotlin null only for a missing key, so this needs the status key to
        // be present; a JSON null value still passes.
        assertNotEquals(null, api(2, "activity/competitions/3/status")["status"])
    }

    @Test
    fun p18_goOnToFriendsAndAnotherProfile() {
        val list = openFriend(1, "Анна")
        tap(row(list) { it is ProfileItem.FriendsTitle }.findViewById<View>(R.id.title)!!)
        shows<FriendsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        val again = list(shows<ProfilePublicFragment>())
        tap(row(again) { it is ProfileItem.FriendCard && it.item.userId == 3 })
        // screen may be of another type during navigation, so as? avoids a failed cast, and the
        // view must exist before its texts are read.
        idleUntil { (screen as? ProfilePublicFragment)?.let { f -> f.view != null && "ID - 3" in texts(f.view) } == true }
    }
}
