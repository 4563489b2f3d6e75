/*
 * roundCorners clips a view to a rounded rectangle that can round just one side, and afterLayout
 * defers work until the view has been laid out.
 */
package ru.draroza.screens.extensions

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver

fun View.roundCorners(angles: Angle, radius: Int) {
    // The radius is converted once here, while getOutline reads the view's size each time it is
    // called.
    val cornerRadius = context.dpToPx(radius)

    // To round one side only, the rectangle overshoots the view by the radius on the opposite
    // side, so those corners fall outside the view and are clipped square.
    outlineProvider = when (angles) {
        Angle.LEFT -> object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                // Example: a width of 100 and a radius of 16 give a rectangle 116 wide, so only
                // the left corners stay rounded inside the view.
                outline?.setRoundRect(
                    0,
                    0,
                    (view.width + cornerRadius).toInt(),
                    view.height,
                    cornerRadius
                )
            }
        }
        Angle.TOP -> object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + cornerRadius).toInt(),
                    cornerRadius
                )
            }
        }
        Angle.RIGHT -> object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    -cornerRadius.toInt(),
                    0,
                    view.width,
                    view.height,
                    cornerRadius
                )
            }
        }
        Angle.BOTTOM -> object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    -cornerRadius.toInt(),
                    view.width,
                    view.height,
                    cornerRadius
                )
            }
        }
        Angle.ALL -> object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    cornerRadius
                )
            }
        }
    }

    // Without this, the outline would only shape the shadow, not the drawn content.
    clipToOutline = true
}

inline fun View.afterLayout(crossinline action: (View) -> Unit) {
    // If the view is already laid out, action runs right away; otherwise it runs once after the
    // next layout pass.
    if (isLaidOut) {
        action(this)
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so action runs only once even if it causes
                // another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(this@afterLayout)
            }
        })
    }
}
