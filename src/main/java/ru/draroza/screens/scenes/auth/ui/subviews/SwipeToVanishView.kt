/*
 * A drag-up control in which the user pulls an anchor upward and the inflated root fades as the
 * anchor's middle rises from two thirds to one third of the view's height. init must run after
 * layout so that sizes and the anchor's resting Y are real. Touch-down stores the finger offset,
 * and each move follows the finger and fades the root. Release snaps the anchor up and detaches
 * the listener, or sends it back to rest.
 */
package ru.draroza.screens.scenes.auth.ui.subviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

import ru.draroza.screens.databinding.LayoutSwipeToVanishBinding
import ru.draroza.screens.extensions.dpToPx

class SwipeToVanishView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributes, defStyleAttr) {

    private val binding: LayoutSwipeToVanishBinding =
        LayoutSwipeToVanishBinding.inflate(LayoutInflater.from(context), this, true)

    private var isFirstRun = true

    /**
     * Returns true for every event, so the anchor consumes the whole gesture; any other action,
     * such as cancel, is consumed without moving it.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        val viewY = view.y
        val motionEventRawY = event.rawY
        when (event.action) {
            //При нажатии на view запоминаем смещение между позицией view и точкой касания
            MotionEvent.ACTION_DOWN -> {
                dY = viewY - motionEventRawY

            }

            //При перемещении двигаем view за пальцем, если он поднялся до точки окончания, то делаем неактивным
            MotionEvent.ACTION_MOVE -> {
                moveAnchor(motionEventRawY)
            }

            //При отпускании возвращаем view к границам макета с анимацией, проверяя уехал ли он выше точки начала, если да то делаем неактивным
            MotionEvent.ACTION_UP -> {
                pullAnchorToBorder(viewY)
            }

        }

        true
    }

    /**
     * Anchor top minus finger raw Y at touch-down, added back on each move so the anchor keeps its
     * grip point instead of jumping to the finger.
     */
    private var dY = 0F
    private var startingCoordinate = 0F

    /**
     * Fade band in view coordinates: for a 900 px tall view, alpha is 1 at or below 600 and
     * reaches 0 at 300.
     */
    private val alphaStartingPoint
        get() = height / 3F * 2

    private val alphaEndingPoint
        get() = height / 3F

    /**
     * Integer half of the anchor's height, e.g. 101 px gives 50, so thresholds test the anchor's
     * middle rather than its top.
     */
    private val anchorContainerMidHeight
        get() = binding.swipeAnchor.height / 2

    private val alphaChangeSegmentLength
        get() = alphaStartingPoint - alphaEndingPoint

    fun init() {
        binding.swipeAnchor.setOnTouchListener(touchListener)
        // Resting Y used for the snap-back: the anchor's laid-out top plus 8 dp.
        startingCoordinate = binding.swipeAnchor.y + context.dpToPx(PADDING)
        isFirstRun = false
    }

    private fun moveAnchor(motionEventRawY: Float) {
        val currViewY = motionEventRawY + dY
        val currAnchorMidY = currViewY + anchorContainerMidHeight

        // Once the middle reaches the top third, the listener is dropped, so neither the rest of
        // this gesture nor later touches move the anchor.
        if (currAnchorMidY <= alphaEndingPoint) {
            removeListener()
        }

        animateSwitcher(currViewY, 0L)
        changeBackgroundAlpha(currAnchorMidY)
    }

    private fun pullAnchorToBorder(viewY: Float) {
        val anchorMidY = viewY + anchorContainerMidHeight

        // With its middle above two thirds on release, the anchor slides to Y = one third; 300 ms
        // later alpha becomes 1 - 300/300 = 0 for a 900 px view. Otherwise it slides back to rest,
        // and at exactly two thirds neither branch runs.
        if (anchorMidY < alphaStartingPoint) {
            animateSwitcher(alphaEndingPoint, ANIMATION_DURATION)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    changeBackgroundAlpha(alphaEndingPoint)
                    removeListener()
                },
                ANIMATION_DURATION
            )
        } else if (anchorMidY > alphaStartingPoint) {
            animateSwitcher(startingCoordinate, ANIMATION_DURATION)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    changeBackgroundAlpha(startingCoordinate)
                },
                ANIMATION_DURATION
            )
        }
    }

    private fun changeBackgroundAlpha(currentCoordinate: Float) {
        if (currentCoordinate <= alphaStartingPoint) {
            // Linear fade: with start 600 and segment 300, coordinate 450 gives 1 - 150/300 = 0.5.
            binding.root.alpha = 1 - (abs(currentCoordinate - alphaStartingPoint) / abs(alphaChangeSegmentLength))
        } else {
            binding.root.alpha = 1F
        }
    }

    private fun animateSwitcher(viewY: Float, duration: Long) {
        binding.swipeAnchor.animate()
            .y(viewY)
            .setDuration(duration)
            .start()
    }

    private fun removeListener() {
        binding.swipeAnchor.setOnTouchListener(null)
    }


    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val PADDING = 8
    }
}
