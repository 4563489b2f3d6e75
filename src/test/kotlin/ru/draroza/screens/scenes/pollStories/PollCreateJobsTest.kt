/*
 * Drives the poll editor and its question editor, opened directly through PollCreateScreen, while
 * the PollFiles provider answers the system file pickers. openQuestionEditor signs in, opens the
 * poll editor, taps add question and subscribes to QuestionsReceiver's updatedTrigger, so every
 * question the editor emits lands in created. Tests then write text and options, pick attachments,
 * and check that the backend serves or removes each uploaded file. The subscription is made after
 * the add-question tap, so only questions emitted later are recorded.
 */
package ru.draroza.screens.scenes.pollStories

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.draroza.data.models.events.QuestionData
import ru.draroza.data.models.events.QuestionType
import ru.draroza.data.receivers.questions.QuestionsReceiver
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.AttachmentsAdapter
import ru.draroza.screens.scenes.pollStories.pollCreate.PollCreateScreen
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.PollCreateFragment
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.PollQuestionCreateFragment

/** Files the system pickers hand back: the app's cache folder (test only). */
class PollFiles : ContentProvider() {
    /**
     * The URI's last segment names a file in the cache folder, where pick writes it beforehand.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    override fun onCreate() = true
    /**
     * A name ending in .png is an image; any other name is given as a PDF.
     */
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "application/pdf"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Any projection gets one row with a single _data column holding the file's path.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }
    /**
     * Writes are not supported: insert gives no URI, and delete and update report no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** PollCreate and PollQuestionCreate, which no code opens: reached through PollCreateScreen as its callers would. */
class PollCreateJobsTest : CompJobsBase() {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val created = mutableListOf<QuestionData>()

    private fun openQuestionEditor(): PollQuestionCreateFragment {
        signIn(1)
        open(PollCreateScreen(isQuiz = false).fragment)
        waitFor<PollCreateFragment>()
        tap(R.id.addQuestionButton)
        GlobalContext.get().get<QuestionsReceiver>().updatedTrigger.subscribe { created += it }
        return waitFor()
    }

