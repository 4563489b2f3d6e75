/*
 * Tests for the friends list and the friend requests, each reaching its screen from the
 * dashboard's profile tab the way a user does. FriendsScreens holds the shared steps: openFriends
 * signs in and follows the profile's friends title, and openRequests builds on it by tapping the
 * incoming-requests card, so it only works for a user whose card shows. FriendsJobsTest reads
 * screens without changing friendships. FriendRequestsAnswersTest accepts, rejects and cancels
 * requests, then checks the same answers through the backend's API and in the list. Taps find
 * views by the texts they hold rather than by position, so the seeded names drive every step.
 */
package ru.draroza.screens.scenes.friendsStories

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.filters.ui.FiltersFragment
import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.FriendRequestsFragment
import ru.draroza.screens.scenes.friendsStories.friends.ui.FriendsFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileFragment
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment

/** Jobs F1–F6: the friends list, opened from the profile tab, and the friend requests. */
class FriendsJobsTest : FriendsScreens() {

    @Test
    fun friendsOfTheUserShow() {
        openFriends(userId = 2)
        idleUntil { "Петров Иван Сергеевич" in texts() && "Кузнецов Сергей" in texts() }
        // Checked only after both expected friends are in, so Мария's absence means she is not
        // user 2's friend, not that the list is still loading.
        assertFalse("Иванова Мария" in texts())
    }

    @Test
    fun incomingRequestsCardShowsAndOpensTheRequests() {
        openFriends(userId = 1)
        // User 1 has incoming requests, so the card shows. Its first avatar is the one asserted
        // next.
        idleUntil { screen!!.requireView().requireViewById<View>(R.id.friendRequests).isShown }
        assertTrue(screen!!.requireView().requireViewById<View>(R.id.firstAvatar).isShown)
        // clickOn matches any clickable view with a text containing the string, here the requests
        // card.
        clickOn(activity.getString(R.string.profileFriendRequests))
        idleUntil { screen is FriendRequestsFragment && "Кузнецов Сергей" in texts() }
    }

    @Test
    fun friendCardOpensTheProfileAndTheChat() {
        openFriends(userId = 3)
        idleUntil { "Смирнова Анна" in texts() }
        clickOn("Смирнова Анна")
        idleUntil { screen is ProfilePublicFragment }
        // Going back rebuilds the friends list, so the name is waited for again before its card is
        // searched.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is FriendsFragment && "Смирнова Анна" in texts() }
        // The card is the first clickable view holding the name. Tapping its chat button instead
        // of its text leads to the chat, not the profile.
        tap(card("Смирнова Анна").requireViewById<View>(R.id.chatButton))
        idleUntil { screen is ChatFragment }
    }

    @Test
    fun requestsShowByTabAndStatusFilter() {
        openRequests(userId = 1)
        idleUntil { "Кузнецов Сергей" in texts() }
        // The outgoing tab.
        clickOn("Исходящие")
        // The default status filter, «Все», lists the pending requests: the one to Мария, not the accepted one to Анна.
        idleUntil { "Иванова Мария" in texts() && "Кузнецов Сергей" !in texts() }
        assertFalse("Смирнова Анна" in texts())
        clickOn(activity.getString(R.string.ratesFilters))
        // Waits for the filters sheet, a child fragment of the requests screen, to have a view.
        // That view is the root for the searches below.
        val filters = idleUntilNotNull { screen!!.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().firstOrNull()?.view }
        // The status option may appear after the sheet's view does, so it is waited for before the
        // same search is repeated to tap it.
        idleUntil { find(filters) { it.hasOnClickListeners() && "Принято" in texts(it) } != null }
        tap(find(filters) { it.hasOnClickListeners() && "Принято" in texts(it) }!!)
        // The sheet shows its confirm button 300 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // With the looper clock moved on, the button's visibility is polled before the tap.
        idleUntil { filters.requireViewById<View>(R.id.confirmButton).isShown }
        tap(filters.requireViewById<View>(R.id.confirmButton))
        // With the status filter switched to the accepted option, only the accepted request to
        // Анна shows.
        idleUntil { "Смирнова Анна" in texts() && "Иванова Мария" !in texts() }
    }

    @Test
    fun requesterCardOpensTheProfile() {
        openRequests(userId = 1)
        idleUntil { "Кузнецов Сергей" in texts() }
        clickOn("Кузнецов Сергей")
        idleUntil { screen is ProfilePublicFragment }
    }

    @Test
    fun anotherUsersFriendsShowNoRequestsCard() {
        openFriends(userId = 1)
        // On user 1's own list the requests card shows, which sets up the contrast checked at the
        // end.
        idleUntil { "Смирнова Анна" in texts() && screen!!.requireView().requireViewById<View>(R.id.friendRequests).isShown }
        clickOn("Смирнова Анна")
        idleUntil { screen is ProfilePublicFragment && screen?.view != null }
        // The public profile's friends title may lie below the fold, so the profile's content list
        // is scrolled until the title appears.
        scrollTo(activity.getString(R.string.publicProfileFriendsTitle))
        clickOn(activity.getString(R.string.publicProfileFriendsTitle))
        idleUntil { screen is FriendsFragment && "Кузнецов Сергей" in texts() }
        // Кузнецов showing means Анна's friends list has loaded before the card's absence is
        // checked.
        assertFalse(screen!!.requireView().requireViewById<View>(R.id.friendRequests).isShown)
    }
}

