/*
 * A bottom-sheet fragment for picking filters, started with available, selected and search filters
 * plus a multiselect flag. Its view model and base view come from Koin. Row clicks in the adapter
 * become view model actions, and each rendered state refills the list and toggles the confirm
 * button. A scroll event moves the list. Confirming reports the current selection to the parent
 * fragment before dispatching the confirm action.
 */
package ru.draroza.screens.scenes.filters.ui

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseBottomSheetFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentFiltersBinding
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.filters.FiltersListener
import ru.draroza.screens.scenes.filters.FiltersModule
import ru.draroza.screens.scenes.filters.SearchFiltersListener
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState
import ru.draroza.screens.scenes.filters.ui.adapter.FiltersAdapter
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

/**
 * It implements SearchAnyResultListener so it can pass itself along with OnSearchElementClick, and
 * a result delivered to onResultSelected turns into an action.
 */
class FiltersFragment : BaseBottomSheetFragment<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation, FiltersStateParcelable, FiltersViewModel, FragmentFiltersBinding>(), SearchAnyResultListener {
    companion object {
        /**
         * Wraps the inputs in FiltersStateParcelable and attaches it with stateArgs, so the sheet
         * gets its starting filters from arguments rather than from a constructor.
         */
        fun newInstance(
            availableFilters: Map<FilterGroup, List<FilterElementType>>,
            selectedFilters: Map<FilterGroup, List<FilterElementType>>,
            searchFilters: List<SearchFilterElement>,
            isMultiselect: Boolean,
        ) = FiltersFragment().stateArgs(FiltersStateParcelable(availableFilters, selectedFilters, searchFilters, isMultiselect))
    }

    /**
     * Created in initUi and set to null in onDestroyView, so render without a live view leaves the
     * list untouched.
     */
    private var adapter: FiltersAdapter? = null

    /**
     * Passes the fragment's state to Koin as the view model's creation parameter.
     */
    override fun provideViewModel(): FiltersViewModel = getViewModel { parametersOf(state) }

    /**
     * Resolved from this fragment's Koin scope under FiltersModule.qualifier.
     */
    override fun provideBaseView(): BaseView<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation, FiltersStateParcelable, FiltersViewModel> =
        getKoinScope().get(qualifier = FiltersModule.qualifier)

    override fun provideBinding(): FragmentFiltersBinding =
        FragmentFiltersBinding.inflate(LayoutInflater.from(context))

    override fun onStart() {
        super.onStart()
        // Makes the dialog window full size with bottom gravity and applies window flags with two
        // design colors. It is skipped when there is no dialog or window.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
            WindowFlagsOptions(
                ru.draroza.design.R.color.transparent,
                ru.draroza.design.R.color.white,
            ).setupWindowFlags(it)
        }

        // The confirm button appears 300 ms after each start, not when the view is inflated. The
        // button is taken now, so a sheet closed within those 300 ms doesn't reach a released binding.
        val confirmButton = getBinding().confirmButton
        Handler(Looper.getMainLooper()).postDelayed({
            confirmButton.isVisible = true
        }, 300)
    }

    override fun onDestroyView() {
        // Cleared before the base teardown, so later renders skip setItems until initUi builds a
        // new adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        getBinding().confirmButton.setOnClickListener {
            onConfirmButtonClick()
        }

        getBinding().itemsList.layoutManager = LinearLayoutManager(
            getBinding().itemsList.context,
            RecyclerView.VERTICAL,
            false
        )

        // The four callbacks are passed by position, so swapping two of them would send a click
        // type to the wrong action. Only the search-element callback also passes this fragment as
        // the listener.
        adapter = FiltersAdapter(
            { viewModel.dispatch(FiltersAction.OnGroupClick(it)) },
            { viewModel.dispatch(FiltersAction.OnElementClick(it)) },
            { viewModel.dispatch(FiltersAction.OnSearchElementClick(this, it)) },
            { viewModel.dispatch(FiltersAction.OnSearchGroupClick(it)) }
        )

        getBinding().itemsList.adapter = adapter
    }

    override fun render(state: FiltersState) {
        // Replaces the list with the state's items on every render. For example, {A=[], B=[x]}
        // enables confirm, while {A=[]} or {} disables it.
        adapter?.setItems(state.filterItems)
        getBinding().confirmButton.isEnabled = !state.isFiltersEmpty()
    }

    override fun handle(event: FiltersEvent) {
        when (event) {
            is FiltersEvent.ScrollToPosition -> {
                // The position comes from the event as is.
                getBinding().itemsList.smoothScrollToPosition(event.position)
            }
        }
    }

    override fun onResultSelected(result: SearchResult) {
        // Forwards the search result to the view model as an action.
        viewModel.dispatch(FiltersAction.OnResultSelected(result))
    }

    private fun onConfirmButtonClick() {
        // Only one listener is called. A parent implementing FiltersListener matches first and
        // gets just selectedFilters, even if it is also a SearchFiltersListener. Any other parent
        // gets nothing.
        when (val parent = parentFragment) {
            is FiltersListener -> parent.onFiltersSelected(state.selectedFilters)
            is SearchFiltersListener -> parent.onFiltersSelected(state.selectedFilters, state.searchFilters)
        }

        // Dispatched after the parent call, so the parent receives the selection before the view
        // model handles the confirm.
        viewModel.dispatch(FiltersAction.OnConfirmButtonClick)
    }
}
