/*
 * Registers a Koin module whose factory builds a new NavigationLinkServiceImpl for each injection
 * of the NavigationLinkService interface.
 */
package ru.draroza.screens.utils

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.draroza.screens.utils.navigationService.NavigationLinkService
import ru.draroza.screens.utils.navigationService.NavigationLinkServiceImpl

object UtilsModule {
    val module = module {
        factory { NavigationLinkServiceImpl() } bind NavigationLinkService::class
    }
}
