/*
 * Turns each Init action into one InviteDataProgress.Succeed action that carries the current
 * user's invite code, the user id as text and a QR code image of that code. bind filters the
 * action stream for Init and, for each one, reads the profile repository synchronously and calls
 * createQrCodeBitmapFrom, so the image is drawn on whichever thread delivers the action. The
 * context is used only to turn the 144 dp side into pixels.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.Init
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.InviteDataProgress
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

class AppInviteCreateDataMiddleware(
        private val profileRepository: ProfileRepository,
        private val context: Context
) : BaseMiddleware<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>() {
    override fun bind(
            states: Observable<AppInviteState>,
            actions: Observable<AppInviteAction>,
            events: Consumer<AppInviteEvent>,
            navigationCommands: Consumer<AppInviteNavigation>
    ): Observable<AppInviteAction> {
        return actions.ofType(Init::class.java)
                .switchMap {
                    val user = profileRepository.currentUser
                    // A missing invite code becomes an empty string, which createQrCodeBitmapFrom
                    // draws as a blank white square.
                    val inviteCode = user.inviteCode ?: ""
                    val qrCodeBitmap = createQrCodeBitmapFrom(inviteCode)
                    Observable.just(InviteDataProgress.Succeed(inviteCode, user.id.toString(), qrCodeBitmap))
                }
    }

    private fun createQrCodeBitmapFrom(url: String): Bitmap {
        val width = context.dpToPx(144).toInt()
        val height = context.dpToPx(144).toInt()
        val result: BitMatrix
        val writer = QRCodeWriter()
        // A new BitMatrix has no bits set, so an empty code skips the encoder and yields an
        // all-white image; non-empty text is encoded into a matrix of exactly width by height.
        result = if (url.isEmpty()) BitMatrix(width, height) else writer.encode(url, com.google.zxing.BarcodeFormat.QR_CODE, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // Copies the matrix pixel by pixel, with set modules black and the rest white; RGB_565
        // stores no alpha, which this opaque image does not need.
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (result.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
