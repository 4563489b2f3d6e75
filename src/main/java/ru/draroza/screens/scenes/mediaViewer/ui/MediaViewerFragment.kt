/*
 * Shows a media list in a pager, with one ExoPlayer per video item, and connects the screen to its
 * MVI view model. initUi creates the players from the current media list, hands them to the
 * adapter, binds the pager and buttons to dispatch actions, and dispatches Init last. render
 * applies state to the loader, adapter and download button, while handle turns one-off events into
 * snackbars, a download service start or a page scroll. Players are paused in onStop and released
 * in onDestroyView, so each new view gets a fresh set.
 */
package ru.draroza.screens.scenes.mediaViewer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R.color
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentImageViewerBinding
import ru.draroza.screens.extensions.applyBottomInsets
import ru.draroza.screens.extensions.onPageChanged
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.startDownloadingService
import ru.draroza.screens.scenes.mediaViewer.MediaViewerModule
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.MediaViewerAdapter

internal class MediaViewerFragment :
    BaseFragment<
            MediaViewerState,
            MediaViewerAction,
            MediaViewerEvent,
            MediaViewerNavigation,
            MediaViewerStateParcelable,
            MediaViewerViewModel,
            FragmentImageViewerBinding>() {

    /**
     * Set to null in onDestroyView and built again in initUi.
     */
    private var adapter: MediaViewerAdapter? = null
    /**
     * The adapter receives this same list instance, so it sees the players added in preparePlayers
     * and released here.
     */
    private val players = mutableListOf<ExoPlayer>()

    override fun provideViewModel(): MediaViewerViewModel {
        // Koin builds the view model with the fragment's state as its parameter.
        return getViewModel { parametersOf(state) }
    }

    /**
     * The base view comes from the Koin scope by MediaViewerModule's qualifier.
     */
    override fun provideBaseView(): BaseView<
            MediaViewerState,
            MediaViewerAction,
            MediaViewerEvent,
            MediaViewerNavigation,
            MediaViewerStateParcelable,
            MediaViewerViewModel,
            > = getKoinScope().get(MediaViewerModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImageViewerBinding =
        FragmentImageViewerBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Applies a transparent and a black colour to the host activity's window, without
        // immersive mode or a light status bar.
        WindowFlagsOptions(
            color.transparent,
            color.black,
            isImmersive = false,
            isLightStatusBar = false,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onStop() {
        // Only players that are playing get paused, and this happens before the base onStop runs.
        players.forEach { it?.also { player -> if (player.isPlaying) player.pause() } }
        super.onStop()
    }

    override fun onDestroyView() {
        adapter = null
        // Each player is stopped and then released, and the list is cleared so the next initUi
        // does not add players on top of released ones.
        players.forEach { it?.also { player -> player.stop() }?.also { player -> player.release() } }
        players.clear()
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyBottomInsets()
        // Players must exist before the adapter is built, because the adapter takes the filled
        // list.
        preparePlayers()
        adapter = MediaViewerAdapter(
            players = players,
            onBitmapCreated = { url, bitmap -> viewModel.dispatch(MediaViewerAction.OnBitmapCreated(url, bitmap)) },
            onBitmapCreationError = { viewModel.dispatch(MediaViewerAction.OnBitmapCreationError) }
        )
        binding.apply {
            viewPager.adapter = adapter

            viewPager.onPageChanged {
                // A page change enables the download button again, even if an earlier click
                // disabled it.
                downloadButton.isEnabled = true
                viewModel.dispatch(MediaViewerAction.OnPageChange(it))
            }

            backButton.setOnClickListener {
                viewModel.dispatch(MediaViewerAction.OnBackClick)
            }
            downloadButton.setOnClickListener {
                // The button stays disabled until a page change or a render whose state is not
                // loading.
                downloadButton.isEnabled = false
                viewModel.dispatch(MediaViewerAction.OnDownloadClick)
            }
        }
        // Init is dispatched only after the adapter and listeners are in place.
        viewModel.dispatch(MediaViewerAction.Init)
    }

    override fun render(state: MediaViewerState) {
        binding.apply {
            // While loading, the loader is shown and download is disabled, and each render passes
            // the whole list to the adapter.
            loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            adapter?.setItems(state.mediaList)
            downloadButton.isEnabled = state.isLoading.not()
        }
    }

    override fun handle(event: MediaViewerEvent) {
        // Download results and errors become snackbars, StartDownloadService starts the service
        // with its data, and SlideToPage scrolls the pager with animation.
        when (event) {
            is MediaViewerEvent.ShowImageDownloadSuccess ->
                showSnack(stringResources.getString(R.string.imageDownloadSuccess))

            is MediaViewerEvent.ShowImageDownloadError ->
                showSnack(stringResources.getString(R.string.imageDownloadFailure))

            is MediaViewerEvent.StartDownloadService ->
                startDownloadingService(event.data)

            is MediaViewerEvent.ShowError ->
                showSnack(event.message)

            is MediaViewerEvent.SlideToPage ->
                binding.viewPager.setCurrentItem(event.page, true)
        }
    }

    // One player per video item in the media list
    private fun preparePlayers() {
        // For the list [Image, Video, Video], this adds two players. A player's index follows the
        // video's order among videos, not its page number, and a list with no videos adds none.
        players.addAll(
            state.mediaList.filterIsInstance<MediaViewerItem.Video>()
                .map { ExoPlayer.Builder(requireContext()).build() }
        )
    }

    companion object {
        /**
         * The media list is stored through stateArgs as the fragment's parcelable state.
         */
        fun newInstance(mediaList: List<MediaViewerItem>): MediaViewerFragment =
            MediaViewerFragment().stateArgs(MediaViewerStateParcelable(mediaList))
    }

}
