/*
 * Base for bottom-sheet dialog screens that keep their state, view model and subscriptions in a
 * BaseView created by the subclass. onCreate builds that BaseView, restores its state and wires in
 * this view and the view model. onCreateDialog then creates the binding, onCreateView returns its
 * root, and onViewCreated runs initUi before bind. Between onResume and onPause the view is
 * attached to the view model's event holder. onDestroyView clears subscriptions and drops the
 * binding, and back presses go to the last child fragment before the view model.
 */
package ru.draroza.screens.base

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.getKoinScope

import ru.draroza.data.providers.string.StringProvider
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.mvi.base.MviView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State
import ru.draroza.screens.extensions.allowInfiniteLines

abstract class BaseBottomSheetFragment<S : State, A : Action, E : Event, NC : NavigationCommand, Parcel : Parcelable, VM : BaseViewModel<S, A, E, NC>, VB : ViewBinding> :
    BottomSheetDialogFragment(), MviView<S, E>, BackInterceptor {

    /**
     * Set in onCreateDialog and nulled in onDestroyView, so it exists only while the dialog's view
     * does.
     */
    private var viewBinding: VB? = null

    internal lateinit var baseView: BaseView<S, A, E, NC, Parcel, VM>

    private var resultLauncher: ActivityResultLauncher<String>? = null

    /**
     * Resolved once from the Koin scope when the fragment instance is constructed.
     */
    protected val stringResources: StringProvider = getKoinScope().get()

    final override fun toString() = super.toString()

    /**
     * This and the properties below read through the lateinit baseView, so they throw if used
     * before onCreate assigns it.
     */
    private val stateHolder: StateHolder<S, Parcel> get() = baseView.stateHolder

    protected val viewModel get() = baseView.viewModel

    protected val state get() = stateHolder.state

    protected val disposables: CompositeDisposable get() = baseView.disposables

    protected open fun setupWindowFlags() {
        val status = WindowFlagsOptions(R.color.transparent, R.color.white)
        status.setupWindowFlags(requireActivity().window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseView = provideBaseView()
        // A saved bundle takes precedence over arguments: on first creation savedInstanceState is
        // null, so the arguments seed the state, and after recreation the saved bundle wins.
        baseView.stateHolder.restoreState(savedInstanceState ?: arguments)
        baseView.view = this
        baseView.viewModel = provideViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before super.onCreateDialog, because onCreateView runs afterwards
        // and returns its root.
        viewBinding = provideBinding()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding?.root
    }

    /**
     * Final so subclasses hook in through initUi, which runs before bind so views are ready when
     * state starts arriving.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        baseView.bind()
    }

    override fun onResume() {
        super.onResume()
        // Events reach this view only while it is resumed; onPause detaches it again.
        baseView.viewModel.eventsHolder.attachView(this)
        setupWindowFlags()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setupWindowFlags()
        }
    }

    override fun onPause() {
        super.onPause()
        baseView.viewModel.eventsHolder.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes into the same bundle that onCreate later passes to restoreState.
        baseView.stateHolder.saveInstanceState(outState)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves both composites reusable, so a
        // recreated view can bind again.
        baseView.disposables.clear()
        baseView.statesDisposables.clear()
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * A child BackInterceptor gets the press first; if it returns true, viewModel.back is skipped.
     * With no such child the result is false, so viewModel.back decides.
     */
    open override fun onBackPressed(): Boolean {
        return ((childFragmentManager.fragments.lastOrNull() as? BackInterceptor)?.onBackPressed()
            ?: false) || viewModel.back()
    }

    protected fun getBinding(): VB {
        // Throws if called before onCreateDialog or after onDestroyView.
        return viewBinding!!
    }

    protected abstract fun initUi()

    protected abstract fun provideViewModel(): VM

    protected abstract fun provideBaseView(): BaseView<S, A, E, NC, Parcel, VM>

    protected abstract fun provideBinding(): VB

    /**
     * No-op defaults; subclasses override render and handle to react.
     */
    override fun render(state: S) = Unit

    override fun handle(event: E) = Unit

    /**
     * A null message shows nothing. The snack is attached to the binding root, so it needs a live
     * view, and it shows for the long duration with a fade and unlimited text lines.
     */
    protected fun showSnack(message: String?) {
        message ?: return

        Snackbar.make(getBinding().root, message, BaseTransientBottomBar.LENGTH_LONG).apply {
            allowInfiniteLines()
            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.surface))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        }.show()
    }
}
