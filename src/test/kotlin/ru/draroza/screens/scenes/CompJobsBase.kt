package ru.draroza.screens.scenes

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.core.context.GlobalContext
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

    fun back() {
        GlobalContext.get().get<Router>().exit()
        idle()
    }

    inline fun <reified F> waitFor(): F {
        idleUntil { screen is F && screen?.view != null }
        return screen as F
    }

    fun <V : View> view(id: Int, root: View = screen!!.requireView()): V = root.findViewById<V>(id)!!

    fun View.child(id: Int): View = findViewById<View>(id)!!

    fun tap(id: Int) {
        tap(view<View>(id))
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
}

