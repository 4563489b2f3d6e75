/*
 * Android fragment that shows one test question with two answer options and next, finish and back
 * buttons. newInstance stores the starting data as a TestContentStateParcelable, and the view
 * model is created through Koin with the fragment's state passed in. Each click only dispatches an
 * action to the view model. New states come back through render, and one-off error events appear
 * as a snackbar.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentTestContentBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.testContentStories.testContent.TestContentModule
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

class TestContentFragment : BaseFragment<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation, TestContentStateParcelable, TestContentViewModel, FragmentTestContentBinding>() {

    companion object {

        /**
         * Packs the event id, question number and question into a TestContentStateParcelable and
         * attaches it to the fragment through stateArgs.
         */
        fun newInstance(
            eventId: Int,
            questionNumber: Int,
            question: TestContentQuestion,
        ): TestContentFragment =
            TestContentFragment().stateArgs(TestContentStateParcelable(eventId, questionNumber, question))
    }

    /**
     * Koin resolves the view model and passes the fragment's state to it as a parameter.
     */
    override fun provideViewModel(): TestContentViewModel = getViewModel { parametersOf(state) }

    /**
     * The base view is fetched from the current Koin scope under TestContentModule's qualifier.
     */
    override fun provideBaseView(): BaseView<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation, TestContentStateParcelable, TestContentViewModel> =
        getKoinScope().get(qualifier = TestContentModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTestContentBinding =
        FragmentTestContentBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Sets both window colours to white on the host activity's window; requireActivity throws
        // if the fragment is not attached.
        WindowFlagsOptions(
            ru.draroza.design.R.color.white,
            ru.draroza.design.R.color.white,
        ).setupWindowFlags(requireActivity().window)
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // The controls do not change the UI themselves; any visible result arrives later as a new
        // state in render.
        binding.firstOption.setOnButtonClickListener { viewModel.dispatch(TestContentAction.OnFirstOptionClick) }
        binding.secondOption.setOnButtonClickListener { viewModel.dispatch(TestContentAction.OnSecondVariantClick) }
        binding.nextButton.setOnClickListener { viewModel.dispatch(TestContentAction.OnNextClick) }
        binding.finishButton.setOnClickListener { viewModel.dispatch(TestContentAction.OnFinishClick) }
        binding.backButton.setOnClickListener { viewModel.dispatch(TestContentAction.OnBackClick) }
    }

    override fun render(state: TestContentState) {
        binding.loader.isVisible = state.isLoading()
        binding.firstOption.render(state.firstOptionState)
        binding.secondOption.render(state.secondOptionState)
        // The next button stays hidden until an answer is chosen: with both options unselected,
        // isOptionSelected is false, so isGone is true.
        binding.nextButton.isGone = !state.isOptionSelected()
        // Puts the question number into the testContentQuestionNumber string resource.
        binding.questionNumber.text = stringResources.getString(R.string.testContentQuestionNumber, state.questionNumber)
    }

    override fun handle(event: TestContentEvent) {
        when (event) {
            is TestContentEvent.ShowError -> showSnack(event.error)
        }
    }
}
