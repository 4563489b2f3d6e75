/*
 * Provides the shared lifecycle wiring for MVI activities. onCreate builds a BaseView from the
 * subclass, restores its state from the saved bundle or the launch extras, attaches this activity
 * as the view and the view model, then binds. Resume and pause attach and detach the view model's
 * event holder and the Cicerone navigator. Saving writes state into the outgoing bundle, and
 * destroy disposes both subscription groups. Subclasses supply the layout, navigator, view model
 * and BaseView, and override render and handle.
 */
package ru.draroza.erza.activity.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.mvi.base.MviView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.mvi.entities.Action
import ru.draroza.mvi.entities.Event
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.mvi.entities.State
import ru.draroza.screens.base.BackInterceptor

abstract class BaseActivity<S : State, A : Action, E : Event, NC : NavigationCommand, Parcel: Parcelable, VM : BaseViewModel<S, A, E, NC>> :
    AppCompatActivity(), MviView<S, E> {

    protected abstract val layoutId: Int

    /**
     * Set in onCreate; state, viewModel and disposables all read through it, so none of them may
     * be touched before onCreate assigns it.
     */
    internal lateinit var baseView: BaseView<S, A, E, NC, Parcel, VM>

    private lateinit var resultLauncher: ActivityResultLauncher<String>

    internal abstract val navigator: Navigator

    protected val state: S
        get() = stateHolder.state

    private val stateHolder: StateHolder<S, Parcel>
        get() = baseView.stateHolder

    /**
     * Resolved from the Koin scope on first use, which happens in onResumeFragments.
     */
    private val navigatorHolder: NavigatorHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    protected val viewModel
        get() = baseView.viewModel

    protected val disposables: CompositeDisposable
        get() = baseView.disposables

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        baseView = provideBaseView()
        // State is restored before the view model is set and before bind, so the first render sees
        // the saved state; on a fresh launch the intent extras are used instead.
        baseView.stateHolder.restoreState(savedInstanceState ?: intent.extras)
        baseView.view = this
        baseView.viewModel = provideViewModel()
        initUi()
        baseView.bind()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Pins the font scale at 1, so the system text-size setting does not resize this
        // activity's layout.
        ignoreFontScale(newBase)
    }

    override fun onResume() {
        super.onResume()
        baseView.viewModel.eventsHolder.attachView(this)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only between resumed fragments and onPause, so navigation
        // commands issued while paused are not applied to this activity.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
        baseView.viewModel.eventsHolder.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        baseView.stateHolder.saveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        baseView.disposables.dispose()
        baseView.statesDisposables.dispose()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Only the topmost fragment is asked. If it handles back, or the view model's back returns
        // true, the press ends here; otherwise the default dispatcher handles it.
        val fragment = supportFragmentManager.fragments.lastOrNull() as? BackInterceptor
        if (fragment?.onBackPressed() != true && !viewModel.back()) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    final override fun toString(): String {
        return super.toString()
    }

    private fun ignoreFontScale(context: Context) {
        val override = Configuration(context.resources.configuration)
        override.fontScale = 1f
        applyOverrideConfiguration(override)
    }

    override fun handle(event: E) {
        // Override me
    }

    override fun render(state: S) {
        // Override me
    }

    protected abstract fun provideViewModel(): VM

    protected abstract fun provideBaseView(): BaseView<S, A, E, NC, Parcel, VM>

    protected open fun initUi() {}
}
