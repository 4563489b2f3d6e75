/*
 * Defines the app's key-value settings contract. Getters return stored strings, store methods save
 * them, flush methods clear them, and checkFirstRun reports whether this is the first run.
 * PreferencesDataProvider implements it.
 */
package ru.draroza.data.providers.preferences

import ru.draroza.data.models.auth.TokensPair

interface PreferencesProvider {
    fun checkFirstRun(): Boolean

    fun getAuthToken(): String
    fun getRefreshToken(): String
    fun getVkToken(): String
    fun getDeviceId(): String
    fun getCurrentPoll(): String
    fun getUsersRatingPeriod(): String
    fun getRatingHistoryTab(): String
    fun getSearchTab(): String

    fun storeTokenPair(pair: TokensPair)
    fun storeCurrentPoll(pollJson: String)
    fun storeVkToken(token: String)
    fun storeUsersRatingPeriod(period: String)
    fun storeRatingHistoryTab(tab: String)
    fun storeSearchTab(tab: String)

    fun flushTokenPair()
    fun flushUsersRatingPeriod()
    fun flushRatingHistoryTab()
    fun flushSearchTab()
}
