/*
 * Hosts the poll-creation screen: it builds its view model from the parcelable state supplied
 * through newInstance, inflates the binding, and sets up a vertical question list and an add
 * button. Taps on the list's more button and on the add button become PollCreateAction dispatches
 * to the view model, and every rendered PollCreateState replaces the adapter's items. The adapter
 * is created in initUi and cleared in onDestroyView, and render uses ?., so it does nothing while
 * no adapter exists.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui

import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentPollCreateBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.pollStories.pollCreate.PollCreateModule
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateEvent
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter.PollAdapter
import android.view.LayoutInflater
import android.view.ViewGroup

class PollCreateFragment : BaseFragment<
        PollCreateState,
        PollCreateAction,
        PollCreateEvent,
        PollCreateNavigation,
        PollCreateStateParcelable,
        PollCreateViewModel,
        FragmentPollCreateBinding>() {

    /**
     * Nullable so the adapter can be dropped together with the view.
     */
    private var adapter: PollAdapter? = null

    override fun onDestroyView() {
        // Cleared before the base teardown so no adapter is kept after the view is gone; the next
        // initUi builds a fresh one.
        adapter = null
        super.onDestroyView()
    }

    override fun provideViewModel(): PollCreateViewModel {
        // Hands the fragment's state object to the view model's Koin definition as a parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<
            PollCreateState,
            PollCreateAction,
            PollCreateEvent,
            PollCreateNavigation,
            PollCreateStateParcelable,
            PollCreateViewModel> {
        // Looks the BaseView up in the fragment's Koin scope under PollCreateModule's qualifier,
        // so a binding must be declared there with that qualifier.
        return getKoinScope().get(PollCreateModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPollCreateBinding {
        return FragmentPollCreateBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        view?.applyTopBottomInsets()

        binding.questionItems.layoutManager = LinearLayoutManager(
            binding.questionItems.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Every row's more button sends the same OnMoreButtonClick, with no item attached.
        adapter = PollAdapter {
            viewModel.dispatch(PollCreateAction.OnMoreButtonClick)
        }
        binding.questionItems.adapter = adapter

        binding.addQuestionButton.setOnClickListener {
            viewModel.dispatch(PollCreateAction.OnAddQuestionClick)
        }
    }

    override fun render(state: PollCreateState) {
        // The full item list is pushed on each render, not a diff.
        adapter?.setItems(state.items)
    }

    companion object {

        fun newInstance(isQuiz: Boolean): PollCreateFragment {
            // stateArgs attaches the quiz flag as saved state, and the cast narrows its result
            // back to PollCreateFragment.
            return PollCreateFragment().stateArgs(PollCreateStateParcelable(isQuiz)) as PollCreateFragment
        }

    }
}
