/*
 * Shows the promotions list screen. The view model and base view come from Koin, and initUi wires
 * the back button and a vertical recycler adapter. Back presses go to the view model as actions,
 * and render copies each state into the loader visibility and the adapter's items. The adapter's
 * callback opens a chooser for a support email with device details, and a failure there shows a
 * snackbar instead.
 */
package ru.draroza.screens.scenes.promotions.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.design.R as DesignR
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentPromotionsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.promotions.PromotionsModule
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState
import ru.draroza.screens.scenes.promotions.ui.adapter.PromotionsAdapter

class PromotionsFragment : BaseFragment<
        PromotionsState,
        PromotionsAction,
        PromotionsEvent,
        PromotionsNavigation,
        PromotionsStateParcelable,
        PromotionsViewModel,
        FragmentPromotionsBinding
        >() {

    companion object {
        /**
         * Creates the fragment with the single parcelable state object as arguments, so the screen
         * takes no input.
         */
        fun newInstance() = PromotionsFragment().stateArgs(PromotionsStateParcelable)
    }

    // Nullable because it exists only between initUi and onDestroyView; render's safe call drops
    // updates outside that window.
    private var adapter: PromotionsAdapter? = null

    override fun provideViewModel(): PromotionsViewModel =
        getViewModel { parametersOf(state) }

    override fun provideBaseView(): BaseView<
            PromotionsState,
            PromotionsAction,
            PromotionsEvent,
            PromotionsNavigation,
            PromotionsStateParcelable,
            PromotionsViewModel
            > = getKoinScope().get(PromotionsModule.qualifier)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPromotionsBinding =
        FragmentPromotionsBinding.inflate(inflater, container, false)

    override fun setupWindowFlags() =
        WindowFlagsOptions(
            DesignR.color.transparent,
            DesignR.color.transparent,
        )
            .setupWindowFlags(requireActivity().window)

    override fun onDestroyView() {
        // Drops the adapter reference before the base teardown so it does not outlive the view.
        adapter = null
        super.onDestroyView()
    }

    override fun initUi() {
        view?.applyTopBottomInsets()
        // Whenever the adapter invokes this callback, the support email flow starts.
        adapter = PromotionsAdapter {
            composeEmail()
        }
        binding.apply {
            backButton.setOnClickListener {
                // The click is only dispatched as an action; leaving the screen happens through
                // the view model's navigation handling.
                viewModel.dispatch(PromotionsAction.OnBackButtonClick)
            }
            items.layoutManager = LinearLayoutManager(items.context, LinearLayoutManager.VERTICAL, false)
            items.adapter = adapter
        }
    }

    override fun render(state: PromotionsState) {
        binding.loader.isVisible = state.isLoading
        // Passes the full current list on every render, including an empty one.
        adapter?.setItems(state.items)
    }

    private fun composeEmail() {
        try {
            val supportAuthMailTheme = getString(R.string.supportAuthMailTheme)
            val supportMailUserText = getString(R.string.supportMailUserText)
            val osVersion = android.os.Build.VERSION.RELEASE
            // The format string receives brand, model, OS release and a fixed literal in that
            // order, so its placeholders must match it.
            val supportMailText = getString(R.string.supportMailText, Build.BRAND, Build.MODEL, osVersion, "10.3")
            // This SENDTO intent with a mailto URI serves only as the selector, limiting the
            // chooser to apps that handle mailto links.
            Intent(Intent.ACTION_SENDTO).also { intent ->
                intent.data = Uri.parse("mailto:")
                Intent(Intent.ACTION_SEND).also { email ->
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    email.putExtra(Intent.EXTRA_SUBJECT, supportAuthMailTheme)
                    email.putExtra(Intent.EXTRA_TEXT, supportMailUserText + supportMailText)
                    email.selector = intent
                    startActivity(Intent.createChooser(email, getString(R.string.selectApp)))
                }
            }
        } catch (exception: Exception) {
            showSnack(stringResources.getString(R.string.mailClientNotFound))
        }
    }
}
