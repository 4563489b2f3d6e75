/*
 * Base class for dialog fragments that act as the view in an MVI setup. onCreate gets a BaseView
 * from the subclass, restores state from the saved bundle or the arguments, registers itself as
 * the view and sets the view model. onCreateDialog builds the binding, onCreateView returns its
 * root, and onViewCreated runs initUi and then bind. The view receives events only between
 * onResume and onPause. onDestroyView clears both disposable sets and drops the binding.
 */
package ru.draroza.screens.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoinScope
import ru.draroza.data.providers.string.StringProvider
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.mvi.base.MviView
import ru.draroza.screens.extensions.allowInfiniteLines

abstract class BaseDialogFragment<State : ru.draroza.mvi.entities.State,
    Action : ru.draroza.mvi.entities.Action,
    Event : ru.draroza.mvi.entities.Event,
    NavCommand : ru.draroza.mvi.entities.NavigationCommand,
    Parcel : android.os.Parcelable,
    VM : BaseViewModel<State, Action, Event, NavCommand>,
    VB : ViewBinding> : DialogFragment(), MviView<State, Event>, BackInterceptor {
    internal lateinit var baseView: BaseView<State, Action, Event, NavCommand, Parcel, VM>
    private var resultLauncher: ActivityResultLauncher<String>? = null
    private var viewBinding: VB? = null

    protected val viewModel get() = baseView.viewModel
    override fun render(state: State) {}
    override fun handle(event: Event) {}
    private val stateHolder get() = baseView.stateHolder
    protected val state get() = stateHolder.state
    protected val disposables get() = baseView.disposables
    /**
     * Property initializer, so the StringProvider is resolved once when the instance is
     * constructed, before onCreate runs.
     */
    protected val stringResources = getKoinScope().get<StringProvider>()
    protected open fun setupWindowFlags() {
        WindowFlagsOptions(R.color.surface, R.color.surface).setupWindowFlags(requireActivity().window)

    }
    protected abstract fun provideBaseView(): BaseView<State, Action, Event, NavCommand, Parcel, VM>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseView = provideBaseView()
        // On first creation the state comes from the fragment arguments; after recreation it comes
        // from the bundle that onSaveInstanceState filled through saveInstanceState.
        baseView.stateHolder.restoreState(if (savedInstanceState == null) arguments else savedInstanceState)
        baseView.view = this
        baseView.viewModel = provideViewModel()
    }
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The DialogFragment lifecycle calls onCreateDialog before onCreateView, so the binding
        // exists by the time its root is returned below.
        viewBinding = provideBinding()
        return super.onCreateDialog(savedInstanceState)
    }

    protected abstract fun initUi()
    protected abstract fun provideViewModel(): VM
    protected abstract fun provideBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null, so the dialog gets no content view, if no binding was created.
        return viewBinding?.root
    }

    /**
     * Final, so subclasses do their setup in initUi, which always runs before baseView.bind().
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        baseView.bind()
    }
    override fun onResume() {
        super.onResume()
        // Paired with detachView in onPause, so events reach this view only while it is resumed.
        baseView.viewModel.eventsHolder.attachView(this)
        setupWindowFlags()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A dialog shown again after being hidden reapplies its window colors.
        if(!hidden)setupWindowFlags()
    }
    override fun onPause() {
        super.onPause()
        baseView.viewModel.eventsHolder.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        baseView.stateHolder.saveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Subscriptions tied to the view are dropped, and after this the binding getter throws
        // until a new binding is created.
        baseView.disposables.clear()
        baseView.statesDisposables.clear()
        viewBinding = null
        super.onDestroyView()
    }
    // The topmost child fragment gets the first chance to consume the back press
    override fun onBackPressed(): Boolean =
        (childFragmentManager.fragments.lastOrNull() as? BackInterceptor)?.onBackPressed() == true || viewModel.back()
    protected fun showSnack(message: String?) {
        // A null message shows nothing.
        message?:return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.allowInfiniteLines()
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.surface))
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackbar.show()
    }
    /**
     * Throws NullPointerException if read before onCreateDialog or after onDestroyView.
     */
    protected val binding get() = viewBinding!!
    final override fun toString(): String {
        return super.toString()
    }
}
