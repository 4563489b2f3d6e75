/*
 * Turns invite-screen actions into side effects and new actions. On Init it builds a share link
 * from the current user's project id and renders it as a QR bitmap. It then emits Data for the
 * reducer. A link click sends a share-dialog event with the latest state's link, and a back click
 * sends a navigation command; neither click emits an action.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store.middleware

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteEvent
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteNavigation
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

class TeamInviteMiddleware(
    private val repository: ProfileRepository,
    private val context: Context,
) : BaseMiddleware<TeamInviteState, TeamInviteAction, TeamInviteEvent, TeamInviteNavigation>() {

    companion object {
        /**
         * The project id is appended to this prefix with no separator.
         */
        const val SHARE_TEAM_LINK = "https://teams.example/project/"
    }

    override fun bind(
        states: Observable<TeamInviteState>,
        actions: Observable<TeamInviteAction>,
        events: Consumer<TeamInviteEvent>,
        navigationCommands: Consumer<TeamInviteNavigation>
    ): Observable<TeamInviteAction> {

        // switchMap drops an unfinished load when a new Init arrives. The link and bitmap are
        // built synchronously on the thread that delivers the action.
        val loadData = actions.ofType<TeamInviteAction.Init>().switchMap {
            val shareTeamLink = SHARE_TEAM_LINK + repository.currentUser.profile.projectId
            val qrCodeBitmap = createQrCodeBitmapFrom(shareTeamLink)
            Observable.just(TeamInviteAction.Data(link = shareTeamLink, qrCodeBitmap = qrCodeBitmap))
        }

        // withLatestFrom pairs each click with the latest state. Clicks that come before any state
        // has been emitted are dropped.
        val linkElement = actions.ofType<TeamInviteAction.OnLinkClick>().withLatestFrom(states)
            .switchMap {
                val link = it.second.link
                events.accept(TeamInviteEvent.ShowShareDialog(link = link))
                Observable.never<TeamInviteAction>()
            }

        val navigateBack = actions.ofType<TeamInviteAction.OnBackButtonClick>().switchMap {
            navigationCommands.accept(TeamInviteNavigation.Back)
            Observable.never<TeamInviteAction>()
        }

        return Observable.merge(loadData, linkElement, navigateBack)
    }

    private fun createQrCodeBitmapFrom(url: String): Bitmap {
        // The QR image is a square 144 dp on each side, converted to pixels, so its pixel size
        // depends on screen density.
        val width = context.dpToPx(144).toInt()
        val matrix = QRCodeWriter().encode(
            url,
            BarcodeFormat.QR_CODE,
            width,
            width
        )
        val bmp = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until width) {
                // Each set cell in the matrix becomes a black pixel and every other cell a white
                // one.
                bmp.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }
}
