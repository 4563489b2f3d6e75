/*
 * Sends a challenge through MainApi.sendChallenge for an Int key and returns the resulting
 * CompetitionStatusData as a Single, mapping failures to UiError.
 */
package ru.draroza.data.sources.competitions.challengeSend

import io.reactivex.Single
import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionChallengeSendSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : CompetitionChallengeSendSource() {

    /**
     * The Int key is forwarded as is, and its meaning is defined by MainApi.sendChallenge.
     */
    override fun fetch(key: Int): Single<CompetitionStatusData> {
        return service.sendChallenge(key)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
