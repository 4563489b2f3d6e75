/*
 * Shows a vertical list of profiles and forwards each gesture wired here (profile tap, search,
 * back, scrolling to the bottom) to the view model as a CompetitionSendAction. Koin supplies both
 * collaborators: the view model, built with the fragment's state as a parameter, and the BaseView,
 * looked up by CompetitionSendModule.qualifier. render pushes state.items into the adapter, and
 * handle turns ShowError events into a snackbar. The adapter lives only between initUi and
 * onDestroyView, so render reaches it through a safe call.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentCompetitionSendBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.competitionsStories.competitionSend.CompetitionSendModule
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.ProfileAdapter

class CompetitionSendFragment : BaseFragment<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation, CompetitionSendStateParcelable, CompetitionSendViewModel, FragmentCompetitionSendBinding>() {

    companion object {
        /**
         * The arguments hold only the field-less CompetitionSendStateParcelable object, so no data
         * is passed into the screen from outside.
         */
        fun newInstance() = CompetitionSendFragment().stateArgs(CompetitionSendStateParcelable)
    }

    /**
     * Nullable because it is tied to the view's lifetime: it is created in initUi and cleared in
     * onDestroyView.
     */
    private var adapter: ProfileAdapter? = null

    /**
     * The fragment's state is handed to Koin as a parameter, so the view model is constructed from
     * it.
     */
    override fun provideViewModel(): CompetitionSendViewModel = getViewModel { parametersOf(state) }
    override fun provideBaseView() = getKoinScope().get<BaseView<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation, CompetitionSendStateParcelable, CompetitionSendViewModel>>(qualifier = CompetitionSendModule.qualifier)
    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCompetitionSendBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        // Both window colors are transparent, which lets content draw behind the bars; the padding
        // comes from applyTopBottomInsets in initUi.
        WindowFlagsOptions(R.color.transparent, R.color.transparent)
            .setupWindowFlags(requireActivity().window)
    }

    override fun onDestroyView() {
        // Clearing the adapter before super means the fragment holds no adapter once its view is
        // gone.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        // view can be null here, so the insets are applied only when a view exists.
        view?.applyTopBottomInsets()

        adapter = ProfileAdapter(
            onProfileClick = { viewModel.dispatch(CompetitionSendAction.OnUserClick(it)) }
        )

        with(binding) {
            searchButton.setOnClickListener { viewModel.dispatch(CompetitionSendAction.OnSearchButtonClick) }
            backButton.setOnClickListener { viewModel.dispatch(CompetitionSendAction.OnBackButtonClick) }

            items.layoutManager = LinearLayoutManager(items.context, LinearLayoutManager.VERTICAL, false)
            items.adapter = adapter
            // Reaching the end of the list only dispatches OnBottomReached; the fragment loads
            // nothing itself.
            items.onBottomReached { viewModel.dispatch(CompetitionSendAction.OnBottomReached) }
        }
    }

    override fun render(state: CompetitionSendState) {
        // The whole item list is handed over on every render, and nothing happens if the view has
        // already been destroyed.
        adapter?.setItems(state.items)
    }

    override fun handle(event: CompetitionSendEvent) {
        when (event) {
            is CompetitionSendEvent.ShowError -> showSnack(event.error)
        }
    }
}
