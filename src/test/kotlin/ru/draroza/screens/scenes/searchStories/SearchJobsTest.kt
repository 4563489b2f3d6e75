/*
 * Exercises the search screen reached through the home tab's toolbar icon. openSearch signs in,
 * taps that icon and waits for SearchFragment. search types into the SearchView, and clickOn taps
 * the first clickable view whose texts contain a string; clickOn also switches the result tabs by
 * their titles. Results are awaited on screen, and side effects are checked through api. One test
 * saves the users tab in PreferencesProvider before opening the screen, so it passes signedIn =
 * true to avoid signing in twice.
 */
package ru.draroza.screens.scenes.searchStories

import android.view.View
import android.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment
import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicFragment

/** Jobs Q1–Q4: the search screen, opened from the home tab's toolbar. */
class SearchJobsTest : AppTest() {

    @Test
    fun queryFindsEventsUsersAndTeamsOnTheirTabs() {
        openSearch()
        // No event is named so: the status says so.
        search("Москв")
        idleUntil { "Ничего не найдено" in texts() }
        search("суббот")
        idleUntil { "Всероссийский субботник" in texts() }
        // The users tab runs the same query and finds nothing, before a name query is typed.
        clickOn("Пользователи")
        idleUntil { "Ничего не найдено" in texts() }
        search("Смирн")
        idleUntil { "Смирнова Анна" in texts() }
        // The event found on the first tab must no longer be listed.
        assertFalse("Всероссийский субботник" in texts())
        clickOn("Команды")
        idleUntil { "Ничего не найдено" in texts() }
        search("Москв")
        idleUntil { "Зелёная Москва" in texts() }
    }

    @Test
    fun resultOpensItsScreen() {
        openSearch()
        search("Забег")
        idleUntil { "Забег в парке Горького" in texts() }
        clickOn("Забег в парке Горького")
        idleUntil { screen is EventDetailsFragment }
        // Back from the event returns to SearchFragment with its result still listed.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is SearchFragment && "Забег в парке Горького" in texts() }
        clickOn("Пользователи")
        search("Олег")
        idleUntil { "Новиков Олег" in texts() }
        clickOn("Новиков Олег")
        idleUntil { screen is ProfilePublicFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is SearchFragment }
        clickOn("Команды")
        search("Невск")
        idleUntil { "Невские волонтёры" in texts() }
        clickOn("Невские волонтёры")
        idleUntil { screen is TeamPublicFragment }
    }

    @Test
    fun friendshipIconSendsAFriendRequest() {
        openSearch(userId = 2)
        clickOn("Пользователи")
        search("Олег")
        idleUntil { "Новиков Олег" in texts() }
        // The friendship icon is looked up inside the user's own card. Three effects are checked:
        // the success snackbar, user 5 among user 2's sent requests, and the icon being hidden.
        tap(userCard("Новиков Олег").requireViewById<View>(R.id.friendship))
        idleUntil { snack() != null }
        assertEquals(activity.getString(R.string.friendshipRequestSuccess), snack())
        assertTrue("\"user_id\":5" in api(2, "friends/requests?i_sent=true&status=0"))
        idleUntil { !userCard("Новиков Олег").requireViewById<View>(R.id.friendship).isShown }
    }

    @Test
    fun chatIconOpensTheChatWithTheUser() {
        openSearch(userId = 4)
        clickOn("Пользователи")
        search("Олег")
        idleUntil { "Новиков Олег" in texts() }
        // The chat icon opens ChatFragment, and user 4's chat list then contains the other user's
        // name.
        tap(userCard("Новиков Олег").requireViewById<View>(R.id.chat))
        idleUntil { screen is ChatFragment }
        assertTrue("Новиков Олег" in api(4, "chat?page=1&limit=20"))
    }

    @Test
    fun opensOnTheSavedUsersTabAndForgetsItOnLeave() {
        signIn(1)
        val preferences = GlobalContext.get().get<PreferencesProvider>()
        // Because the users tab is saved first, the name query finds the user without a tab tap.
        // Leaving for the dashboard must reset the saved tab to an empty string.
        preferences.storeSearchTab(TabType.SEARCH_USERS.stringValue)
        openSearch(signedIn = true)
        search("Олег")
        idleUntil { "Новиков Олег" in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is DashboardFragment }
        assertEquals("", preferences.getSearchTab())
    }

    private fun openSearch(userId: Int = 1, signedIn: Boolean = false) {
        // signedIn = true is for callers that have already signed in themselves.
        if (!signedIn) signIn(userId)
        idleUntil { home()?.view != null }
        tap(home()!!.requireView().requireViewById<View>(R.id.toolbar).requireViewById<View>(R.id.search))
        idleUntil { screen is SearchFragment && screen?.view != null }
    }

    /**
     * Null until the screen is the dashboard and its HomeFragment child is attached; openSearch
     * waits on that.
     */
    private fun home() = (screen as? DashboardFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()

    /** Types the query as the user does; the screen sends it after its 500 ms pause. */
    private fun search(query: String) {
        screen!!.requireView().requireViewById<SearchView>(R.id.search).setQuery(query, false)
    }

    /**
     * Matches the exact name among a clickable view's texts, whereas clickOn matches a substring.
     * The !! throws when no card matches.
     */
    private fun userCard(name: String): View = find(screen!!.requireView()) { it.hasOnClickListeners() && name in texts(it) }!!

    private fun clickOn(text: String) {
        // On no match, checkNotNull fails with the screen's texts listed, to show what was there
        // instead.
        val view = find(screen!!.requireView()) { it.hasOnClickListeners() && texts(it).any { t -> text in t } }
        tap(checkNotNull(view) { "no '$text' to tap in " + texts() })
        idle()
    }

}
