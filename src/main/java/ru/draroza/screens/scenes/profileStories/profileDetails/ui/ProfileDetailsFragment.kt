/*
 * Shows the current user's profile, linked social networks and account-deletion status, and turns
 * taps into actions for the view model. Following the base fragment's split, initUi wires the
 * listeners, render redraws the widgets from each ProfileDetailsState, and handle reacts to
 * one-shot events with snackbars, dialogs or a VK login. Confirmation dialogs dispatch their
 * action only on a positive answer, and the VK login result comes back through vkAuthCallback as
 * another action, so the view model owns every state change. The social-network adapter exists
 * only between initUi and onDestroyView.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentProfileDetailsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.showChooseDialog
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.profileStories.profileDetails.ProfileDetailsModule
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.SocialNetworkAdapter
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileDetailsFragment : BaseFragment<
    ProfileDetailsState,
    ProfileDetailsAction,
    ProfileDetailsEvent,
    ProfileDetailsNavigation,
    ProfileDetailsStateParcelable,
    ProfileDetailsViewModel,
    FragmentProfileDetailsBinding>() {

    /**
     * Nullable because it is tied to the view's lifetime; render reaches it with a safe call, so a
     * render with no adapter skips the list update.
     */
    private var adapter: SocialNetworkAdapter? = null

    /**
     * Lazy because requireActivity only works once the fragment is attached, so the client is
     * built on the first login request.
     */
    private val vkId: VKID by lazy {
        VKID(requireActivity())
    }

    /**
     * Forwards both login outcomes to the view model unchanged, so token handling and error
     * reporting happen there, not in the fragment.
     */
    private val vkAuthCallback = object : VKID.AuthCallback {
        override fun onSuccess(accessToken: AccessToken) {
            viewModel.dispatch(ProfileDetailsAction.OnVkTokenReceive(accessToken))
        }

        override fun onFail(fail: VKIDAuthFail) {
            viewModel.dispatch(ProfileDetailsAction.OnVkTokenReceiveError(fail))
        }
    }

    override fun provideViewModel(): ProfileDetailsViewModel {
        // Hands the base class's state value to the view model's Koin definition as its
        // construction parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<
        ProfileDetailsState,
        ProfileDetailsAction,
        ProfileDetailsEvent,
        ProfileDetailsNavigation,
        ProfileDetailsStateParcelable,
        ProfileDetailsViewModel> {
        // Resolves the view helper by the qualifier from ProfileDetailsModule rather than by type
        // alone.
        return get(ProfileDetailsModule.qualifier)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileDetailsBinding {
        return FragmentProfileDetailsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.white,
            navigationBarColorRes = ru.draroza.design.R.color.white)
            .setupWindowFlags(requireActivity().window)
    }

    /**
     * The adapter is cleared before the base teardown so the fragment does not keep it, and its
     * click lambda, after the view is gone.
     */
    override fun onDestroyView() {
        adapter = null

        super.onDestroyView()
    }

    override fun initUi() {
        // Pads the root view for the system bars at the top and bottom.
        view?.applyTopBottomInsets()

        // The add tile only reports the click; the list of networks to choose from arrives later
        // as a ShowSelectSocialNetworkDialog event.
        adapter = SocialNetworkAdapter(
            onAddButtonClick = {
                viewModel.dispatch(ProfileDetailsAction.OnAddSocialNetworkClick)
            }
        )

        binding.restoreAccountButton.setOnClickListener {
            viewModel.dispatch(ProfileDetailsAction.OnRestoreAccountClick)
        }

        binding.toolbar.setClickListenerOnActionButton {
            viewModel.dispatch(ProfileDetailsAction.OnEditClick)
        }
        // Lays the social-network tiles out in one horizontal row.
        binding.socialNetworksItems.layoutManager =
            LinearLayoutManager(
                binding.socialNetworksItems.context,
                RecyclerView.HORIZONTAL,
                false)
        binding.socialNetworksItems.adapter = adapter
        binding.logoutButton.setOnClickListener {
            viewModel.dispatch(ProfileDetailsAction.OnLogoutClick)
        }
        binding.backButton.setOnClickListener {
            viewModel.dispatch(ProfileDetailsAction.OnBackClick)
        }
        // Deletion goes through a confirmation dialog first, unlike logout, which waits for a view
        // model event before asking.
        binding.deleteAccountButton.setOnClickListener {
            showDeletionDialog()
        }
    }

    /**
     * Redraws from the whole state each time, so a widget shows only what the latest state holds.
     */
    override fun render(state: ProfileDetailsState) {
        with(binding) {
            loader.isVisible = state.isLoading
            adapter?.setItems(state.networkItems)
            // The delete button and the deletion-info block are mutually exclusive: exactly one of
            // them is visible.
            deleteAccountButton.isVisible = !state.isDeletionInfoVisible
            deleteInfoLayout.isVisible = state.isDeletionInfoVisible
            if (state.isDeletionInfoVisible) {
                displayDeletionTimer(state.currentUser?.deleteAccountAt)
            }
            // When currentUser is null the profile fields are left as they were, not cleared.
            state.currentUser?.let {
                // A missing birthday shows today's date instead of a blank field.
                val date = it.profile.birthday ?: Date()
                birthday.setText(getDateString(date))
                with(office) {
                    // The office row is hidden when its title is null or empty.
                    isVisible = !it.profile.localOfficeTitle.isNullOrEmpty()
                    setText(it.profile.localOfficeTitle)
                }
                lastName.setText(it.profile.lastName)
                middleName.setText(it.profile.middleName)
                firstName.setText(it.profile.firstName)
                description.setText(it.profile.status)
                region.setText(it.profile.regionTitle)
                city.setText(it.profile.cityTitle)
                address.setText(it.profile.address)
                phoneNumber.setText(it.phoneNumber)
            }
        }
    }

    /**
     * Each event is consumed once; none of these branches change the rendered state.
     */
    override fun handle(event: ProfileDetailsEvent) {
        when (event) {
            is ProfileDetailsEvent.UserNotFoundError -> {
                showSnack(stringResources.getString(R.string.vkUserFetchingError))
            }

            is ProfileDetailsEvent.ShowSelectSocialNetworkDialog -> {
                showSelectSocialNetworkDialog(event.items)
            }

            is ProfileDetailsEvent.ShowConfirmLogoutDialog -> {
                showLogoutDialog()
            }

            is ProfileDetailsEvent.ShowError -> showSnack(event.message)
            is ProfileDetailsEvent.FetchVkAuthToken -> getVkAuthToken()
            is ProfileDetailsEvent.ShowAccountDeletionSuccessMessage -> {
                showSnack(
                    message = stringResources.getString(R.string.deleteAccountSuccess))
            }

            is ProfileDetailsEvent.ShowAccountRestoreSuccessMessage -> {
                showSnack(
                    message = stringResources.getString(R.string.restoreAccountSuccess))
            }
        }
    }

    private fun getVkAuthToken() {
        vkId.authorize(
            requireActivity(),
            vkAuthCallback
        )
    }

    /**
     * Formats as two-digit day, two-digit month and four-digit year, separated by dots, using the
     * device locale.
     */
    private fun getDateString(date: Date) =
        SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault()).format(date)

    private fun showSelectSocialNetworkDialog(items: List<String>) {
        // An empty list means there is nothing left to add, so a snackbar replaces the dialog.
        if (items.isEmpty()) {
            showSnack(stringResources.getString(R.string.socialIsFull))
            return
        }
        showChooseDialog(
            title = R.string.socialNetworkSelectionTitle,
            items = items.toTypedArray(),
            action = { viewModel.dispatch(ProfileDetailsAction.OnSocialNetworkSelect(it)) }
        )
    }

    private fun showLogoutDialog() {
        showSimpleDialog(
            title = R.string.profileLogoutTitle,
            description = stringResources.getString(R.string.profileLogoutWarning),
            positiveButton = R.string.profileLogoutButton,
            negativeButton = R.string.buttonCancel,
            action = { if (it) viewModel.dispatch(ProfileDetailsAction.OnLogoutConfirm) }
        )
    }

    private fun showDeletionDialog() {
        showSimpleDialog(
            title = R.string.deleteAccount,
            description = stringResources.getString(R.string.accountDeleteWarning),
            positiveButton = R.string.buttonAccept,
            negativeButton = R.string.buttonCancel,
            action = {
                if (it) viewModel.dispatch(ProfileDetailsAction.OnAccountDeletionConfirm)
            })
    }

    // Shows the time left until one day after deleteAccountAt
    private fun displayDeletionTimer(deleteAccountAt: Date?) {
        val calendar = Calendar.getInstance()
        // A null deletion time counts from now, so the timer shows about 24 hours.
        calendar.time = deleteAccountAt ?: Date()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // Remaining time in milliseconds. Example: a deleteAccountAt 1 h 30 min in the past gives
        // 22 h 30 min, which is 81,000,000 ms.
        val mills = calendar.time.time - Date().time
        // Integer division keeps whole hours: 81,000,000 / 3,600,000 = 22.
        val hh = mills / (1000 * 60 * 60)
        // Whole minutes minus the hours already counted: 1,350 − 22 × 60 = 30.
        val mm = (mills / (1000 * 60)) - (hh * 60)
        // Three word forms so the grammatical form of the unit word can change with the number.
        val hours = WordDeclinations(
            singularNominative = stringResources.getString(R.string.hourDec),
            genetiveSingular = stringResources.getString(R.string.hoursesDec),
            genetivePlural = stringResources.getString(R.string.hoursDec))

        val minutes = WordDeclinations(
            stringResources.getString(R.string.minuteDec),
            stringResources.getString(R.string.minutesDec),
            stringResources.getString(R.string.minutsDec))
        val hhString = WordDeclinationSelector.declineWord(hh.toInt(), hours)
        val mmString = WordDeclinationSelector.declineWord(mm.toInt(), minutes)
        // With no whole hours left, only the minutes are shown, through the one-argument string.
        binding.deletionTimer.text = if (hh == 0L) {
            stringResources.getString(R.string.deletionTimerWithoutHours, "$mm $mmString")
        } else {
            stringResources.getString(R.string.deletionTimerWithHours, "$hh $hhString", "$mm $mmString")
        }
    }

    companion object {
        /**
         * Attaches the stateless parcelable as the fragment's state arguments.
         */
        fun newInstance() = ProfileDetailsFragment().stateArgs(
            state = ProfileDetailsStateParcelable)
    }
}
