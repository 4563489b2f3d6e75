/*
 * Attachment tests for a chat with Кузнецов Сергей. PickedFiles serves files from the cache folder
 * under the "picked" authority, so the URI a picker hands back resolves to real bytes. openChat
 * signs in, opens the chat from the chats tab and registers that provider, and must run before
 * attach. attach writes the file, taps the attach dialog's item and answers the started picker
 * with the file's URI. send types and sends a message, then polls chat 603's newest message on the
 * backend until it holds the text, and each test checks that message's JSON for the attachment's
 * key.
 */
package ru.draroza.screens.scenes.messenger

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.RecordAudioDialogFragment
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachMediaType
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.image.ImageAttachmentsViewHolder
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsFragment

/** Files the system pickers hand back: a content provider over the app's cache folder (test only). */
class PickedFiles : ContentProvider() {
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    override fun onCreate() = true
    /**
     * The MIME type comes from the extension: "clip.webm" gives video/webm, and any extension
     * outside the four gives null.
     */
    override fun getType(uri: Uri) = mapOf("png" to "image/png", "mp4" to "video/mp4", "webm" to "video/webm", "pdf" to "application/pdf")[uri.lastPathSegment!!.substringAfterLast('.')]
    /**
     * Projection, selection and order are ignored. Each query returns one row, with the file's
     * path in the _data column.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }
    /**
     * Writes are not supported: insert gives no URI, and delete and update change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

class ChatAttachTest : AppTest() {

    private fun openChat() {
        signIn(1)
        val chats = openTab(R.id.chats) as ChatsFragment
        val list = chats.requireView().findViewById<RecyclerView>(R.id.chats)!!
        idleUntil { list.holders().any { "Кузнецов Сергей" in texts(it.itemView) } }
        tap(list.holders().first { "Кузнецов Сергей" in texts(it.itemView) }.itemView.findViewById<View>(R.id.surface)!!)
        // A null adapter counts as 0, so the wait lasts until the chat's messages have loaded.
        idleUntil { (screen as? ChatFragment)?.view?.findViewById<RecyclerView>(R.id.messageList)?.adapter?.itemCount ?: 0 > 0 }
        // Registered only after the chat opens. Each picked URI uses this authority.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
    }

    /** Picks the attachment type in the attach dialog; the picker it starts answers with the file. */
    private fun attach(type: AttachMediaType, name: String, bytes: ByteArray) {
        // Named as in the URI, so the provider finds the same file.
        val file = File(activity.cacheDir, name).apply { writeBytes(bytes) }
        // The file's content is read as a stream here (a ParcelFileDescriptor needs JVM options the tests don't have).
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse("content://picked/$name")) { file.inputStream() }
        tap(screen!!.requireView().findViewById<View>(R.id.attachFile)!!)
        idle()
        // The dialog's rows follow the type's index, so the index selects the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type.index)
        idle()
        // Takes the picker the dialog started and answers it as if a file were chosen.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/$name")))
        // Waits until the chat lists the attachment before the test goes on.
        idleUntil { screen!!.requireView().findViewById<RecyclerView>(R.id.attachments)!!.adapter!!.itemCount > 0 }
    }

    /** Sends the text with what is attached and gives the message the backend then holds. */
    private fun send(text: String): String {
        screen!!.requireView().findViewById<EditText>(R.id.message)!!.setText(text)
        idle()
        tap(screen!!.requireView().findViewById<View>(R.id.send)!!)
        // Fetches only the newest message, repeatedly until it contains the text. The return
        // fetches it once more, as raw JSON.
        idleUntil { Kit.api(1, "GET", "chat/603/message?page=1&limit=1").contains(text) }
        return Kit.api(1, "GET", "chat/603/message?page=1&limit=1")
    }

    /**
     * An 8 by 8 bitmap compressed to PNG, so the image bytes decode.
     */
    private fun png(): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** M5: an image and then a video are attached, uploaded and sent. */
    @Test
    fun imageAndVideoAreUploadedAndSent() {
        openChat()
        attach(AttachMediaType.IMAGE, "photo.png", png())
        assertTrue(send("Фото").contains("\"image\":{"))
        // The video's bytes are 2048 values counting up and wrapping. Only the mp4 name gives it
        // its type.
        attach(AttachMediaType.VIDEO, "clip.mp4", ByteArray(2048) { it.toByte() })
        assertTrue(send("Видео").contains("\"video\":{"))
    }

    /** M5's rules: after a failed upload the next send uploads the same file again, and an attachment removed before it is not sent. */
    @Test
    fun aFailedUploadIsSentAgainWithoutTheRemovedAttachment() {
        openChat()
        attach(AttachMediaType.IMAGE, "photo.png", png())
        attach(AttachMediaType.VIDEO, "clip.mp4", ByteArray(2048) { it.toByte() })
        // The video upload is set to fail once, so this send ends in the error text waited for
        // below.
        backend.failOnce("attach/video")
        screen!!.requireView().findViewById<EditText>(R.id.message)!!.setText("Повтор")
        idle()
        tap(screen!!.requireView().findViewById<View>(R.id.send)!!)
        idleUntil { "Сервер временно недоступен" in texts(activity.window.decorView) }
        val attachments = screen!!.requireView().findViewById<RecyclerView>(R.id.attachments)!!
        // Removes the image by its own delete button. The video stays.
        tap(attachments.holders().first { it is ImageAttachmentsViewHolder }.itemView.findViewById<View>(R.id.delete)!!)
        idleUntil { attachments.adapter!!.itemCount == 1 }
        val message = send("Повтор")
        // The message is the assertion's text, so a failure shows the JSON. The retried send must
        // carry the video and not the removed image.
        assertTrue(message, message.contains("\"video\":{") && !message.contains("\"image\":{"))
    }

    /** M7: a document is attached, uploaded and sent. */
    @Test
    fun documentIsUploadedAndSent() {
        openChat()
        attach(AttachMediaType.DOCUMENT, "plan.pdf", "%PDF-1.4 plan".toByteArray())
        assertTrue(send("План").contains("\"doc\":{"))
    }

    /** M6: a voice message is recorded in the recorder dialog, attached, uploaded and sent. */
    @Test
    fun recordedVoiceMessageIsUploadedAndSent() {
        openChat()
        // Granted before the audio item is picked, so the recorder dialog opens.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(screen!!.requireView().findViewById<View>(R.id.attachFile)!!)
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(AttachMediaType.AUDIO.index)
        val chat = screen!!
        // The recorder is a dialog fragment in the chat's child manager, and its view comes later.
        idleUntil { chat.childFragmentManager.fragments.any { it is RecordAudioDialogFragment && it.view != null } }
        val recorder = chat.childFragmentManager.fragments.first { it is RecordAudioDialogFragment }.requireView()
        // The same record button is tapped twice, before and after the file below is written.
        tap(recorder.findViewById<View>(R.id.recordButton)!!)
        idle()
        // The microphone's part: the recorder's output file gets its sound.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "recording.mp3").writeBytes(ByteArray(4096) { it.toByte() })
        tap(recorder.findViewById<View>(R.id.recordButton)!!)
        idle()
        // OK hands the recording to the chat as an attachment.
        tap(recorder.findViewById<View>(R.id.okButton)!!)
        idleUntil { chat.requireView().findViewById<RecyclerView>(R.id.attachments)!!.adapter!!.itemCount > 0 }
        assertTrue(send("Голос").contains("\"audio\":{"))
    }

    /** M5's rule: a video other than mp4 is refused with a warning and not attached. */
    @Test
    fun videoOtherThanMp4IsRefused() {
        openChat()
        // Sixteen zero bytes; the webm name alone makes it a video other than mp4.
        val file = File(activity.cacheDir, "clip.webm").apply { writeBytes(ByteArray(16)) }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse("content://picked/clip.webm")) { file.inputStream() }
        tap(screen!!.requireView().findViewById<View>(R.id.attachFile)!!)
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(AttachMediaType.VIDEO.index)
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/clip.webm")))
        val warning = activity.getString(R.string.videoFormatWarning)
        // The warning is searched across the whole window, since it may not sit in the chat's
        // view.
        idleUntil { warning in texts(activity.window.decorView) }
        // Checked once the warning shows, so the refusal has already happened.
        assertTrue(screen!!.requireView().findViewById<RecyclerView>(R.id.attachments)!!.adapter!!.itemCount == 0)
    }
}
