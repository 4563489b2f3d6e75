package ru.draroza.screens.scenes.messenger

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsFragment

class ChatJobsTest : AppTest() {

    /** Signs in as the user (1 unless given) and opens the chat of the given title from the chats tab. */
    private fun openChat(title: String, userId: Int = 1): ChatFragment {
        signIn(userId)
        val chats = openTab(R.id.chats) as ChatsFragment
        val list = chats.requireView().findViewById<RecyclerView>(R.id.chats)!!
        // The chats with the newest messages come first: the list is scrolled to the one sought.
        var row: View? = null
        idleUntil {
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i); idle()
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { title in texts(it) }
            }
            row != null
        }
        tap(row!!.findViewById<View>(R.id.surface)!!)
        idleUntil { (screen as? ChatFragment)?.view != null && messages().isNotEmpty() }
        return screen as ChatFragment
    }

    private fun list() = screen!!.requireView().findViewById<RecyclerView>(R.id.messageList)!!

    /** Texts of the shown messages, newest first. */
    private fun messages() = list().holders().mapNotNull { it.itemView.first<android.widget.TextView> { v -> v.id == R.id.text }?.text?.toString() }

    private fun message(text: String) = list().holders().first { it.itemView.first<android.widget.TextView> { v -> v.id == R.id.text }?.text?.toString() == text }
        .itemView.findViewById<View>(R.id.messageContainer)!!

    /** Long-presses a message and picks the popup menu's item of that title. */
    private fun action(text: String, item: String) {
        message(text).performLongClick()
        idle()
        @Suppress("UNCHECKED_CAST")
        val views = Class.forName("android.view.WindowManagerGlobal").let { c ->
            c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
        }
        val menu = views.reversed().firstNotNullOf { it.first<ListView>() }
        val position = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == item }
        menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
        idle()
    }

    /** Whether the row of the message with the text shows inside the list's bounds. */
    private fun onScreen(text: String) = list().holders().any { h ->
        h.itemView.first<android.widget.TextView> { v -> v.id == R.id.text }?.text?.toString() == text && h.itemView.getGlobalVisibleRect(Rect())
    }

    /** Lets the clock run as on a device, so frames (layouts, scroll animations) pass. */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun input() = screen!!.requireView().findViewById<EditText>(R.id.message)!!

    /** Types the text, taps send and waits until it shows as the newest message. */
    private fun send(text: String) {
        input().setText(text)
        idle()
        tap(screen!!.requireView().findViewById<View>(R.id.send)!!)
        idleUntil { messages().firstOrNull() == text }
    }

    /** The messages of a chat the backend holds now, as the user sees them. */
    private fun stored(chatId: Int) = Kit.api(1, "GET", "chat/$chatId/message?page=1&limit=100")

    private fun isHidden(id: Int) = com.google.gson.JsonParser.parseString(stored(601)).asJsonObject["data"].asJsonArray
        .map { it.asJsonObject }.first { it["id"].asInt == id }["is_hide"].asBoolean

    /** M3: a chat shows its header and pages older messages in when scrolled to the top. */
    @Test
    fun chatShowsHeaderAndPagesOlderMessages() {
        val chatId = Regex("\\d+").find(Kit.api(4, "POST", "chat/user/1"))!!.value.toInt()
        for (i in 1..25) Kit.api(4, "POST", "chat/$chatId/message", """{"text":"Сообщение $i"}""")
        openChat("Иванова Мария")
        assertTrue(texts().contains("Иванова Мария"))
        assertEquals("Сообщение 25", messages().first())
        assertEquals(20, list().adapter!!.itemCount)
        idleUntil { list().scrollBy(0, -5000); list().adapter!!.itemCount == 25 }
        idleUntil { list().scrollBy(0, -5000); "Сообщение 1" in messages() }
    }

    /** M3–M4: a message sent after older messages are paged in is added once, and nothing else with it. */
    @Test
    fun messageSentAfterPagingIsAddedOnce() {
        val chatId = Regex("\\d+").find(Kit.api(5, "POST", "chat/user/1"))!!.value.toInt()
        for (i in 1..31) Kit.api(5, "POST", "chat/$chatId/message", """{"text":"Строка $i"}""")
        openChat("Новиков Олег")
        idleUntil { list().scrollBy(0, -5000); list().adapter!!.itemCount == 31 }
        // The states the scrolling sent are shown first: one shown after the typing would put its older text back.
        idle()
        send("Ответ")
        assertEquals(32, list().adapter!!.itemCount)
    }

    /**
     * M4 with frames passing: in a chat longer than the screen a sent message shows at the bottom, and the older page
     * that scrolling up brings in afterwards leaves the list on the older rows.
     */
    @Test
    fun sentMessageShowsAndAnOlderPageLeavesTheListWhereItIs() {
        for (i in 1..30) Kit.api(3, "POST", "chat/602/message", """{"text":"Запись $i"}""")
        openChat("Невские волонтёры", userId = 3)
        input().setText("Ответ")
        frames(100)
        tap(screen!!.requireView().findViewById<View>(R.id.send)!!)
        idleUntil { frames(16); onScreen("Ответ") }
        idleUntil { list().scrollBy(0, -5000); frames(16); list().adapter!!.itemCount > 21 }
        frames(1000)
        assertFalse(onScreen("Ответ"))
    }

    /** M4: a reply is sent and shown with the message it answers. */
    @Test
    fun replyIsSentAndShown() {
        openChat("Кузнецов Сергей")
        action("Иван, добрый день! Примете заявку в друзья?", "Ответить")
        send("Да, приму")
        assertTrue(texts(list().holders().first().itemView).contains("Иван, добрый день! Примете заявку в друзья?"))
        assertTrue(stored(603).contains("Да, приму"))
    }

    /** M8: my message is edited and then deleted, and the older messages stay. */
    @Test
    fun myMessageIsEditedAndDeleted() {
        openChat("Зелёная Москва")
        send("Черновик")
        action("Черновик", "Редактировать")
        send("Исправлено")
        action("Исправлено", "Удалить")
        idleUntil { "Исправлено" !in messages() }
        assertEquals(listOf("Привет! Я буду.", "Всем привет! Завтра субботник."), messages())
        assertFalse(stored(601).contains("Исправлено"))
    }

    /** M8 twice in a row: the second edit opens with its own message's text. */
    @Test
    fun secondEditOpensWithItsMessageText() {
        val chatId = Regex("\\d+").find(Kit.api(1, "POST", "chat/user/2"))!!.value.toInt()
        for (text in listOf("Первое", "Второе")) Kit.api(1, "POST", "chat/$chatId/message", """{"text":"$text"}""")
        openChat("Смирнова Анна")
        action("Второе", "Редактировать")
        send("Второе, исправлено")
        action("Первое", "Редактировать")
        assertEquals("Первое", input().text.toString())
    }

    /** M9: the team's owner hides a message and shows it again. */
    @Test
    fun moderatorHidesAndShowsMessage() {
        openChat("Зелёная Москва")
        action("Всем привет! Завтра субботник.", "Скрыть сообщение")
        idleUntil { isHidden(801) }
        action("Всем привет! Завтра субботник.", "Показать сообщение")
        idleUntil { !isHidden(801) }
    }

    /** M11: leaving a chat reloads the chat list, which then holds the new last message. */
    @Test
    fun leavingChatReloadsTheList() {
        openChat("Кузнецов Сергей")
        Kit.api(3, "POST", "chat/603/message", """{"text":"Жду ответа"}""")
        tap(screen!!.requireView().findViewById<View>(R.id.backButton)!!)
        idleUntil { screen !is ChatFragment }
        val chats = screen!!.childFragmentManager.fragments.first { it is ChatsFragment }
        idleUntil { "Жду ответа" in texts(chats.view) }
    }
}
