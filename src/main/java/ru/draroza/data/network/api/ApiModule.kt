/*
 * Registers Koin singletons creating OpenApi, MainApi and VkApi Retrofit services, each from the
 * Retrofit bound under its NetworkModule qualifier.
 */
package ru.draroza.data.network.api

import org.koin.dsl.module
import retrofit2.Retrofit
import ru.draroza.data.network.NetworkModule

object ApiModule {

    /**
     * With createdAtStart false, each service is built on first injection, not at startup.
     */
    val module = module(createdAtStart = false) {
        single { get<Retrofit>(NetworkModule.openApiQualifier).create(OpenApi::class.java) }
        single { get<Retrofit>(NetworkModule.mainApiQualifier).create(MainApi::class.java) }
        single { get<Retrofit>(NetworkModule.vkApiQualifier).create(VkApi::class.java) }
    }
}
