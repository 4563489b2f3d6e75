// Stand-in for jp.shts StoriesProgressView (not served here): a row of progress bars, one a story,
// filled over the story's duration, with the members the app calls.
package jp.shts.android.storiesprogressview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private var listener: StoriesListener? = null
    private var duration = 2000L
    private var current = -1
    private var animator: ValueAnimator? = null
    private val bars = mutableListOf<ProgressBar>()

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX }
            bars += bar
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setStoryDuration(duration: Long) {
        this.duration = duration
    }

    fun startStories() = play(0)

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun skip() {
        if (current < 0) return
        if (current + 1 >= bars.size) finish() else {
            listener?.onNext()
            play(current + 1)
        }
    }

    fun reverse() {
        if (current < 0) return
        listener?.onPrev()
        play(maxOf(current - 1, 0))
    }

    fun destroy() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun play(index: Int) {
        destroy()
        if (index !in bars.indices) return
        current = index
        bars.forEachIndexed { i, bar -> bar.progress = if (i < index) MAX else 0 }
        animator = ValueAnimator.ofInt(0, MAX).apply {
            duration = this@StoriesProgressView.duration
            interpolator = LinearInterpolator()
            addUpdateListener { bars[index].progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = skip()
            })
            start()
        }
    }

    private fun finish() {
        destroy()
        listener?.onComplete()
    }

    private companion object {
        const val MAX = 1000
    }
}
