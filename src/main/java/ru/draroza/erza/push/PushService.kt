/*
 * Firebase messaging entry point that hands each incoming notification's title, body and one data
 * value to a receiver resolved from Koin.
 */
package ru.draroza.erza.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.draroza.data.receivers.push.PushReceiver

class PushService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved from Koin when the service instance is constructed.
     */
    private val receiver: PushReceiver = get()

    /**
     * Передаёт получателю заголовок, текст и первое значение из данных пуша.
     * Пуши без текста игнорируются.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing notification or title becomes an empty string.
        val title = remoteMessage.notification?.title.orEmpty()
        val body = remoteMessage.notification?.body
        // Which value counts as first follows the data map's iteration order; empty data gives an
        // empty string.
        val extendedData = remoteMessage.data.values.firstOrNull().orEmpty()
        if (body != null) {
            receiver.onReceivePush(Triple(title, body, extendedData))
        }
    }
}