    /** The option's row, scrolled into sight. */
    private fun option(i: Int): View {
        val list = view<RecyclerView>(R.id.optionItems)
        list.scrollToPosition(i)
        // Measuring and laying out at once makes the holder at i exist right after the scroll,
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun count() = view<RecyclerView>(R.id.optionItems).adapter!!.itemCount

    /**
     * Each option is scrolled into sight before its text is read, so rows beyond the screen are
     * read too.
     */
    private fun options() = List(count()) { option(it).findViewById<EditText>(R.id.optionText)!!.text.toString() }

    private fun write(question: String, vararg options: String) {
        view<EditText>(R.id.questionText).setText(question)
        // The editor starts with two options, so taps are needed only from the third. For three
        // options there is one tap, then a wait for count 3; with two options the range 3..2 is
        // empty.
        for (n in 3..options.size) tap(R.id.addOptionButton).also { idleUntil { count() == n } }
        options.forEachIndexed { i, text -> option(i).findViewById<EditText>(R.id.optionText)!!.setText(text); idle() }
    }

    private fun attachments() = view<RecyclerView>(R.id.attachmentsItems)

    /** Taps the button; the system picker it starts answers with the file. */
    private fun pick(button: Int, name: String, bytes: ByteArray) {
        // The file must exist before the result comes, and the provider's authority pollfiles
        // matches the URI handed back.
        File(activity.cacheDir, name).writeBytes(bytes)
        Robolectric.setupContentProvider(PollFiles::class.java, "pollfiles")
        val before = attachments().adapter!!.itemCount
        tap(button)
        // The picker is never shown: its intent is taken from the activity, and the result is
        // delivered straight back with receiveResult.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://pollfiles/$name")))
        // A new row shows that the file was uploaded and added.
        idleUntil { attachments().adapter!!.itemCount > before }
    }

    /**
     * An 8 by 8 bitmap compressed to PNG gives real image bytes to upload.
     */
    private fun png(): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** The HTTP status of the uploaded file that the backend serves. */
    private fun served(id: Int) = OkHttpClient().newCall(Request.Builder().url(backend.rootUrl + "media/$id").build()).execute().use { it.code }

    private fun attached() = (attachments().adapter as AttachmentsAdapter).items

    @Test
    fun pl3AddQuestionOpensTheEditorAndItsBackReturns() {
        openQuestionEditor()
        assertTrue(activity.getString(R.string.newQuestionTitle) in texts())
        assertEquals(2, count())
        tap(R.id.backButton)
        waitFor<PollCreateFragment>()
        assertTrue(created.isEmpty())
    }

    @Test
    fun pl4QuestionTextOptionsAndMultiselectAreWritten() {
        openQuestionEditor()
        write("Куда поедем?", "В лес", "На реку", "В горы")
        tap(R.id.multiselectSwitcher)
        assertTrue(view<CompoundButton>(R.id.multiselectSwitcher).isChecked)
        assertEquals(listOf("В лес", "На реку", "В горы"), options())
    }

    @Test
    fun pl5ImageAndDocumentAreUploaded() {
        openQuestionEditor()
        pick(R.id.addPhotoButton, "photo.png", png())
        pick(R.id.addDocumentButton, "plan.pdf", "%PDF-1.4 plan".toByteArray())
        // Destructuring needs at least two items; their order follows the order of the picks.
        val (image, doc) = attached()
        assertTrue(image is AttachmentItem.Image && doc is AttachmentItem.Document)
        // The picked photo shows in its row.
        idleUntil { (holders(attachments())[0].itemView.child(R.id.image) as ImageView).drawable != null }
        assertEquals(200, served((image as AttachmentItem.Image).item.id))
        assertEquals(200, served((doc as AttachmentItem.Document).item.id))
    }

    @Test
    fun pl6RemovedAttachmentsAreDeleted() {
        openQuestionEditor()
        pick(R.id.addPhotoButton, "photo.png", png())
        pick(R.id.addDocumentButton, "plan.pdf", "%PDF-1.4 plan".toByteArray())
        // The ids are taken before deleting, since each deletion changes the adapter's items.
        val ids = attached().map { (it as? AttachmentItem.Image)?.item?.id ?: (it as AttachmentItem.Document).item.id }
        for (id in ids) {
            // The first row is always the one deleted, and the loop waits for its 404 before the
            // next tap.
            tap(holders(attachments()).first().itemView.child(R.id.delete))
            idleUntil { served(id) == 404 }
        }
        assertEquals(0, attachments().adapter!!.itemCount)
    }

    @Test
    fun pl7CreatedQuestionReachesTheReceiverAndTheScreenGoesBack() {
        openQuestionEditor()
        write("Что взять?", "Воду", "Фонарик")
        tap(R.id.multiselectSwitcher)
        pick(R.id.addPhotoButton, "photo.png", png())
        tap(R.id.createButton)
        waitFor<PollCreateFragment>()
        // single fails if the editor emitted no question or more than one.
        val question = created.single()
        assertEquals("Что взять?", question.question)
        assertEquals(QuestionType.MULTISELECT, question.mode)
        assertEquals(listOf("Воду", "Фонарик"), question.options.map { it.value })
        assertEquals(1, question.imageIds.size)
    }

    /** PL4's rule: a question keeps at least two options; a third one can go. */
    @Test
    fun fewerThanTwoOptionsAreRefused() {
        openQuestionEditor()
        write("Да или нет?", "Да", "Нет", "Не знаю")
        // The third option goes; deleting another then leaves only one, which must be refused with
        // a snackbar and no change.
        tap(option(2).child(R.id.deleteButton))
        idleUntil { count() == 2 }
        tap(option(1).child(R.id.deleteButton))
        idleUntil { snack() == activity.getString(R.string.questionOptionsQuantityError) }
        assertEquals(listOf("Да", "Нет"), options())
    }

    /** An option scrolled out of sight keeps its text in the question. */
    @Test
    fun optionScrolledAwayKeepsItsText() {
        openQuestionEditor()
        // Twelve options are more than fit on screen, so some rows get recycled before the create
        // tap.
        write("Сколько?", *Array(12) { "Вариант ${it + 1}" })
        tap(R.id.createButton)
        waitFor<PollCreateFragment>()
        assertEquals(List(12) { "Вариант ${it + 1}" }, created.single().options.map { it.value })
    }
}
