/*
 * Registers the app-wide providers in a Koin module, binding each interface to one implementation;
 * each single is created once, on first request, and then shared.
 */
package ru.draroza.data.providers

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.draroza.data.providers.AppErrorDispatcher.AppErrorDispatcher
import ru.draroza.data.providers.AppErrorDispatcher.AppErrorDispatcherImpl
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.providers.errorHandler.AppErrorHandlerImpl
import ru.draroza.data.providers.preferences.PreferencesDataProvider
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.providers.schedulers.SchedulersDataProvider
import ru.draroza.data.providers.string.AndroidStringProvider
import ru.draroza.data.providers.string.StringProvider
import ru.draroza.mvi.SchedulersProvider

object ProvidersModule {
    val module = module {
        single<StringProvider> { AndroidStringProvider(get()) }
        single<SchedulersProvider> { SchedulersDataProvider() }
        // androidContext() requires Koin to be started with an Android context, otherwise
        // resolving PreferencesProvider fails.
        single<PreferencesProvider> { PreferencesDataProvider(androidContext()) }
        single<AppErrorDispatcher> { AppErrorDispatcherImpl() }
        // Both constructor arguments are resolved by type from the same Koin graph, so their
        // bindings must be registered in a loaded module.
        single<AppErrorHandler> { AppErrorHandlerImpl(get(), get()) }
    }
}
