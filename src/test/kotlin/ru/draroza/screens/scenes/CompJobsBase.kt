package ru.draroza.screens.scenes

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.draroza.erza.AppTest

/** Ways in and looks around for the tests of competitions, polls, test content and reports. */
abstract class CompJobsBase : AppTest() {

    /** Opens an app link the way the system hands it to the running app. */
    fun openLink(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** For screens that no code opens: the router call their callers would make. */
    fun open(screen: FragmentScreen) {
        GlobalContext.get().get<Router>().navigateTo(screen)
        idle()
    }

    inline fun <reified F> waitFor(): F {
        idleUntil { screen is F && screen?.view != null }
        return screen as F
    }

    /** Lets the lists' background diffing land, as the time between a user's taps does. */
    fun settle() = repeat(5) {
        Thread.sleep(40)
        idle()
    }

    fun <V : View> view(id: Int, root: View = screen!!.requireView()): V = root.findViewById<V>(id)!!

    fun View.child(id: Int): View = findViewById<View>(id)!!

    fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The view holders of the list, laying out every position in turn. */
    fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        if (list.width == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(i)
        }
    }

    inline fun <reified H : RecyclerView.ViewHolder> holder(list: RecyclerView): H? = holders(list).filterIsInstance<H>().firstOrNull()

    /** A file that a system picker hands back: an 8×8 PNG for .png, some bytes otherwise. */
    fun file(name: String): Uri {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val bytes = if (name.endsWith(".png")) ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray() else ("файл " + name).toByteArray()
        File(PickedFiles.dir().apply { mkdirs() }, name).writeBytes(bytes)
        return Uri.parse("content://" + PickedFiles.AUTHORITY + "/" + name)
    }

    fun snack(): String? = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun token(userId: Int): String {
        val request = Request.Builder().url(backend.signInActionUrl + "?user_id=" + userId).build()
        return OkHttpClient().newCall(request).execute().use { it.request.url.toString() }.toHttpUrl().queryParameter("token")!!
    }

    /** A call to the backend as the user, the answer's body as text. */
    fun api(userId: Int, path: String, method: String = "GET", json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else "{}".toRequestBody()
        val request = Request.Builder().url(backend.baseUrl + path).method(method, body)
            .header("Authorization", "Bearer " + token(userId)).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}

/** The content provider behind the pickers' answers in these tests: files of a temporary folder. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "png" -> "image/png"
        "mp4" -> "video/mp4"
        else -> "application/pdf"
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir(), uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf("_data", "_display_name", "_size")).apply {
            val file = File(dir(), uri.lastPathSegment!!)
            addRow(arrayOf(file.path, file.name, file.length()))
        }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "t-comp.files"
        fun dir() = File(System.getProperty("java.io.tmpdir"), "t-comp-picked")
    }
}
