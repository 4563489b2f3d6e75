/*
 * Hosts the app's main screen on top of BaseActivity and turns outside inputs into view-model
 * actions. A launch or new intent carrying a payload extra is split by PushActionService into
 * deep-link and link actions. A new intent with only a data URI becomes a single deep-link action.
 * Resume and pause report the lifecycle to the view model, with activityState telling whether a
 * resume follows a fresh start, a restore or an earlier resume. Events coming back either show a
 * notification, whose tap reopens this activity with the payload, or navigate to a link.
 */
package ru.draroza.erza.activity.ui

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.base.PushActionType
import ru.draroza.erza.R
import ru.draroza.erza.activity.store.models.ActivityState
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.erza.push.PushActionService
import ru.draroza.erza.router.MainNavigator
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.extensions.navigateTo

class MainActivity : BaseActivity<MainState, MainAction, MainEvent, MainNavigation, MainStateParcelable, MainViewModel>() {

    override val layoutId = R.layout.activity_main

    override val navigator: MainNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get { parametersOf(this) }
    }

    /**
     * Fetched from Koin when the activity object is constructed, not lazily.
     */
    private val pushActionService: PushActionService = getKoinScope().get()

    /**
     * Starts as NEW, is set to NEW or RESTORED in onCreate, and becomes RUNNING_INSTANCE once the
     * first resume has been reported.
     */
    private var activityState = ActivityState.NEW

    @OptIn(KoinInternalApi::class)
    override fun provideViewModel(): MainViewModel {
        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    override fun getIntent(): Intent {
        // Every call adds the result of toParcelable() under BUNDLE_STATE, so the extras that
        // BaseActivity.onCreate restores from include it.
        return super.getIntent().putExtra("BUNDLE_STATE", toParcelable())
    }

    override fun provideBaseView(): BaseView<MainState, MainAction, MainEvent, MainNavigation, MainStateParcelable, MainViewModel> {
        return getKoinScope().get(MainModule.qualifier)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate because the base class inflates the layout there.
        setTheme(ru.draroza.design.R.style.Theme_Vverh)
        super.onCreate(savedInstanceState)
        // A null saved bundle means a fresh start; a non-null one means the activity is being
        // recreated, for example after rotation.
        activityState = if (savedInstanceState == null) ActivityState.NEW else ActivityState.RESTORED
        createNotificationChannel()
        // isNew is true only on this path, so OnReceivePush is sent when a notification tap
        // launches the activity but not when the tap reaches a running instance.
        handleBackgroundPush(intent, true)
        handleDynamicLinks()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { pIntent ->
            val data = pIntent.extras?.getString(PAYLOAD)
            if(data.isNullOrEmpty()){
                // An intent with neither a payload nor a link has nothing to open.
                pIntent.data?.let { viewModel.dispatch(MainAction.OnDeepLinkHandle(it.toString())) }
            } else {
                handleBackgroundPush(pIntent, false)
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // This is reported before the switch to RUNNING_INSTANCE. The first resume sends NEW or
        // RESTORED, and every later resume of this instance sends RUNNING_INSTANCE.
        viewModel.dispatch(MainAction.OnActivityResume(activityState))
        activityState = ActivityState.RUNNING_INSTANCE
    }

    override fun onPause() {
        // Dispatched before super.onPause detaches the event holder and navigator, so the view
        // model handles the pause while this activity is still attached.
        viewModel.dispatch(MainAction.OnActivityPause)
        super.onPause()
    }

    override fun handle(event: MainEvent) {
        when (event) {
            is MainEvent.ShowPush -> {
                showNotification(
                    title = event.title,
                    message = event.message,
                    payload = event.payload,
                )
            }

            is MainEvent.ShowLink -> {
                navigateTo(event.link)
            }
        }
    }

    private fun createNotificationChannel() {
        // High importance lets notifications on this channel appear as heads-up banners. Creating
        // a channel with an existing id again keeps that channel's current settings.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(title: String, message: String, payload: String) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra(PAYLOAD, payload)
        }
        // The same random number is both the notification id and the PendingIntent request code.
        // For example, two pushes that both draw 42 share one notification slot, and the second
        // one's payload replaces the first through FLAG_UPDATE_CURRENT.
        val id = (1..1000).random()
        // FLAG_IMMUTABLE is required from Android 12. The intent carries the payload back to
        // handleBackgroundPush; the notification's id as request code keeps each payload apart.
        val pIntent = PendingIntent.getActivity(
            this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification =
            NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_push_notification)
                .setColor(getColor(R.color.default_notification_color)).setContentTitle(title)
                .setContentText(message).setContentIntent(pIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        // If POST_NOTIFICATIONS is not granted, the method returns here and the built notification
        // is never shown.
        NotificationManagerCompat.from(this).let { notificationManager ->
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            notificationManager.notify(id, notification.build())
        }
    }

    private fun handleBackgroundPush(pIntent: Intent, isNew: Boolean) {
        // A missing or empty payload leaves the intent unhandled here.
        pIntent.extras?.getString(PAYLOAD)?.let { data ->
            if (data.isEmpty()) return
            // OnClickPush goes first for every non-empty payload, then OnReceivePush on launch
            // only, then one action for each PushActionType in the order the service returns them.
            viewModel.dispatch(MainAction.OnClickPush)
            if(isNew) viewModel.dispatch(MainAction.OnReceivePush)
            pushActionService.getPushActions(data).forEach {
                when(it){
                    is PushActionType.DeepLinkHandle -> {
                        viewModel.dispatch(MainAction.OnDeepLinkHandle(it.link))
                    }
                    is PushActionType.LinkHandle -> {
                        viewModel.dispatch(MainAction.OnLinkHandle(it.link))
                    }
                }
            }
        }
    }

    private fun handleDynamicLinks() {
        // Both listeners are registered with this activity, so they are removed when the activity
        // stops.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
            }
            .addOnFailureListener(this) { e ->
            }
    }

    companion object {
        /**
         * CHANNEL_ID ties the builder in showNotification to the channel created in onCreate;
         * PAYLOAD is the extra key written by showNotification and read by onNewIntent and
         * handleBackgroundPush.
         */
        private const val CHANNEL_ID = "draroza_vverh_channel_id"
        private const val CHANNEL_NAME = "draroza_vverh"
        private const val PAYLOAD = "payload"
    }
}
