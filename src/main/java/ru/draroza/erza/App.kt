/*
 * Application entry point that starts Koin and creates the single Cicerone router and navigator
 * holder. Both navigation getters read the lateinit field, so they work only after onCreate has
 * run.
 */
package ru.draroza.erza

import android.app.Application
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    /**
     * Reading this before initNavigation throws UninitializedPropertyAccessException.
     */
    private lateinit var cicerone: Cicerone<Router>

    internal val router: Router
        get() = cicerone.router

    internal val navigatorHolder: NavigatorHolder
        get() = cicerone.getNavigatorHolder()

    /**
     * Looked up again on each access rather than cached.
     */
    internal val firebaseMessaging: FirebaseMessaging
        get() = FirebaseMessaging.getInstance()

    override fun onCreate() {
        super.onCreate()
        initDi()
        // Runs after Koin starts, so the Cicerone instance is created only once the DI container
        // exists.
        initNavigation()
    }

    private fun initDi(){
        startKoin {
            androidContext(this@App)
            modules(AppModule.module(this@App))
        }
    }

    private fun initNavigation() {
        cicerone = Cicerone.create(Router())
    }
}
