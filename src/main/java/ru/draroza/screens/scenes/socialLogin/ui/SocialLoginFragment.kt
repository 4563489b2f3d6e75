/*
 * Hosts the social login WebView and connects it to the view model. UI setup wipes web storage,
 * cookies, cache, history, form data and SSL choices, then turns on JavaScript and fit-to-width
 * layout. A page loads only on a LoadUrl event, which also attaches the client whose start and
 * finish callbacks dispatch StartLoading, StopLoading and the finished URL. Rendering only toggles
 * the loader, and the other events show snackbars.
 */
package ru.draroza.screens.scenes.socialLogin.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentSocialLoginBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.socialLogin.SocialLoginModule
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginEvent
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginNavigation
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

class SocialLoginFragment :
    BaseFragment<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation, SocialLoginStateParcelable, SocialLoginViewModel, FragmentSocialLoginBinding>() {

    companion object {
        fun newInstance(): SocialLoginFragment {
            // The state carries no data, so the shared parcelable object serves as the arguments.
            return SocialLoginFragment().stateArgs(SocialLoginStateParcelable)
        }
    }

    override fun provideViewModel(): SocialLoginViewModel {
        // Koin builds the view model with the fragment's state as a parameter.
        return getViewModel { parametersOf(state) }
    }

    override fun provideBaseView(): BaseView<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation, SocialLoginStateParcelable, SocialLoginViewModel> {
        return getKoinScope().get(qualifier = SocialLoginModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSocialLoginBinding =
        FragmentSocialLoginBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            statusBarColorRes = ru.draroza.design.R.color.transparent,
            navigationBarColorRes = ru.draroza.design.R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * The WebView pauses and resumes with the fragment, halting its extra processing and
     * JavaScript while the screen is hidden.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // Stops any in-flight load before the base class teardown runs.
        binding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        configureWebView()
    }

    override fun render(state: SocialLoginState) {
        // The loader shows only while active is InProgress.
        binding.loader.isVisible = state.isLoading
    }

    override fun handle(event: SocialLoginEvent) {
        when (event) {
            is SocialLoginEvent.SocialAuthSuccessMessage -> {
                val message = stringResources.getString(R.string.socialAuthSuccess)
                showSnack(message = message)
            }

            is SocialLoginEvent.SocialAuthFailMessage -> {
                val message = stringResources.getString(R.string.socialAuthFail)
                showSnack(message = message)
            }

            is SocialLoginEvent.ShowError -> {
                // The message may be null and is passed to showSnack as is.
                showSnack(message = event.message)
            }

            is SocialLoginEvent.LoadUrl -> loadUrl(event.url)
        }
    }

    private fun configureWebView() {
        with(binding) {
            // Clears state left by any earlier login: web storage, cookies, cache including disk
            // files, history, autofill data and remembered SSL error choices.
            WebStorage.getInstance().deleteAllData()
            // Passing a null callback means the removal is not reported back.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            webView.clearSslPreferences()

            webView.settings.apply {
                // Wide viewport with overview mode lays a page out at its viewport width, zoomed
                // out to fit the screen.
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }
    }

    /**
     * The client is set before loadUrl so the first page's callbacks already reach the view model;
     * until a LoadUrl event arrives, this code attaches no client.
     */
    private fun loadUrl(url: String) = with(binding) {
        webView.webViewClient = webViewClient
        webView.loadUrl(url)
    }

    private val webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.dispatch(SocialLoginAction.StartLoading)
            super.onPageStarted(view, url, favicon)
        }

        // StopLoading is sent on every finish, always ahead of the URL, which is forwarded only
        // when it is non-null.
        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.dispatch(SocialLoginAction.StopLoading)
            super.onPageFinished(view, url)
            if (url != null) {
                viewModel.dispatch(SocialLoginAction.OnPageFinished(url))
            }
        }
    }
}
