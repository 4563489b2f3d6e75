/*
 * Holds a window's system bar settings and applies them in one pass to a given Window. The pass
 * first sets layout bits so content draws behind the bars, then sets translucency, light icons and
 * colors, and finally the secure flag. Translucency and secure options both add and clear their
 * flags, so calling again with other options replaces the earlier state.
 */
package ru.draroza.screens.base

import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

data class WindowFlagsOptions(
    @ColorRes val statusBarColorRes: Int = 0,
    @ColorRes val navigationBarColorRes: Int = 0,
    val isLightStatusBar: Boolean = true,
    val isLightNavigationBar: Boolean = true,
    val isTranslucentStatusBar: Boolean = false,
    val isTranslucentNavigationBar: Boolean = false,
    val isImmersive: Boolean = false,
    val isSecured: Boolean = false
) {

    fun setupWindowFlags(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Plain assignment drops any earlier visibility bits, so light-bar bits from a previous
        // call are gone until the checks below add them again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        @Suppress("DEPRECATION")
        if (isTranslucentStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        @Suppress("DEPRECATION")
        if (isTranslucentNavigationBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        if (isLightStatusBar) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // A resource id of 0 means no color was given, so the bar keeps its current color; the
        // navigation bar follows the same rule.
        if (statusBarColorRes != 0) {
            window.statusBarColor = ContextCompat.getColor(
                window.context,
                statusBarColorRes
            )
        }

        if (isLightNavigationBar) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        if (navigationBarColorRes != 0) {
            window.navigationBarColor = ContextCompat.getColor(
                window.context,
                navigationBarColorRes
            )
        }

        // Cleared when off, so a window reused for an unsecured screen loses the flag set by an
        // earlier call.
        if (isSecured) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
