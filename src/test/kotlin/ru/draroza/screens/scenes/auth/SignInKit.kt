package ru.draroza.screens.scenes.auth

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.draroza.erza.AppTest
import stubs.backend.Db

/** The URL a page of the backend replacement ends on after its redirects (the host's part of a WebView load). */
fun pageAfter(url: String): String = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.request.url.toString() }

/** The token pair the backend replacement's sign-in page hands out for a seeded user. */
fun tokensOf(userId: Int): Pair<String, String> =
    Uri.parse(pageAfter(AppTest.backend.signInActionUrl + "?user_id=" + userId)).let { it.getQueryParameter("token")!! to it.getQueryParameter("refreshToken")!! }

/** Stores a token pair where the app keeps it, as a former sign-in would have. */
fun storeTokens(pair: Pair<String, String>) {
    prefs.edit().putString("authToken", pair.first).putString("refreshToken", pair.second).commit()
}

/** The app's own preferences file, where the sign-in stores the token pair. */
val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE)

/** A GET on the backend replacement's API as the given user. */
fun apiGet(path: String, userId: Int): JsonObject = OkHttpClient().newCall(
    Request.Builder().url(AppTest.backend.baseUrl + path).header("Authorization", "Bearer " + tokensOf(userId).first).build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

/** The backend replacement's in-memory state, for what its API does not show (e.g. registered devices). */
fun backendDb(): Db = AppTest.backend.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(AppTest.backend) as Db

/** The text of the snackbar shown in the activity, if any. */
fun AppTest.snackText(): String? = activity.window.decorView
    .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The first view under root (depth first) that matches. */
fun findView(root: View?, match: (View) -> Boolean): View? = when {
    root == null -> null
    match(root) -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), match) }
    else -> null
}

/** The first matching view under root, scrolling its list item by item until one is laid out. */
fun AppTest.findInList(root: View?, match: (View) -> Boolean): View? {
    val list = findView(root) { it is RecyclerView } as? RecyclerView ?: return findView(root, match)
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        findView(list, match)?.let { return it }
        list.scrollToPosition(position)
        list.layout(list.left, list.top, list.right, list.bottom)
        idle()
    }
    return findView(list, match)
}

/** Taps the shown text: the nearest view that listens for clicks, from the TextView up. */
fun clickText(root: View?, text: String): Boolean {
    var view: View? = findView(root) { it is TextView && it.isShown && it.text?.toString() == text } ?: return false
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    return view?.let { AppTest.tap(it); true } ?: false
}

/** idleUntil, with what the test saw when it times out. */
fun AppTest.waitFor(seen: () -> Any?, condition: () -> Boolean) = try {
    idleUntil(condition = condition)
} catch (e: IllegalStateException) {
    throw AssertionError("${e.message}; saw ${seen()}", e)
}
