/*
 * Shows a WebView screen that loads the URL held in state, with a bearer-token cookie attached.
 * initUi first wipes stored web data, cookies, cache and history, then sets up the WebView and its
 * client. The client reports page starts and finishes to the view model as actions, and render
 * shows or hides the loader from isLoading. A LoadUrl event sets the cookie and then loads the
 * page. The fragment forwards its resume and pause calls to the WebView and stops loading before
 * the view is torn down.
 */
package ru.draroza.screens.scenes.vpsh.ui

import android.annotation.SuppressLint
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
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentVpshBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.vpsh.VpshModule
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction.OnBackButtonClick
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction.OnPageFinished
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction.StartLoading
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction.StopLoading
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent.LoadUrl
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent.ShowError
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

class VpshFragment : BaseFragment<VpshState, VpshAction, VpshEvent, VpshNavigation, VpshStateParcelable, VpshViewModel, FragmentVpshBinding>() {

    /**
     * Each page start sends StartLoading and each page finish sends StopLoading, so the loader
     * shown by render follows the page that is loading now.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.dispatch(StartLoading)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.dispatch(StopLoading)
            super.onPageFinished(view, url)

            // A null url still stops the loader but sends no OnPageFinished.
            url?.let {
                viewModel.dispatch(OnPageFinished(it))
            }
        }
    }

    /**
     * Koin builds the view model with the fragment's current state as its parameter.
     */
    override fun provideViewModel(): VpshViewModel = getViewModel { parametersOf(state) }

    /**
     * The BaseView comes from the Koin scope entry named by VpshModule.qualifier.
     */
    override fun provideBaseView() =
        getKoinScope().get<BaseView<VpshState, VpshAction, VpshEvent, VpshNavigation, VpshStateParcelable, VpshViewModel>>(
            VpshModule.qualifier
        )

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVpshBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() {
        WindowFlagsOptions(
            R.color.transparent,
            R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    override fun onResume() {
        super.onResume()
        // The WebView's onResume and onPause are paired with the fragment's, so its processing
        // only runs while the screen is resumed.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // stopLoading runs before super, while binding still holds the WebView.
        binding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        configureWebView()
        binding.backButton.setOnClickListener {
            viewModel.dispatch(OnBackButtonClick)
        }
    }

    override fun render(state: VpshState) {
        binding.loader.isVisible = state.isLoading
    }

    override fun handle(event: VpshEvent) {
        // For LoadUrl, the URL comes from the current state and only the token comes from the
        // event.
        when (event) {
            is ShowError -> showSnack(event.message)
            is LoadUrl -> loadUrl(state.url, event.token)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val binding = binding

        // Start every session with no stored web data
        WebStorage.getInstance().deleteAllData()
        // Passing null means the result of the removal is not observed; flush then writes the
        // empty cookie store to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        with(binding.webView) {
            // The true argument also deletes the cache files on disk.
            clearCache(true)
            clearHistory()
            clearFormData()
            clearSslPreferences()

            // Wide viewport with overview mode fits the page to the screen width; JavaScript and
            // DOM storage are turned on for the page's scripts.
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.loadWithOverviewMode = true

            // The qualified this picks the fragment's client field rather than the WebView's own
            // webViewClient property.
            webViewClient = this@VpshFragment.webViewClient
        }
    }


    private fun loadUrl(url: String, token: String) {

        // The page reads the auth token from this cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie();
        // The cookie is scoped to url and holds "Bearer " plus the token, for example token abc
        // gives profileJWT=Bearer abc.
        cookieManager.setCookie(url, "profileJWT=Bearer $token");
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // The cookie is set before loading, so the first request already carries it.
        binding.webView.loadUrl(url)
    }

    companion object {
        /**
         * The singleton parcelable is attached as the fragment's state argument.
         */
        fun newInstance() = VpshFragment().stateArgs(VpshStateParcelable)
    }
}
