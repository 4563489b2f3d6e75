/*
 * Runs the authorization screen as a WebView inside an MVI fragment. The WebView client turns page
 * start and finish into view model actions. The view model sends back state, which drives the
 * loader, and events, which load URLs or show snackbars. The view model is created with the
 * fragment's state. The web session is wiped and configured in initUi before any URL is loaded.
 */
package ru.draroza.screens.scenes.auth.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.doOnLayout
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentAuthBinding
import ru.draroza.screens.extensions.applyBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.auth.AuthModule
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState

class AuthFragment :
    BaseFragment<AuthState, AuthAction, AuthEvent, AuthNavigation, AuthStateParcelable, AuthViewModel, FragmentAuthBinding>() {

    /**
     * The fragment's state is passed to the view model's Koin definition as a parameter.
     */
    override fun provideViewModel(): AuthViewModel = getViewModel { parametersOf(state) }

    /**
     * The base view is resolved from this fragment's Koin scope by the AuthModule qualifier.
     */
    override fun provideBaseView(): BaseView<AuthState, AuthAction, AuthEvent, AuthNavigation, AuthStateParcelable, AuthViewModel> =
        getKoinScope().get(qualifier = AuthModule.qualifier)

    override fun setupWindowFlags() {
        // Transparent status bar so content can draw under it; the navigation bar stays white.
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuthBinding =
        FragmentAuthBinding.inflate(inflater, container, false)

    /**
     * Each page load is bracketed by StartLoading and StopLoading, so the loader shows from a
     * load's start to its finish.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.dispatch(AuthAction.StartLoading)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.dispatch(AuthAction.StopLoading)
            super.onPageFinished(view, url)
            // OnPageFinished is sent only when a URL is known, while StopLoading is sent every
            // time.
            url?.let {
                viewModel.dispatch(AuthAction.OnPageFinished(url = it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment's resume and pause are forwarded so the WebView pauses and resumes with the
        // screen.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // Any load in progress is stopped before the base teardown runs.
        binding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyBottomInsets()
        configureWebView()
        // init() reads the anchor's laid-out y, so it waits for the first layout.
        binding.swipeToVanish.apply { doOnLayout { init() } }
    }

    override fun render(state: AuthState) = with(binding) {
        // Only InProgress shows the loader; every other ActiveState hides it.
        loader.visibility = if (state.active == ActiveState.InProgress) View.VISIBLE else View.GONE
    }

    /**
     * ShowAuthError ignores any payload and shows a fixed warning string; NeedLoadUrl lets the
     * store choose which page the WebView opens.
     */
    override fun handle(event: AuthEvent) = when (event) {
        is AuthEvent.ShowError -> showSnack(message = event.message)
        is AuthEvent.ShowAuthError -> showSnack(message = stringResources.getString(R.string.authorizationWarning))
        is AuthEvent.NeedLoadUrl -> binding.webView.loadUrl(event.url)
    }

    // Starts every authorization from a clean web session.
    private fun configureWebView() = with(binding) {
        WebStorage.getInstance().deleteAllData()
        // The null callback means cookie removal is not awaited; flush then writes the cookie
        // store's current state to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webView.clearSslPreferences()

        // JavaScript is enabled, and the wide viewport with overview mode fits pages to the screen
        // width.
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webViewClient = webViewClient
    }

    companion object {

        /**
         * The stateless parcelable object is attached as the screen's arguments.
         */
        fun newInstance(): AuthFragment = AuthFragment()
            .stateArgs(AuthStateParcelable)
    }
}
