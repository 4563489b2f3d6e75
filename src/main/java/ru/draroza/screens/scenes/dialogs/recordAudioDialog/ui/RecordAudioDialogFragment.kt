/*
 * Shows a dialog for recording an audio clip and playing it back. Button clicks become actions
 * dispatched to the view model, render draws each new state, and one-off events from the store
 * move the seek bar, show errors or stop playback. The parent fragment must implement
 * RecordAudioDialogListener, because the OK button casts to it and hands over the recorded file as
 * a URI before dispatching its own action. The view model and the BaseView both come from Koin,
 * the latter picked by the module's qualifier.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.core.view.isVisible
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseDialogFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentRecordAudioDialogBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.RecordAudioDialogModule
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.PlayingState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.RecordState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogFragment : BaseDialogFragment<
        RecordAudioDialogState,
        RecordAudioDialogAction,
        RecordAudioDialogEvent,
        RecordAudioDialogNavigation,
        RecordAudioDialogStateParcelable,
        RecordAudioDialogViewModel,
        FragmentRecordAudioDialogBinding>() {

    /**
     * The fragment's state is passed to Koin as the factory parameter, so the view model is
     * created with it.
     */
    override fun provideViewModel(): RecordAudioDialogViewModel =
        getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<
            RecordAudioDialogState,
            RecordAudioDialogAction,
            RecordAudioDialogEvent,
            RecordAudioDialogNavigation,
            RecordAudioDialogStateParcelable,
            RecordAudioDialogViewModel> =
        getKoinScope().get(qualifier = RecordAudioDialogModule.qualifier)

    override fun provideBinding(): FragmentRecordAudioDialogBinding =
        FragmentRecordAudioDialogBinding.inflate(LayoutInflater.from(context))

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, and then nothing is set. Otherwise it gets
        // full width, content height and a transparent background behind the layout.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER_VERTICAL)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            WindowFlagsOptions(
                ru.draroza.design.R.color.surface,
                ru.draroza.design.R.color.surface,
            ).setupWindowFlags(window)
        }
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView(), so the store hears of it before the base teardown
        // runs.
        viewModel.dispatch(RecordAudioDialogAction.OnDestroyView)
        super.onDestroyView()
    }

    override fun initUi() {
        with(binding) {
            okButton.setOnClickListener {
                // Does nothing until a file has been recorded. The listener is told first, then
                // the view model.
                state.audioFile?.let {
                    (parentFragment as RecordAudioDialogListener).onAudioRecord(it.toUri())
                    viewModel.dispatch(RecordAudioDialogAction.OnOkButtonClick)
                }
            }
            cancelButton.setOnClickListener {
                viewModel.dispatch(RecordAudioDialogAction.OnCancelButtonClick)
            }
            playButton.setOnClickListener {
                viewModel.dispatch(RecordAudioDialogAction.OnPlayButtonClick)
            }
            recordButton.setOnClickListener {
                viewModel.dispatch(RecordAudioDialogAction.OnRecordButtonClick)
            }
        }
    }

    override fun render(state: RecordAudioDialogState) {
        with(binding) {
            chronometer.text = state.playingProgress
            when (state.recordingState) {
                // The chronometer runs only while recording. Its base comes from state, so a
                // repeated render restarts it from the same point instead of from zero.
                RecordState.RECORDING_START -> {
                    chronometer.base = state.chronometerBase
                    chronometer.start()
                }

                else -> chronometer.stop()
            }
            // RECORDING_START offers stop and RECORDING_NONE offers a first recording. Every other
            // value, such as RECORDING_STOP, offers overwriting.
            recordButton.text = when (state.recordingState) {
                RecordState.RECORDING_START -> getString(R.string.buttonStop)
                RecordState.RECORDING_NONE -> getString(R.string.buttonRecording)
                else -> getString(R.string.buttonOverwriting)
            }
            playButton.setBackgroundResource(
                when (state.playingState) {
                    // Because this when is used as an expression, it must cover every PlayingState
                    // value, so adding a new one fails compilation here.
                    PlayingState.PLAYING_PLAY, PlayingState.PLAYING_RESUME -> ru.draroza.design.R.drawable.ic_pause_primary
                    PlayingState.PLAYING_PAUSE, PlayingState.PLAYING_STOP, PlayingState.PLAYING_NONE -> ru.draroza.design.R.drawable.ic_play_circle
                }
            )
            // Playback controls appear only after a finished recording and the timer only while
            // recording. OK stays disabled during a recording.
            playContainer.isVisible = state.recordingState == RecordState.RECORDING_STOP
            chronometer.isVisible = state.recordingState == RecordState.RECORDING_START
            okButton.isEnabled = state.recordingState != RecordState.RECORDING_START
        }
    }

    /**
     * The seek bar's position and range arrive only through these events, not through state, so
     * render never resets them.
     */
    override fun handle(event: RecordAudioDialogEvent) {
        when (event) {
            is RecordAudioDialogEvent.ShowError -> showSnack(event.string)
            is RecordAudioDialogEvent.SetPlayerProgressDuration -> binding.seekbar.progress = event.duration
            is RecordAudioDialogEvent.SetPlayerMaxProgress -> binding.seekbar.max = event.value
            // Tells the store to stop playing and returns the seek bar to the start.
            RecordAudioDialogEvent.StopPayer -> {
                viewModel.dispatch(RecordAudioDialogAction.OnStopPlaying)
                binding.seekbar.progress = 0
            }
        }
    }

    companion object {
        /**
         * The arguments carry only the data-less marker object, which toState turns into a default
         * state.
         */
        fun newInstance(): RecordAudioDialogFragment = RecordAudioDialogFragment().stateArgs(RecordAudioDialogStateParcelable)
    }
}
