/*
 * Hosts the reports screen on the shared MVI fragment base and supplies its view model, view and
 * view binding. The event and report ids travel in a ReportsStateParcelable. The view model
 * receives the fragment's state as a Koin parameter, while the BaseView comes from the qualified
 * definition in ReportsModule.
 */
package ru.draroza.screens.scenes.reportStories.reports.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentReportsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.reportStories.reports.ReportsModule
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsEvent
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsNavigation
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

class ReportsFragment :
    BaseFragment<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation, ReportsStateParcelable, ReportsViewModel, FragmentReportsBinding>() {

    companion object {

        /**
         * Wraps both ids in a ReportsStateParcelable and attaches it through stateArgs, so the new
         * fragment starts with them.
         */
        fun newInstance(eventId: Int, reportId: Int) =
            ReportsFragment().stateArgs(ReportsStateParcelable(eventId, reportId))
    }

    /**
     * Koin returns an existing view model from the store when there is one, so the state parameter
     * only matters when the view model is first created.
     */
    override fun provideViewModel(): ReportsViewModel =
        getViewModel { parametersOf(state) }

    /**
     * Resolved under ReportsModule.qualifier; an unqualified lookup would not match a definition
     * registered under that name.
     */
    override fun provideBaseView(): BaseView<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation, ReportsStateParcelable, ReportsViewModel> =
        getKoinScope().get(ReportsModule.qualifier)

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportsBinding =
        FragmentReportsBinding.inflate(inflater, container, false)

    override fun initUi() {
        // The safe call skips insets while view is still null, which is the case before the view
        // has been created.
        view?.applyTopBottomInsets()
    }
}
