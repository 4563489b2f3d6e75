/*
 * Shows one poll screen. State from PollViewModel is drawn into a loader, a horizontal attachment
 * strip, a vertical option list and question counters, and each tap is sent back as a PollAction.
 * One-shot PollEvents become snackbars. The two adapters exist only between initUi and
 * onDestroyView. newInstance packs the event id into the PollStateParcelable that the view model
 * is built from.
 */
package ru.draroza.screens.scenes.pollStories.poll.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentPollBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.AttachmentsAdapter
import ru.draroza.screens.scenes.pollStories.poll.PollModule
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.PollOptionAdapter

class PollFragment : BaseFragment<PollState, PollAction, PollEvent, PollNavigation, PollStateParcelable, PollViewModel, FragmentPollBinding>() {

    companion object {
        /**
         * The event id is the only argument. PollStateParcelable.toState turns it back into a
         * PollState with every other field at its default.
         */
        fun newInstance(eventId: Int) = PollFragment().stateArgs(PollStateParcelable(eventId = eventId))
    }

    /**
     * Nullable because it lives only while the view exists. render reaches it through ?. so a
     * render outside that window updates nothing.
     */
    private var attachmentsAdapter: AttachmentsAdapter? = null

    private var optionAdapter: PollOptionAdapter? = null

    /**
     * Koin builds the view model with the fragment's state object as its single parameter, so the
     * poll opened is the one whose eventId was passed to newInstance.
     */
    override fun provideViewModel(): PollViewModel = getViewModel {
        parametersOf(state)
    }

    /**
     * Resolved from this fragment's Koin scope by PollModule.qualifier rather than by type alone.
     */
    override fun provideBaseView(): BaseView<PollState, PollAction, PollEvent, PollNavigation, PollStateParcelable, PollViewModel> =
        getKoinScope().get(PollModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPollBinding =
        FragmentPollBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * The adapters are dropped before super runs. They belong to RecyclerViews that die with this
     * view, and the next initUi creates fresh ones.
     */
    override fun onDestroyView() {
        optionAdapter = null
        attachmentsAdapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        // The clicked option is passed unchanged in OnOptionClick. The store decides what
        // selection means.
        optionAdapter = PollOptionAdapter(
            onItemClick = { viewModel.dispatch(PollAction.OnOptionClick(it)) }
        )

        attachmentsAdapter = AttachmentsAdapter(
            onItemClick = { item ->
                viewModel.dispatch(PollAction.OnImageClick(item))
            }
        )

        binding.run {
            answerButton.setOnClickListener {
                viewModel.dispatch(PollAction.OnAnswerButtonClick)
            }

            backButton.setOnClickListener {
                viewModel.dispatch(PollAction.OnBackButtonClick)
            }

            // Attachments scroll sideways in a strip, while the options below scroll vertically.
            attachmentsItems.layoutManager = LinearLayoutManager(attachmentsItems.context, LinearLayoutManager.HORIZONTAL, false)
            attachmentsItems.adapter = attachmentsAdapter

            optionItems.layoutManager = LinearLayoutManager(optionItems.context, LinearLayoutManager.VERTICAL, false)
            optionItems.adapter = optionAdapter
        }
    }

    /**
     * Each call hands both adapters the full lists again. The attachment strip is hidden when
     * isAttachmentListNotEmpty is false. A null currentQuestion leaves the question text blank.
     */
    override fun render(state: PollState) =
        binding.run {
            loader.isVisible = state.isLoading
            attachmentsAdapter?.setItems(state.attachments)
            optionAdapter?.setItems(state.options)

            attachmentsItems.isVisible = state.isAttachmentListNotEmpty
            questionValue.text = state.currentQuestion?.question
            // The numbers fill the format resources. For example, currentQuestionNumber 2 and
            // questionsCount 5 fill the two counters with 2 and 5.
            questionNumber.text = stringResources.getString(R.string.questionNumber, state.currentQuestionNumber)
            questionsCount.text = stringResources.getString(R.string.questionsCount, state.questionsCount)
        }

    /**
     * Each event becomes a snackbar. ShowError uses the event's own error text, and the other two
     * use fixed string resources.
     */
    override fun handle(event: PollEvent) {
        when (event) {
            is PollEvent.ShowError -> {
                showSnack(event.error)
            }

            is PollEvent.ShowEmptyAnswersError -> {
                showSnack(stringResources.getString(R.string.emptyAnswersError))
            }

            is PollEvent.ShowSuccessMessage -> {
                showSnack(stringResources.getString(R.string.answerSendingSuccess))
            }
        }
    }
}
