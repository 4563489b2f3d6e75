/*
 * Base class for screen fragments that act as the view in an MVI setup. It follows the same path
 * as the dialog base: onCreate wires BaseView, state and view model, onCreateView inflates the
 * binding, and onViewCreated runs initUi and then bind. It also handles single runtime permission
 * requests. checkPermissions stores the pending permission in needPermission and either reports it
 * as allowed at once or starts the system request. The launcher callback then reads needPermission
 * to route the answer to onAllowed or onForbidden, and each of these clears it.
 */
package ru.draroza.screens.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoinScope
import ru.draroza.data.providers.string.StringProvider
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.mvi.base.MviView
import ru.draroza.screens.extensions.allowInfiniteLines

abstract class BaseFragment<State : ru.draroza.mvi.entities.State,
    Action : ru.draroza.mvi.entities.Action,
    Event : ru.draroza.mvi.entities.Event,
    NavCommand : ru.draroza.mvi.entities.NavigationCommand,
    Parcel : android.os.Parcelable,
    VM : BaseViewModel<State, Action, Event, NavCommand>,
    VB : ViewBinding> : Fragment(), MviView<State, Event>, BackInterceptor, UserPermissions {

    internal lateinit var baseView: BaseView<State, Action, Event, NavCommand, Parcel, VM>
    private lateinit var resultLauncher: ActivityResultLauncher<String>
    private var viewBinding: VB? = null
    /**
     * For code that may run without a view: returns null instead of throwing like binding does.
     */
    protected val bindingNullable: VB? get() = viewBinding
    override fun render(state: State) {}
    override fun handle(event: Event) {}
    private val stateHolder get() = baseView.stateHolder
    protected val state get() = stateHolder.state
    protected val disposables get() = baseView.disposables
    protected val stringResources = getKoinScope().get<StringProvider>()
    protected open fun setupWindowFlags() {
        WindowFlagsOptions(R.color.surface, R.color.surface).setupWindowFlags(requireActivity().window)

    }
    protected abstract fun provideBaseView(): BaseView<State, Action, Event, NavCommand, Parcel, VM>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseView = provideBaseView()
        // On first creation the state comes from the arguments; after recreation it comes from the
        // bundle written in onSaveInstanceState.
        baseView.stateHolder.restoreState(if (savedInstanceState == null) arguments else savedInstanceState)
        baseView.view = this
        baseView.viewModel = provideViewModel()
        // Re-apply window flags once a dialog opened from this screen is closed
        setFragmentResultListener(DIALOG_WAS_CLOSED) { _, _ ->
            setupWindowFlags()
        }
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started. The callback acts only if needPermission is still set: true calls
        // onAllowed, false calls onForbidden.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            needPermission?.let { permission ->
                if (it) onAllowed(permission)
                else onForbidden(permission)
            }

        }

    }
    /**
     * The binding is stored before its root is returned, so initUi in onViewCreated can use
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        provideBinding(inflater, container).also {
            viewBinding = it
        }.root
    protected abstract fun initUi()
    protected abstract fun provideViewModel(): VM
    protected abstract fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        baseView.bind()
    }
    override fun onResume() {
        super.onResume()
        baseView.viewModel.eventsHolder.attachView(this)
        // Window flags are reapplied on every resume, so colors changed by another screen are
        // restored.
        setupWindowFlags()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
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
        baseView.disposables.clear()
        baseView.statesDisposables.clear()
        // After this, binding throws and bindingNullable returns null until the next onCreateView.
        viewBinding = null
        super.onDestroyView()
    }
    // The topmost child fragment gets the first chance to consume the back press
    override fun onBackPressed(): Boolean =
        (childFragmentManager.fragments.lastOrNull() as? BackInterceptor)?.onBackPressed() == true || viewModel.back()
    protected fun showSnack(message: String?) {
        message?:return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.allowInfiniteLines()
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.surface))
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackbar.show()
    }
    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView.
     */
    protected val binding get() = viewBinding!!
    val viewModel get() = baseView.viewModel
    final override fun toString(): String {
        return super.toString()
    }
    override var needPermission: String? = null

    /**
     * If the permission is already granted, onAllowed runs at once without a system prompt.
     * Otherwise the launcher asks the user, and the answer comes back through the callback
     * registered in onCreate. A null permission only clears needPermission.
     */
    override fun checkPermissions(permission: String?) {
        needPermission = permission
        if (permission != null) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onAllowed(permission)
            } else {
                resultLauncher.launch(permission)
            }
        }
    }

    /**
     * Clearing needPermission makes the launcher callback ignore any later result when no request
     * is pending.
     */
    override fun onAllowed(permission: String) {
        needPermission = null
    }

    /**
     * A denial shows the permission warning snackbar and then clears the pending permission.
     */
    override fun onForbidden(permission: String) {
        showSnack(stringResources.getString(ru.draroza.screens.R.string.permissionWarning))
        needPermission = null
    }
    companion object {
        /**
         * Result key that the listener set up in onCreate watches. A fragment result posted under
         * this key makes this screen reapply its window flags.
         */
        const val DIALOG_WAS_CLOSED = "DIALOG_WAS_CLOSED"
    }
}
