// Stand-in for the VK ID SDK (a sign-in service, not served here): it lets the app's code run.
// authorize answers at once with a token of this stand-in; the VK API replacement accepts it.
package com.vk.id

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class AccessToken(val token: String)

class VKIDAuthFail(val description: String)

class VKID(private val context: Context) {

    interface AuthCallback {
        fun onSuccess(accessToken: AccessToken)
        fun onFail(fail: VKIDAuthFail)
    }

    fun authorize(lifecycleOwner: LifecycleOwner, callback: AuthCallback) {
        callback.onSuccess(AccessToken("vkid-stand-in-" + context.packageName))
    }
}
