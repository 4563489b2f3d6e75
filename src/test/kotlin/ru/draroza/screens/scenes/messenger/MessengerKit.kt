package ru.draroza.screens.scenes.messenger

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.draroza.erza.AppTest
import ru.draroza.screens.R

/** Test helpers of the messenger, rating and invite tests: the backend over HTTP and views found in the shown screens. */
object Kit {
    private val http = OkHttpClient()

    /** A token of a seeded user, issued by the backend's sign-in page (the final URL holds token=...). */
    fun token(userId: Int): String = AppTest.token(userId)

    /** Calls the backend's API as the user and gives the answer's body. */
    fun api(userId: Int, method: String, path: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(AppTest.backend.baseUrl + path).header("Authorization", "Bearer " + token(userId))
            .method(method, body ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody("application/json".toMediaType()))
            .build()
        return http.newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" }; it.body!!.string() }
    }
}

/** All views under the view, itself first. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

inline fun <reified T : View> View.first(noinline where: (T) -> Boolean = { true }): T? = all().filterIsInstance<T>().firstOrNull(where)

/** The shown view whose text is the given one. */
fun View.withText(text: String): View? = all().firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text }

/** Opens a bottom-nav tab of the dashboard and gives the tab's screen once it shows. */
fun AppTest.openTab(itemId: Int): Fragment? {
    val nav = screen!!.requireView().findViewById<BottomNavigationView>(R.id.vNavBar)!!
    nav.selectedItemId = itemId
    idle()
    return screen!!.childFragmentManager.fragments.firstOrNull { it.isVisible }
}

fun RecyclerView.holders(): List<RecyclerView.ViewHolder> = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }

/** Taps the view as a finger would: the nearest view from it up that handles clicks. */
fun View.tap() {
    var v: View? = this
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    AppTest.tap(v!!)
}
