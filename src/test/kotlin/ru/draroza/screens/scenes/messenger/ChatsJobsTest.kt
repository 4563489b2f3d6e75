/*
 * Drives the chats tab of a signed-in app and checks, against the test backend, that chats are
 * listed and open, that the search field filters them by title, and that user search opens a
 * profile, sends a friend request and starts a chat. Each test begins with chatsTab, which signs
 * in as user 1 and waits for a seeded chat, so every later step reads a loaded list. The
 * user-search tests go on through searchOleg, which opens the new-chat search and waits for a
 * matching result. Views are read through the shared helpers holders, texts and first.
 */
package ru.draroza.screens.scenes.messenger

import android.widget.EditText
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsFragment
import ru.draroza.screens.scenes.messenger.searchUser.ui.SearchUserFragment
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment

class ChatsJobsTest : AppTest() {

    private fun chatsTab(): ChatsFragment {
        signIn(1)
        val chats = openTab(R.id.chats) as ChatsFragment
        // openTab returns once the tab is visible, which can be before its chats arrive, so this
        // waits for a seeded title before any caller reads rows.
        idleUntil { texts(chats.view).contains("Зелёная Москва") }
        return chats
    }

    /**
     * Only rows the RecyclerView has laid out are read, so chats scrolled out of sight are
     * missing, and rows without an authorName text are skipped.
     */
    private fun ChatsFragment.titles() = requireView().findViewById<RecyclerView>(R.id.chats)!!.holders()
        .mapNotNull { it.itemView.first<android.widget.TextView> { v -> v.id == R.id.authorName }?.text?.toString() }

    /** M1: the chats tab lists my chats and a card opens its chat. */
    @Test
    fun chatsTabListsMyChatsAndOpensOne() {
        val chats = chatsTab()
        assertTrue(chats.titles().containsAll(listOf("Зелёная Москва", "Кузнецов Сергей")))
        // The tap goes to the card's surface view, not to the row itself.
        val card = chats.requireView().findViewById<RecyclerView>(R.id.chats)!!.holders()
            .first { "Зелёная Москва" in texts(it.itemView) }.itemView.findViewById<android.view.View>(R.id.surface)!!
        tap(card)
        // Waiting for a message text as well as the screen type makes sure the chat's messages
        // have loaded, not just the fragment.
        idleUntil { screen is ChatFragment && "Привет! Я буду." in texts() }
        assertTrue("Всем привет! Завтра субботник." in texts())
    }

    /** M2: the search field filters the list by the chat's title. */
    @Test
    fun searchFiltersChats() {
        val chats = chatsTab()
        tap(chats.requireView().findViewById<android.view.View>(R.id.search)!!)
        idle()
        val search = chats.requireView().findViewById<SearchView>(R.id.searchView)!!
        assertEquals(android.view.View.VISIBLE, search.visibility)
        // The query is not submitted, so the list has to filter while the text changes.
        search.setQuery("Серг", false)
        // On failure the titles shown, the query and the field's visibility go into the error, so
        // a failing run shows what the list held.
        try { idleUntil { chats.titles() == listOf("Кузнецов Сергей") } } catch (e: Throwable) { throw AssertionError(chats.titles().toString() + " " + search.query + " " + search.visibility, e) }
    }

    /** Opens user search from the chats tab's new-chat button and finds Oleg. */
    private fun searchOleg(): RecyclerView {
        chatsTab()
        // The new-chat button has the id filtersButton.
        tap(screen!!.requireView().findViewById<android.view.View>(R.id.filtersButton)!!)
        idleUntil { (screen as? SearchUserFragment)?.view != null }
        screen!!.requireView().findViewById<SearchView>(R.id.search)!!.setQuery("Новиков", false)
        val items = screen!!.requireView().findViewById<RecyclerView>(R.id.items)!!
        idleUntil { items.holders().any { texts(it.itemView).any { t -> t.contains("Олег") } } }
        return items
    }

    /** M12: a user found by name opens their profile. */
    @Test
    fun userSearchOpensProfile() {
// The whole result row is tapped, not a button inside it.
tap(        searchOleg().holders().first { texts(it.itemView).any { t -> t.contains("Олег") } }.itemView)
        idleUntil { screen is ProfilePublicFragment }
    }

    /** M13: from user search, a friend request goes to the backend and a chat starts. */
    @Test
    fun userSearchSendsFriendRequestAndStartsChat() {
        val card = searchOleg().holders().first { texts(it.itemView).any { t -> t.contains("Олег") } }.itemView
        tap(card.findViewById<android.view.View>(R.id.friendship)!!)
        // The request is checked from the side of user 5, whose incoming requests must name
        // Петров.
        idleUntil { Kit.api(5, "GET", "friends/requests").contains("Петров") }
        tap(card.findViewById<android.view.View>(R.id.chat)!!)
        idleUntil { screen is ChatFragment && (screen as ChatFragment).view != null }
        // Either name is accepted as the chat's title.
        idleUntil { texts().any { it.contains("Петров") || it.contains("Новиков") } }
    }
}
