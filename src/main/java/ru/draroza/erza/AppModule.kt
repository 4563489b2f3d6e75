package ru.draroza.erza

import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.DataModule
import ru.draroza.erza.activity.ui.MainModule
import ru.draroza.screens.scenes.splash.SplashModule
import ru.draroza.screens.utils.UtilsModule

object AppModule {

    /**
     * The app's own definitions, the data layer, the shell and every scene module. Router and
     * NavigatorHolder are read inside their definitions: Koin starts before Cicerone exists.
     */
    fun module(app: App): List<Module> = listOf(module {
        single<Router> { app.router }
        single<NavigatorHolder> { app.navigatorHolder }
        factory { app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        factory { app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        factory<FirebaseMessaging> { app.firebaseMessaging }
    }) + DataModule.module + MainModule.module + UtilsModule.module + SplashModule.module
}
