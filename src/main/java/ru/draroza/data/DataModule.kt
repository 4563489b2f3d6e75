/*
 * Combines the module values of the providers, utils, network, sources, receivers, repositories
 * and services objects with the plus operator into one value, so the data layer can be registered
 * through a single reference.
 */
package ru.draroza.data

import ru.draroza.data.network.NetworkModule
import ru.draroza.data.providers.ProvidersModule
import ru.draroza.data.receivers.ReceiversModule
import ru.draroza.data.repositories.RepositoriesModule
import ru.draroza.data.services.ServicesModule
import ru.draroza.data.sources.SourcesModule
import ru.draroza.data.utils.UtilsModule

object DataModule {

    val module =
        ProvidersModule.module +
                UtilsModule.module +
                NetworkModule.module +
                SourcesModule.module +
                ReceiversModule.module +
                RepositoriesModule.module +
                ServicesModule.module

}
