/*
 * Shows a user's stories as a horizontal list whose pages are driven by a StoriesProgressView, not
 * by scrolling. Taps, the close, jump and rates buttons, and the progress view's callbacks become
 * StoriesAction dispatches to the view model. The view model answers with states, drawn by render,
 * and with events, handled by handle. A StoriesLoaded event sets up and starts the progress bar,
 * and ScrollTo events move the list to the page the view model picked. The progress bar pauses and
 * resumes with the fragment lifecycle and with touches on the content.
 */
package ru.draroza.screens.scenes.stories.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.shts.android.storiesprogressview.StoriesProgressView

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.data.models.base.ActiveState
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentStoriesBinding
import ru.draroza.screens.extensions.Angle
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.navigateTo
import ru.draroza.screens.extensions.roundCorners
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.stories.StoriesModule
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState
import ru.draroza.screens.scenes.stories.ui.adapter.StoryAdapter

class StoriesFragment :
    BaseFragment<
            StoriesState,
            StoriesAction,
            StoriesEvent,
            StoriesNavigation,
            StoriesStateParcelable,
            StoriesViewModel,
            FragmentStoriesBinding
            >(),
    StoriesProgressView.StoriesListener
{
    // Created in initUi and set back to null in onDestroyView, hence the safe call in render.
    private var adapter: StoryAdapter? = null
    // Set by the touch listener when a press has lasted over 500 ms, so that lifting the finger
    // then only resumes playback and does not change story.
    private var isLongClick = false

    companion object {
        /**
         * Wraps the user id in StoriesStateParcelable and passes it to stateArgs.
         */
        fun newInstance(userId: Int): StoriesFragment {
            return StoriesFragment().stateArgs(StoriesStateParcelable(userId))
        }
    }

    override fun provideViewModel(): StoriesViewModel {
        // The view model comes from Koin, with this.state passed as its construction parameter.
        return getViewModel { parametersOf(this.state) }
    }

    override fun provideBaseView(): BaseView<
            StoriesState,
            StoriesAction,
            StoriesEvent,
            StoriesNavigation,
            StoriesStateParcelable,
            StoriesViewModel
            > {
        // Resolved from the fragment's Koin scope under StoriesModule.qualifier.
        return getKoinScope().get(StoriesModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoriesBinding {
        return FragmentStoriesBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        val statusBarColor = R.color.black_original
        val navigationBarColor = R.color.black_original
        val isContentViewFillsScreen = false
        val isStatusBarInverted = false

        val windowFlag = WindowFlagsOptions(
            statusBarColor,
            navigationBarColor,
            isContentViewFillsScreen,
            isStatusBarInverted
        )
        windowFlag.setupWindowFlags(requireActivity().window)
    }

    override fun onPause() {
        // Playback pauses while the fragment is not resumed and continues from the same point in
        // onResume.
        binding.progress.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.progress.resume()
    }

    override fun onDestroyView() {
        // The adapter is dropped and the progress view destroyed before the base class handles
        // destruction of the view.
        adapter = null
        binding.progress.destroy()
        super.onDestroyView()
    }

    override fun initUi() {
        // Touch handling is set up first; it reads the screen width once to split taps into left
        // and right halves.
        handleTouches()

        view?.applyTopBottomInsets()
        // This fragment receives onNext, onPrev and onComplete from the progress view.
        binding.progress.setStoriesListener(this)
        binding.header.setOnCloseClickListener {
            viewModel.dispatch(StoriesAction.Close)
        }

        // Paging is driven by the progress view, so manual scrolling is disabled
        val storyLayoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.content.layoutManager = storyLayoutManager
        binding.content.roundCorners(Angle.ALL, 8)
        adapter = StoryAdapter()
        binding.content.adapter = adapter

        binding.jump.setOnClickListener {
            viewModel.dispatch(StoriesAction.OnJumpClick)
        }

        binding.rates.setOnClickListener {
            viewModel.dispatch(StoriesAction.OnRatesClick)
        }
    }

    override fun render(state: StoriesState) {
        // The loader and the header are never visible together: the loader shows only while active
        // is InProgress.
        binding.loader.isVisible = state.active == ActiveState.InProgress
        binding.header.isVisible = state.active != ActiveState.InProgress

        // Both flags fall back to false when content has no story at storyIndex, which hides both
        // buttons.
        binding.jump.isVisible = state.canJump
        binding.rates.isGone = !state.isRates

        binding.header.render(state.title, state.currentStoryDate, state.avatar)
        adapter?.setItems(state.stories)
    }

    override fun handle(event: StoriesEvent) {
        when (event) {
            is StoriesEvent.ShowError -> showSnack(event.error)
            is StoriesEvent.StoriesLoaded -> makeProgress(event.count)
            is StoriesEvent.ExternalLink -> navigateTo(event.link)
            is StoriesEvent.ScrollTo -> {
                // Posted to the list's message queue, so the scroll runs after work already queued
                // there, such as layout for items just set in render.
                binding.content.post {
                    binding.content.scrollToPosition(event.position)
                }
            }
        }
    }

    // The progress callbacks are only forwarded; the view model decides which story comes next or
    // before, and what happens on completion.
    override fun onNext() {
        viewModel.dispatch(StoriesAction.Next)
    }

    override fun onPrev() {
        viewModel.dispatch(StoriesAction.Previous)
    }

    override fun onComplete() {
        viewModel.dispatch(StoriesAction.Complete)
    }

    private fun makeProgress(storiesCount: Int) {
        // The event's count sets the number of progress segments, which should match the number of
        // story pages.
        binding.progress.setStoriesCount(storiesCount)
        // Each segment lasts 6000 ms, that is 6 seconds per story.
        binding.progress.setStoryDuration(6000)

        // Starting is delayed 300 ms after the count and duration are set; a view closed in the
        // meantime has no binding left to start.
        Handler(Looper.getMainLooper()).postDelayed({
            bindingNullable?.progress?.startStories()
        }, 300)
    }

    // Tap on the right half skips forward, on the left half goes back; holding pauses
    private fun handleTouches() {
        // For example, on a screen 1080 px wide, middle is 540f, so a tap at x = 600 skips forward
        // and a tap at x = 300 goes back.
        val middle = requireContext().resources.displayMetrics.widthPixels.toFloat() / 2
        binding.content.setOnTouchListener { _, event ->
            when (event.action) {
                // Every press pauses playback and clears the long-press flag; returning false
                // leaves the event unconsumed.
                MotionEvent.ACTION_DOWN -> {
                    isLongClick = false
                    binding.progress.pause()
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    val eventDuration = event.eventTime - event.downTime
                    // The duration counts from the first touch. A finger held for 700 ms gives 700
                    // > 500, so the later lift will not change story.
                    isLongClick = eventDuration > 500
                    false
                }

                // Playback always resumes on lift, but only a short press moves between stories;
                // returning true consumes the lift.
                MotionEvent.ACTION_UP -> {
                    binding.progress.resume()
                    if (!isLongClick) {
                        if (event.x > middle) {
                            binding.progress.skip()
                        } else {
                            binding.progress.reverse()
                        }
                    }
                    true
                }

                // A cancelled gesture resumes playback without changing story.
                MotionEvent.ACTION_CANCEL -> {
                    binding.progress.resume()
                    false
                }

                else -> false
            }
        }
    }
}
