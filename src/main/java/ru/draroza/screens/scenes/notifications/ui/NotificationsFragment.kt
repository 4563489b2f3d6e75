/*
 * Shows the notifications screen as a list of mailings with type tabs above it, and wires it to an
 * MVI view model. Every click, tab pick, scroll to the bottom and pause becomes a
 * NotificationsAction sent through viewModel.dispatch. render redraws the list and tabs from each
 * new NotificationsState, and handle reacts to one-off NotificationsEvent values with snackbars,
 * links or an invite dialog. The adapter is created in initUi and dropped in onDestroyView, so it
 * only lives while the view exists. Attaching a location is sent on only when both the
 * fine-location permission and the GPS provider are available.
 */
package ru.draroza.screens.scenes.notifications.ui

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import ru.draroza.data.models.notifications.Mailing
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentNotificationsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.navigateTo
import ru.draroza.screens.extensions.onBottomReached
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.notifications.NotificationsModule
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState
import ru.draroza.screens.scenes.notifications.ui.adapter.NotificationsAdapter

class NotificationsFragment : BaseFragment<
        NotificationsState,
        NotificationsAction,
        NotificationsEvent,
        NotificationsNavigation,
        NotificationsStateParcelable,
        NotificationsViewModel,
        FragmentNotificationsBinding>() {

    companion object {
        private const val LOCATION_PERMISSION = 9

        fun newInstance(): NotificationsFragment {
            // The screen takes no arguments, so the singleton parcelable is stored as its only
            // state.
            return NotificationsFragment().stateArgs(NotificationsStateParcelable)
        }
    }

    private var adapter: NotificationsAdapter? = null

    /**
     * Lazy, because requireContext() would throw if this ran before the fragment is attached.
     */
    private val locationManager: LocationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun provideViewModel(): NotificationsViewModel {
        // Hands the fragment's current state to the Koin view model definition as a parameter.
        return getViewModel {
            parametersOf(state)
        }
    }

    /**
     * Resolved from this fragment's Koin scope by the module qualifier, not created here.
     */
    override fun provideBaseView(): BaseView<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation, NotificationsStateParcelable, NotificationsViewModel> = getKoinScope().get(NotificationsModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.transparent
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onPause() {
        // Lets the store stop location updates while the screen is not shown.
        viewModel.dispatch(NotificationsAction.OnPause)
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the adapter along with the view; render uses adapter?. so a late render does
        // nothing instead of touching a dead list.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Each row callback becomes one action, except attaching a location, which first runs the
        // local permission and GPS checks.
        adapter = NotificationsAdapter(
            onAnswerClick = { notification ->
                viewModel.dispatch(NotificationsAction.OnAnswerClick(notification))
            },
            onAttachLocationClick = { mailingId ->
                onAttachLocationClick(mailingId)
            },
            onItemClick = { notification ->
                viewModel.dispatch(NotificationsAction.OnItemClick(notification))
            },
            onNavigateToEventClick = {
                viewModel.dispatch(NotificationsAction.OnNavigateToEventClick)
            },
        )
        binding.apply {
            backButton.setOnClickListener {
                viewModel.dispatch(NotificationsAction.OnBackButtonClick)
            }
            // Sets the tab container to white, separate from the DARK view type that render passes
            // later.
            typeTabs.setContainerBackgroundColor(ru.draroza.design.R.color.white)
            items.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The qualified this is needed because inside items.apply a bare adapter means
                // RecyclerView.adapter and would assign the property to itself.
                adapter = this@NotificationsFragment.adapter
            }
            // Lets the store load more items when the list is scrolled to its end.
            items.onBottomReached {
                viewModel.dispatch(NotificationsAction.OnBottomReached)
            }
        }
    }

    override fun render(state: NotificationsState) {
        with(binding) {
            // The whole list is handed over on every render; the adapter decides how to apply it.
            adapter?.setItems(state.items)
            typeTabs.render(state.typeTabs, ViewType.DARK)
            // Reassigned on every render; the setter replaces the previous listener, so listeners
            // never pile up.
            typeTabs.setOnTabSelectListener { tabItem ->
                viewModel.dispatch(NotificationsAction.OnTabSelected(tabItem))
            }
        }
    }

    override fun handle(event: NotificationsEvent) {
        // Events are one-shot signals kept apart from state, so a re-render never shows a snackbar
        // or dialog again.
        when (event) {
            is NotificationsEvent.OpenLink -> {
                requireActivity().navigateTo(event.link)
            }
            is NotificationsEvent.ShowAnswerSuccessMessage -> {
                showSnack(stringResources.getString(R.string.answerSuccessSend))
            }
            is NotificationsEvent.ShowError -> {
                showSnack(event.message)
            }
            is NotificationsEvent.ShowNewInviteDialog -> {
                showNewInviteDialog(event.mailing)
            }
            is NotificationsEvent.ShowSuccessAttachNotificationsMessage -> {
                showSnack(stringResources.getString(R.string.attachNotificationsSuccess))
            }
        }
    }

    private fun showNewInviteDialog(mailing: Mailing) {
        // Falls back to a stock invite text when the mailing has none.
        val text = mailing.text ?: stringResources.getString(R.string.acceptNotificationInvite)
        showSimpleDialog(
            R.string.newInvite,
            text,
            R.string.buttonAccept,
            R.string.buttonReject
        ) { accepted ->
            viewModel.dispatch(NotificationsAction.OnAnswerSelect(accepted, mailing.id.toString()))
        }
    }

    /**
     * The request code links this method to permission results; the method itself never asks for
     * the permission.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION)
    private fun onAttachLocationClick(mailingId: Int) {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                viewModel.dispatch(NotificationsAction.OnAttachLocationClick(mailingId))
            } else {
                // With the permission granted but GPS off, the user gets a warning and no action
                // is sent.
                showSnack(stringResources.getString(R.string.gpsLocationWarning))
            }
        } else {
            // Without the permission, only an error snackbar is shown.
            showSnack(stringResources.getString(R.string.attachNotificationsError))
        }
    }

}
