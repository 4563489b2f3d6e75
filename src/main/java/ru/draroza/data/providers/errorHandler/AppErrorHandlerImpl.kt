/*
 * Turns a Throwable into a UiError. It first forwards the error to AppErrorDispatcher unless told
 * not to. It then branches on the error's type, using the caller's lambda for that type if one was
 * given. Otherwise it builds a default UiError with a message from StringProvider.
 */
package ru.draroza.data.providers.errorHandler

import ru.draroza.data.R
import ru.draroza.data.models.errors.ApiException
import ru.draroza.data.models.errors.NoConnectionException
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.providers.AppErrorDispatcher.AppErrorDispatcher
import ru.draroza.data.providers.string.StringProvider

class AppErrorHandlerImpl(private val appErrorDispatcher: AppErrorDispatcher,
                          private val stringProvider: StringProvider
) : AppErrorHandler {

    override fun handle(throwable: Throwable,
                        notifyDispatcher: Boolean,
                        noConnectionHandler: ((NoConnectionException) -> UiError)?,
                        apiErrorHandler: ((ApiException) -> UiError)?,
                        otherErrorHandler: ((Throwable) -> UiError)?
    ): UiError {

        // Runs before classification, so dispatcher subscribers see the raw throwable even when a
        // caller's lambda supplies the UiError.
        if (notifyDispatcher) {
            appErrorDispatcher.accept(throwable)
        }

        val apiException = throwable as? ApiException
        // An ApiException's own code is used; any other throwable gets 999.
        val uiErrorGenericCode: Int = apiException?.code ?: 999

        return when (throwable) {
            is NoConnectionException -> {
                noConnectionHandler
                    ?.invoke(throwable)
                    ?: UiError(
                        code = uiErrorGenericCode,
                        message = stringProvider.getString(R.string.no_network_connection),
                        isNoConnection = true,
                    )
            }
            is ApiException -> {
                apiErrorHandler?.invoke(throwable)
                    ?: UiError(
                        code = uiErrorGenericCode,
                        message = throwable.message
                                ?: stringProvider.getString(R.string.api_error_general_text),
                        isNoConnection = false,
                    )
            }
            else -> {
                otherErrorHandler?.invoke(throwable)
                    ?: UiError(
                        code = uiErrorGenericCode,
                        message = stringProvider.getString(R.string.general_error),
                        isNoConnection = false,
                    )
            }
        }
    }
}
