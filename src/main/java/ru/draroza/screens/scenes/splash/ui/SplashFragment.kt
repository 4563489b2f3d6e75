/*
 * Shows the splash screen and reacts to the one-off events its view model emits. The fragment
 * starts from an empty saved state, passes that state to the view model it gets from Koin, and
 * takes its base view from the Koin scope under the splash module's qualifier. Errors appear as a
 * snackbar. An update request opens a dialog whose confirm button leaves the app for an external
 * page.
 */
package ru.draroza.screens.scenes.splash.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.databinding.FragmentSplashBinding
import ru.draroza.screens.extensions.navigateTo
import ru.draroza.screens.extensions.showSimpleDialog
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.splash.SplashModule
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

class SplashFragment :
    BaseFragment<SplashState, SplashAction, SplashEvent, SplashNavigation,
            SplashStateParcelable, SplashViewModel, FragmentSplashBinding>() {

    companion object {

        /**
         * Address that is opened when the user confirms the update dialog.
         */
        private const val VVERH_PAGE = "https://update.example"

        /**
         * The arguments carry the single SplashStateParcelable object, so every new instance
         * starts from the same empty state.
         */
        fun newInstance() = SplashFragment().stateArgs(SplashStateParcelable)
    }

    override fun provideViewModel(): SplashViewModel {
        // The fragment's current state goes to the view model's Koin definition as its only
        // parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<SplashState, SplashAction, SplashEvent, SplashNavigation, SplashStateParcelable, SplashViewModel> {
        // The lookup is by qualifier, so it must match the name under which the splash module
        // registers its base view.
        return getKoinScope().get(qualifier = SplashModule.qualifier)
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
    }

    /**
     * The when has no else branch, so adding a new SplashEvent subtype without a branch here will
     * not compile.
     */
    override fun handle(event: SplashEvent) {
        when(event) {
            is SplashEvent.ShowError -> {
                showSnack(event.message)
            }

            is SplashEvent.NeedUpdate -> {
                showSimpleDialog(
                    description = event.message,
                    positiveButton = R.string.button_update,
                    action = {
                        navigateTo(VVERH_PAGE)
                    }
                )
            }
        }
    }
}
