/*
 * Builds the Koin definitions for networking: three OkHttp clients and three Retrofit instances,
 * all created once and shared. Each client is registered under a private qualifier, and each
 * Retrofit pulls its client by that qualifier, so consumers see only the three public API
 * qualifiers. The shared interceptors, authenticators, call adapter factory and Gson converter
 * factory are resolved by type and reused by every client or Retrofit that needs them. The result
 * is this module followed by ApiModule.module.
 */
package ru.draroza.data.network

import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.draroza.data.network.api.ApiModule
import ru.draroza.data.network.core.CallAdapterFactory
import ru.draroza.data.network.core.DateTypeAdapter
import ru.draroza.data.network.interceptors.ConnectivityCheckInterceptor
import ru.draroza.data.network.interceptors.RestApiHeaderInterceptor
import ru.draroza.data.network.interceptors.RestApiVkHeaderInterceptor
import ru.draroza.data.network.interceptors.TokenAuthenticator
import ru.draroza.data.network.interceptors.VkTokenAuthenticator

object NetworkModule {

    /**
     * Applied separately to the connect, write and read phases, so each phase may take up to 45
     * seconds.
     */
    private const val TIMEOUT_SECS = 45L

    /**
     * Only this object holds these client qualifiers; the Retrofit definitions below are the only
     * consumers of them.
     */
    private val openQualifier = named("Open")
    private val mainQualifier = named("Main")
    private val vkQualifier = named("Vk")

    /**
     * Public keys for fetching a specific Retrofit; the Open and Main ones share a base URL and
     * differ only in their client.
     */
    val openApiQualifier = named("OpenApi")
    val mainApiQualifier = named("MainApi")
    val vkApiQualifier = named("VkApi")

    /**
     * Koin's plus on two modules yields the List<Module> type declared here.
     */
    val module: List<Module> = module {

        single { ConnectivityCheckInterceptor(get()) }
        single { TokenAuthenticator(get(), get()) }
        single { VkTokenAuthenticator(get()) }
        single { RestApiHeaderInterceptor(get()) }
        single { RestApiVkHeaderInterceptor(get()) }

        // The unqualified get() calls in the Retrofit definitions resolve to these two singletons,
        // so all three Retrofits share them.
        single { provideCallAdapterFactory() }
        single { provideGsonConverterFactory() }

        single(openApiQualifier) {
            provideRestApiRetrofit(
                ApiType.VVERH,
                get(openQualifier),
                get(),
                get()
            )
        }

        single(mainApiQualifier) {
            provideRestApiRetrofit(
                ApiType.VVERH,
                get(mainQualifier),
                get(),
                get()
            )
        }

        single(vkApiQualifier) {
            provideRestApiRetrofit(
                ApiType.VK,
                get(vkQualifier),
                get(),
                get()
            )
        }

        // The Open client has no authenticator, so a 401 response is returned to the caller as is.
        single(openQualifier) {
            provideOpenApiClient(
                get(),
                get()
            )
        }

        single(mainQualifier) {
            provideRestApiClient(
                get(),
                get(),
                get()
            )
        }

        single(vkQualifier) {
            provideVkApiClient(
                get(),
                get()
            )
        }

    } + ApiModule.module

    /**
     * Application interceptors run in the order they are added, so the connectivity check runs
     * before the headers are added. OkHttp calls the authenticator only when a response asks for
     * authentication, such as a 401.
     */
    internal fun provideRestApiClient(
        headerInterceptor: RestApiHeaderInterceptor,
        connectivityCheckInterceptor: ConnectivityCheckInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .addInterceptor(connectivityCheckInterceptor)
            .addInterceptor(headerInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    internal fun provideOpenApiClient(
        headerInterceptor: RestApiHeaderInterceptor,
        connectivityCheckInterceptor: ConnectivityCheckInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .addInterceptor(connectivityCheckInterceptor)
            .addInterceptor(headerInterceptor)
            .build()
    }

    /**
     * Unlike the other two clients, this one has no connectivity check interceptor. The
     * authenticator sits in its own slot, so its position in the chain does not change the
     * interceptor order.
     */
    internal fun provideVkApiClient(
        headerInterceptor: RestApiVkHeaderInterceptor,
        tokenAuthenticator: VkTokenAuthenticator
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .authenticator(tokenAuthenticator)
            .addInterceptor(headerInterceptor)
            .build()
    }

    /**
     * Wraps the RxJava2 factory from Retrofit's adapter in the CallAdapterFactory class.
     */
    internal fun provideCallAdapterFactory(): CallAdapterFactory {
        val factory = RxJava2CallAdapterFactory.create()

        return CallAdapterFactory(factory)
    }

    internal fun provideGsonConverterFactory(): GsonConverterFactory {
        // registerTypeAdapter matches the exact type, so DateTypeAdapter handles java.util.Date
        // fields but not its subclasses.
        val factory = GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter)
            .create())

        return factory
    }

    internal fun provideRestApiRetrofit(
        apiType: ApiType,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // This `when` is an expression, so adding an ApiType fails to compile until it gets a URL.
        // Retrofit rejects a base URL that does not end in "/". The system properties erza.api.url
        // and erza.vk.url point the app at another backend (tests, a local replacement).
        val baseUrl = when(apiType) {
            // The system property is read when Koin first creates this Retrofit singleton, so it
            // has to be set before that first lookup.
            ApiType.VVERH -> System.getProperty("erza.api.url", "https://backend.example/api/")
            ApiType.VK -> System.getProperty("erza.vk.url", "https://api.vk.com/method/")
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()

        return retrofit
    }

}
