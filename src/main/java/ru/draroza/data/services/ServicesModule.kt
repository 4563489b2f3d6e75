/*
 * Registers a Koin factory so that each MediaService injection gets a new MediaServiceImpl.
 */
package ru.draroza.data.services

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.draroza.data.services.mediaService.MediaService
import ru.draroza.data.services.mediaService.MediaServiceImpl

object ServicesModule {
    val module = module {
        factory { MediaServiceImpl() } bind MediaService::class
    }
}
