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

class ChatsJobsTest : AppTest() {

    private fun chatsTab(): ChatsFragment {
        signIn(1)
        val chats = openTab(R.id.chats) as ChatsFragment
        idleUntil { texts(chats.view).contains("Зелёная Москва") }
        return chats
    }

    private fun ChatsFragment.titles() = requireView().findViewById<RecyclerView>(R.id.chats)!!.holders()
        .mapNotNull { it.itemView.first<android.widget.TextView> { v -> v.id == R.id.authorName }?.text?.toString() }

    /** M1: the chats tab lists my chats and a card opens its chat. */
    @Test
    fun chatsTabListsMyChatsAndOpensOne() {
        val chats = chatsTab()
        assertEquals(listOf("Зелёная Москва", "Кузнецов Сергей").sorted(), chats.titles().sorted())
        chats.requireView().withText("Зелёная Москва")!!.let { it.first<android.view.View> { v -> v.id == R.id.surface } ?: it }
        val card = chats.requireView().findViewById<RecyclerView>(R.id.chats)!!.holders()
            .first { "Зелёная Москва" in texts(it.itemView) }.itemView.findViewById<android.view.View>(R.id.surface)!!
        card.performClick()
        idleUntil { screen is ChatFragment && "Привет! Я буду." in texts() }
        assertTrue("Всем привет! Завтра субботник." in texts())
    }

    /** M2: the search field filters the list by the chat's title. */
    @Test
    fun searchFiltersChats() {
        val chats = chatsTab()
        chats.requireView().findViewById<android.view.View>(R.id.search)!!.performClick()
        idle()
        val search = chats.requireView().findViewById<SearchView>(R.id.searchView)!!
        assertEquals(android.view.View.VISIBLE, search.visibility)
        search.setQuery("Серг", false)
        try { idleUntil { chats.titles() == listOf("Кузнецов Сергей") } } catch (e: Throwable) { throw AssertionError(chats.titles().toString() + " " + search.query + " " + search.visibility, e) }
    }
}
