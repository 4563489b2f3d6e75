/*
 * Declares the conversion of any error into a UiError, optionally reporting it to the dispatcher,
 * with per-kind lambdas that replace the default UiError when supplied.
 */
package ru.draroza.data.providers.errorHandler

import ru.draroza.data.models.errors.ApiException
import ru.draroza.data.models.errors.NoConnectionException
import ru.draroza.data.models.errors.UiError

interface AppErrorHandler {
    fun handle(throwable: Throwable,
               notifyDispatcher: Boolean = true,
               noConnectionHandler: ((NoConnectionException) -> UiError)? = null,
               apiErrorHandler: ((ApiException) -> UiError)? = null,
               otherErrorHandler: ((Throwable) -> UiError)? = null,
    ): UiError
}
