/*
 * Parses the payload as JSON into notification data and maps its optional link to at most one
 * action: a deep-link action when the link contains either scheme string, otherwise a plain-link
 * action; a missing link yields an empty list.
 */
package ru.draroza.erza.push

import com.google.gson.Gson
import ru.draroza.data.models.base.PushActionType
import ru.draroza.data.models.base.PushNotificationData

class PushActionServiceImpl : PushActionService {

    companion object {
        private const val PREFIX = "https://links.app.example/"
        private const val DEEPLINK_SCHEME = "app.example"
        private const val PUSH_DEEPLINK_SCHEME = "app://"
    }

    override fun getPushActions(payload: String): List<PushActionType> {
        val data = Gson().fromJson(payload, PushNotificationData::class.java)
        val pushActions = ArrayList<PushActionType>()
        data.link?.let { link ->
            if (link.contains(DEEPLINK_SCHEME) || link.contains(PUSH_DEEPLINK_SCHEME)) {
                pushActions.add(PushActionType.DeepLinkHandle(link))
            } else {
                pushActions.add(PushActionType.LinkHandle(link))
            }
        }
        return pushActions
    }
}
