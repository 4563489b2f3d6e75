/*
 * Shows the repost bottom sheet and connects its widgets to the view model through the MVI base
 * class. Network button clicks and comment edits become dispatched actions, and the view model
 * answers with events that this fragment turns into a confirmation dialog or a hand-off of the
 * data. The reward enters as parcelable state in newInstance, and provideViewModel passes that
 * state to the view model as a Koin parameter. The parent fragment must implement
 * RepostNewsDialogListener, because sendRepostData casts it without a check.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseBottomSheetFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentRepostNewsDialogBinding
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.RepostNewsDialogListener
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.RepostNewsDialogModule
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogNavigation
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class RepostNewsDialogFragment : BaseBottomSheetFragment<
        RepostNewsDialogState,
        RepostNewsDialogAction,
        RepostNewsDialogEvent,
        RepostNewsDialogNavigation,
        RepostNewsDialogStateParcelable,
        RepostNewsDialogViewModel,
        FragmentRepostNewsDialogBinding>() {

    companion object {
        /**
         * Creates the dialog with the reward wrapped in its parcelable state through stateArgs;
         * this is the only place the reward is supplied.
         */
        fun newInstance(reward: Int): RepostNewsDialogFragment =
            RepostNewsDialogFragment().stateArgs(RepostNewsDialogStateParcelable(reward = reward))
    }

    /**
     * Resolves the base view from the fragment's Koin scope under the module's qualifier, so its
     * binding must be declared in RepostNewsDialogModule.
     */
    override fun provideBaseView(): BaseView<
            RepostNewsDialogState,
            RepostNewsDialogAction,
            RepostNewsDialogEvent,
            RepostNewsDialogNavigation,
            RepostNewsDialogStateParcelable,
            RepostNewsDialogViewModel
            > = getKoinScope().get(qualifier = RepostNewsDialogModule.qualifier)

    override fun provideBinding(): FragmentRepostNewsDialogBinding =
        FragmentRepostNewsDialogBinding.inflate(LayoutInflater.from(context))

    override fun provideViewModel(): RepostNewsDialogViewModel {
        // Hands the fragment's current state to the view model factory as a Koin parameter, which
        // is how the reward reaches the view model.
        return getViewModel {
            parametersOf(state)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists; if the dialog or its window is null, all
        // window setup is skipped.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            // Applies the transparent and white color resources to the window through
            // WindowFlagsOptions after sizing and gravity are set.
            WindowFlagsOptions(
                ru.draroza.design.R.color.transparent,
                ru.draroza.design.R.color.white
            ).setupWindowFlags(this)
        }
    }

    override fun initUi() {
        getBinding().commentField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only this callback reports edits, so each change sends the whole current text rather
            // than a diff; a null Editable would become the text "null" through toString.
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(RepostNewsDialogAction.OnCommentChange(s.toString()))
            }
        })
        getBinding().vkButton.setOnClickListener {
            viewModel.dispatch(RepostNewsDialogAction.OnVkSelect)
        }
        getBinding().okButton.setOnClickListener {
            viewModel.dispatch(RepostNewsDialogAction.OnOkSelect)
        }
    }

    /**
     * The when is exhaustive over the sealed event class, so any new event type must get a branch
     * here.
     */
    override fun handle(event: RepostNewsDialogEvent) {
        when (event) {
            is RepostNewsDialogEvent.SendRepostData -> sendRepostData(event.data)
            is RepostNewsDialogEvent.ShowAcceptRepostDialog -> showAcceptRepostDialog(event.reward)
        }
    }

    /**
     * Builds the confirmation text in three steps: pick the word form for the reward, format the
     * reward phrase, then embed that phrase in the description.
     */
    private fun showAcceptRepostDialog(reward: Int) {
        val pointWordDecs = WordDeclinations(
            singularNominative = stringResources.getString(R.string.pointDec),
            genetiveSingular = stringResources.getString(R.string.pointesDec),
            genetivePlural = stringResources.getString(R.string.pointsDec)
        )
        // The three forms of the points word and the reward number go to declineWord, and its
        // result follows the number in the reward phrase.
        val declWord = WordDeclinationSelector.declineWord(reward, pointWordDecs)
        val reword =
            stringResources.getString(R.string.repostNewsReward, reward, declWord)
        val dialogMessage = stringResources.getString(
            R.string.repostNewsRewardDescription,
            reword
        )
        // Shown through the parent fragment; with no parent, the ?. call skips the dialog, and
        // OnRepostConfirm is never dispatched.
        parentFragment?.showSimpleDialog(
            title = R.string.shareNews,
            description = dialogMessage,
            positiveButton = R.string.buttonAccept,
            negativeButton = R.string.buttonCancel
        ) {
            // Only a true result dispatches the confirmation; a false result dispatches nothing.
            if (it) viewModel.dispatch(RepostNewsDialogAction.OnRepostConfirm)
        }
    }

    private fun sendRepostData(data: RepostNewsData) {
        (parentFragment as RepostNewsDialogListener).onRepostDataCreate(data)
        // Dispatched only after the listener call returns, so the view model hears of delivery
        // once the parent has the data; if the cast throws, this line never runs.
        viewModel.dispatch(RepostNewsDialogAction.OnDataSent)
    }
}
