/*
 * Wraps Retrofit's RxJava2 call adapters so that failed Single calls surface as ApiException
 * rather than a raw HttpException. The factory gets an adapter from the RxJava2 factory and hands
 * it to RxCallAdapterWrapper. The wrapper adapts the call and routes Single errors through
 * transformHttpException, which decodes the HTTP error body with Retrofit's converter.
 */
package ru.draroza.data.network.core

import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.draroza.data.models.errors.ApiError
import ru.draroza.data.models.errors.ApiException
import ru.draroza.data.models.vk.VkResponse

class CallAdapterFactory(private val factory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        val adapter = factory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>
        return RxCallAdapterWrapper(retrofit, adapter)
    }

    internal class RxCallAdapterWrapper(private val retrofit: Retrofit,
                                        private val callAdapter: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {

        /**
         * Only Single results get the error mapping; Observable, Completable and other adapted
         * types are returned untouched.
         */
        override fun adapt(call: Call<Any>): Any = when (val result = callAdapter.adapt(call)) {
            is Single<*> -> result.onErrorResumeNext { Single.error(transformHttpException(retrofit, it)) }
            else -> result
        }

        override fun responseType(): Type = callAdapter.responseType()

        /**
         * Transform [ApiError] or [VkResponse] error bodies to [ApiException]
         */
        private fun transformHttpException(retrofit: Retrofit, throwable: Throwable): Throwable {
            val httpException = (throwable as? HttpException)
            val errorCode = httpException?.code() ?: 999
            // Non-HTTP errors, and HTTP errors without a body, pass through unchanged.
            val response = httpException?.response()?.errorBody() ?: return throwable
            // The error body is decoded with the converter for the call's own response type, and
            // the result is then tested against ApiError and VkResponse.
            val converter = retrofit.responseBodyConverter<Any>(responseType(), arrayOfNulls(0))
            val errorBody = converter.convert(response)
            (errorBody as? ApiError)?.errors?.run {
                val lineSeparator = System.getProperty("line.separator") ?: "; "
                // A list of errors takes priority over a single message; errors "a" and "b" become
                // "a", line separator, "b".
                val message = joinToString(separator = lineSeparator) { it.message.toString() }
                return ApiException(errorCode, message)
            }
            (errorBody as? ApiError)?.message?.let { return ApiException(errorCode, it) }
            (errorBody as? VkResponse<*>)?.let { vkResponse ->
                vkResponse.error?.let { return ApiException(errorCode, it.errorMessage) }
            }
            // Any other body still yields an ApiException carrying the HTTP code, with an empty
            // message.
            return ApiException(errorCode, "")
        }
    }


}