/** Answers to requests change the backend's friendships, so they get a backend of their own. */
class FriendRequestsAnswersTest : FriendsScreens() {

    @Test
    fun acceptRejectAndCancelReachTheBackendAndTheList() {
        // User 5 sends user 1 a request first, so a second incoming requester, Новиков Олег, is
        // there to reject.
        api(5, "friends/1/request", "POST")
        openRequests(userId = 1)
        idleUntil { "Кузнецов Сергей" in texts() && "Новиков Олег" in texts() }
        // Each answer is tapped on its own card, and its row is waited out before the next tap.
        tap(card("Кузнецов Сергей").requireViewById<View>(R.id.acceptButton))
        idleUntil { "Кузнецов Сергей" !in texts() }
        tap(card("Новиков Олег").requireViewById<View>(R.id.rejectButton))
        idleUntil { "Новиков Олег" !in texts() }
        clickOn("Исходящие")
        idleUntil { "Иванова Мария" in texts() }
        tap(card("Иванова Мария").requireViewById<View>(R.id.rejectOutgoingRequestButton))
        idleUntil { "Иванова Мария" !in texts() }
        // All three answers are read back as user 1: Кузнецов among friends, Новиков in the
        // incoming requests the status=2 query returns, and no Иванова among the sent ones.
        assertTrue("Кузнецов Сергей" in api(1, "friends"))
        assertTrue("Новиков Олег" in api(1, "friends/requests?status=2&i_sent=false"))
        assertFalse("Иванова" in api(1, "friends/requests?i_sent=true"))
        // The friends list behind reloads on the receiver's signal; with no request pending, the requests card hides.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is FriendsFragment && "Кузнецов Сергей" in texts() }
        // The card hides only after the list's reload lands, so it gets a wait of its own after
        // the list shows.
        idleUntil { !screen!!.requireView().requireViewById<View>(R.id.friendRequests).isShown }
    }
}

/** Reaching the friends screens as the user does, and tapping what they show. */
abstract class FriendsScreens : AppTest() {

    /** The profile tab's "my friends" title opens the friends of the signed-in user. */
    fun openFriends(userId: Int) {
        signIn(userId)
        // The cast assumes sign-in leaves the dashboard as the screen.
        val dashboard = screen as DashboardFragment
        // Selecting the bottom bar item switches the tab as a tap would.
        dashboard.requireView().requireViewById<BottomNavigationView>(R.id.vNavBar).selectedItemId = R.id.profile
        val title = activity.getString(R.string.profileFriendsTitle)
        // The profile tab is a child fragment of the dashboard and gets its view later, so the
        // view is waited for before it is used as the root.
        idleUntil { dashboard.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = dashboard.childFragmentManager.fragments.first { it is ProfileFragment }.requireView()
        // The profile's own view is the root, because the screen itself is still the dashboard.
        scrollTo(title, profile)
        clickOn(title, profile)
        idleUntil { screen is FriendsFragment && screen?.view != null }
    }

    fun openRequests(userId: Int) {
        openFriends(userId)
        // Fails by timing out for a user with no incoming requests, since the card never shows.
        idleUntil { screen!!.requireView().requireViewById<View>(R.id.friendRequests).isShown }
        clickOn(activity.getString(R.string.profileFriendRequests))
        idleUntil { screen is FriendRequestsFragment && screen?.view != null }
    }

    /** Scrolls the profile's list down until the text shows, as the user does to reach it. */
    fun scrollTo(text: String, root: View = screen!!.requireView()) =
        idleUntil { text in texts(root) || false.also { root.requireViewById<RecyclerView>(R.id.content).scrollBy(0, 200) } }

    /**
     * Throws if no clickable view holds the name. The first match wins, which is the card when the
     * name shows once.
     */
    fun card(name: String): View = find(screen!!.requireView()) { it.hasOnClickListeners() && name in texts(it) }!!

    fun clickOn(text: String, root: View = screen!!.requireView()) {
        // Substring match on each text of the view. On a miss, the error lists every text under
        // the root.
        val view = find(root) { it.hasOnClickListeners() && texts(it).any { t -> text in t } }
        tap(checkNotNull(view) { "no '$text' to tap in " + texts(root) })
        idle()
    }

    /**
     * The getter's last result is captured inside the condition. Once the check passes, value
     * holds the non-null result that passed it, so the !! below cannot fail at that point.
     */
    fun <T : Any> idleUntilNotNull(get: () -> T?): T {
        var value: T? = null
        idleUntil { get().also { value = it } != null }
        return value!!
    }
}
