/*
 * Shows the poll results of one event as a vertical list of question items, with a loader, a
 * download button and a back button. newInstance stores the event id as parcelable arguments, and
 * provideViewModel passes that state to the view model Koin builds. The render and handle
 * overrides map states and one-off events onto the screen: render toggles the loader and refills
 * the adapter, and handle shows snackbars. Button clicks are sent to the view model as actions.
 * The download click first goes through a storage permission check that may ask the user before
 * the action is sent.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import ru.draroza.design.R as DesignR
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentPollResultsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.pollStories.pollResults.PollResultsModule
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.QuestionsAdapter

class PollResultsFragment :
    BaseFragment<
            PollResultsState,
            PollResultsAction,
            PollResultsEvent,
            PollResultsNavigation,
            PollResultsStateParcelable,
            PollResultsViewModel,
            FragmentPollResultsBinding
            >() {

    companion object {
        const val STORAGE_WRITE_PERMISSION = 11

        /**
         * Only the event id is put into the fragment's arguments; everything else on the screen
         * comes from the store.
         */
        fun newInstance(eventId: Int) = PollResultsFragment().stateArgs(
            PollResultsStateParcelable(eventId)
        )
    }

    // The adapter is nullable because it exists only between initUi and onDestroyView, so render
    // uses a safe call and leaves the list alone when there is no view.
    private var adapter: QuestionsAdapter? = null

    // parametersOf(state) hands the fragment's argument state to the Koin definition of
    // PollResultsViewModel.
    override fun provideViewModel() = getViewModel<PollResultsViewModel> {
        parametersOf(state)
    }

    // The base view is resolved from this fragment's Koin scope by the qualifier PollResultsModule
    // declares.
    override fun provideBaseView(): BaseView<
            PollResultsState,
            PollResultsAction,
            PollResultsEvent,
            PollResultsNavigation,
            PollResultsStateParcelable,
            PollResultsViewModel
            > = getKoinScope()
        .get(PollResultsModule.qualifier)

    // attachToParent is false because the fragment framework adds the returned view to the
    // container itself.
    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPollResultsBinding =
        FragmentPollResultsBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() = WindowFlagsOptions(
        DesignR.color.transparent,
        DesignR.color.transparent,
    ).setupWindowFlags(requireActivity().window)

    override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the adapter is
        // dropped with the view and initUi creates a fresh one.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        adapter = QuestionsAdapter()
        binding.items.layoutManager = LinearLayoutManager(binding.items.context, RecyclerView.VERTICAL, false)
        binding.items.adapter = adapter
        // The download click goes through the permission check instead of dispatching straight to
        // the view model.
        binding.downloadButton.setOnClickListener { checkWriteStoragePermissionAndDownload() }
        binding.backButton.setOnClickListener { viewModel.dispatch(PollResultsAction.OnBackButtonClick) }
    }

    override fun render(state: PollResultsState) {
        // GONE is used rather than INVISIBLE, so the hidden loader takes no space.
        binding.loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Each render passes the whole current question list to the adapter, so the list always
        // follows the latest state.
        adapter?.let { it.setItems(state.questionItems) }
    }

    override fun handle(event: PollResultsEvent) {
        // ShowError shows the message carried by the event, while the two file events use fixed
        // string resources.
        when(event) {
            is PollResultsEvent.ShowError -> showSnack(event.error)
            is PollResultsEvent.ShowFileCreationSuccessMessage -> showSnack(stringResources.getString(R.string.fileLoadSuccess))
            is PollResultsEvent.ShowFileCreationError -> showSnack(stringResources.getString(R.string.fileLoadFailure))
        }
    }

    // The grant is handed to EasyPermissions, which calls the method annotated with this request
    // code again, so the download starts right after the permission is given.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // From Android 10 no permission is needed (the manifest asks for it only up to 28), so the
    // download is dispatched at once; below that only when the permission is already held,
    // otherwise this call only asks for it, and the grant calls it again.
    @AfterPermissionGranted(STORAGE_WRITE_PERMISSION)
    private fun checkWriteStoragePermissionAndDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            viewModel.dispatch(PollResultsAction.OnDownloadResultsButtonClick)
        } else {
            // The permissionsRequired text is the rationale EasyPermissions shows when it explains
            // the request to the user.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissionsRequired),
                STORAGE_WRITE_PERMISSION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
