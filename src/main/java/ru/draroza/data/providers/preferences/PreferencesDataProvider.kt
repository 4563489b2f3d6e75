/*
 * Stores auth tokens, a poll JSON string, a VK token and several screen selections as strings in
 * one private SharedPreferences file. It also tracks a first-run flag and caches the device id.
 * Every string write goes through putString, which commits synchronously, and every read goes
 * through getString, where a missing key reads as an empty string. The flush methods write that
 * same empty value, so a flushed key and a never-set key look alike to callers.
 */
package ru.draroza.data.providers.preferences

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import ru.draroza.data.models.auth.TokensPair

class PreferencesDataProvider(private val context: Context) : PreferencesProvider {

    private val sharedPreferences: SharedPreferences
            = context.getSharedPreferences(PREFERENCES_PATH, Context.MODE_PRIVATE)

    /**
     * Empty until getDeviceId first reads ANDROID_ID; cached only in memory for this instance.
     */
    private var deviceIdValue: String = ""




    companion object {
        private const val PREFERENCES_PATH = "app_preference"

        private const val AUTH_TOKEN = "authToken"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val IS_FIRST_RUN = "isFirstRun"
        private const val POLL = "poll"
        private const val VK_TOKEN = "vkToken"
        private const val RATING_PERIOD = "rating_period"
        private const val RATING_HISTORY_TAB = "rating_history_tab"
        private const val SEARCH_TAB = "search_tab"
    }


    override fun getDeviceId(): String {
        // A blank cache triggers a fresh system lookup, so a blank result is queried again on
        // every call.
        if (deviceIdValue.isNotBlank()) {
            return deviceIdValue
        }
        val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)
        deviceIdValue = deviceId
        return deviceId
    }



    override fun checkFirstRun(): Boolean {

        // Defaults to true, so only a missing key counts as the first run.
        val isFirstRun = sharedPreferences.getBoolean(IS_FIRST_RUN, true)

        return if (isFirstRun)
        {
            sharedPreferences.edit().run {
                putBoolean(IS_FIRST_RUN, false)
                // commit writes synchronously, so a second call made right after this one already
                // reads false.
                commit()
            }

            true
        } else {
            false
        }
    }

    private fun putString(key: String, value: String) {
        sharedPreferences.edit().run {
            putString(key, value)
            // commit blocks the caller until the write is persisted, so a call made on the main
            // thread waits for it.
            commit()
        }
    }

    private fun getString(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    override fun getAuthToken(): String {
        return getString(AUTH_TOKEN)
    }

    override fun getRefreshToken(): String {
        return getString(REFRESH_TOKEN)
    }

    override fun getVkToken(): String {
        return getString(VK_TOKEN)
    }

    override fun getCurrentPoll(): String {
        return getString(POLL)
    }

    override fun getUsersRatingPeriod(): String {
        return getString(RATING_PERIOD)
    }

    override fun getRatingHistoryTab(): String {
        return getString(RATING_HISTORY_TAB)
    }

    override fun getSearchTab(): String {
        return getString(SEARCH_TAB)
    }

    /**
     * The pair is stored under two separate keys, each with its own commit.
     */
    override fun storeTokenPair(pair: TokensPair) {
        putString(AUTH_TOKEN, pair.accessToken)
        putString(REFRESH_TOKEN, pair.refreshToken)
    }

    override fun storeCurrentPoll(pollJson: String) {
        putString(POLL, pollJson)
    }

    override fun storeVkToken(token: String) {
        putString(VK_TOKEN, token)
    }

    override fun storeUsersRatingPeriod(period: String) {
        putString(RATING_PERIOD, period)
    }

    override fun storeRatingHistoryTab(tab: String) {
        putString(RATING_HISTORY_TAB, tab)
    }

    override fun storeSearchTab(tab: String) {
        putString(SEARCH_TAB, tab)
    }

    override fun flushTokenPair() {
        putString(AUTH_TOKEN, "")
        putString(REFRESH_TOKEN, "")
    }

    override fun flushUsersRatingPeriod() {
        putString(RATING_PERIOD, "")
    }

    override fun flushRatingHistoryTab() {
        putString(RATING_HISTORY_TAB, "")
    }

    override fun flushSearchTab() {
        putString(SEARCH_TAB, "")
    }
}
