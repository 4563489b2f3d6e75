/*
 * Runs file downloads in an Android service using the Fetch library and shows one progress
 * notification. onStartCommand turns each start intent's URL, path and names into a Fetch request.
 * A single listener, registered once, handles Fetch events: adding promotes the service to the
 * foreground, progress updates the notification, and completion saves the file to the gallery
 * through MediaService. Cancellation, deletion, removal or error delete the file instead. After
 * each terminal event the service stops itself once Fetch reports no active downloads.
 */
package ru.draroza.data.services.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import org.koin.android.ext.android.getKoinScope
import ru.draroza.data.R
import ru.draroza.data.services.mediaService.MediaService

class DownloadForegroundService : Service() {
    /**
     * Resolved from Koin when the service object is constructed, before onCreate runs.
     */
    private val mediaService: MediaService = getKoinScope().get()

    companion object {
        // FILE_NAME is also the key under which the presented name is stored in each request's
        // extras and read back in onAdded.
        const val FILE_NAME = "downloadedFileName"
        const val FILE_NAME_PRESENTED = "presentedFileName"
        const val FILE_URL = "downloadedFileUrl"
        const val FILE_PATH = "downloadedFilePath"

        private const val CHANNEL_ID = "ru.draroza.erza.media.DOWNLOAD"
        private const val CHANNEL_NAME = "Vverh Download Channel"
        private const val NOTIFICATION_TITLE = "Загрузка..."
        // startForeground and updateProgress share this id, so progress updates replace the
        // foreground notification instead of adding new ones.
        private const val NOTIFICATION_ID = 46149
    }

    private lateinit var fetch: Fetch
    /**
     * Non-null means the listener is registered with fetch; setupListener checks this so it never
     * adds the listener twice.
     */
    private var fetchListener: FetchListener? = null
    private lateinit var notification: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // fetch must exist before setupListener, which registers the listener on it.
        fetch = Fetch.getInstance(provideConfiguration(this))
        setupListener()
        notificationManager = getSystemService(NotificationManager::class.java)

        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = CHANNEL_NAME
        notificationManager?.createNotificationChannel(notificationChannel)
        notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(NOTIFICATION_TITLE)

            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setupListener()
        // A null intent or a missing key yields an empty string.
        val fileName = intent?.extras?.getString(FILE_NAME, "") ?: ""
        val fileUrl = intent?.extras?.getString(FILE_URL, "") ?: ""
        val filePath = intent?.extras?.getString(FILE_PATH, "") ?: ""
        // Falls back to fileName, so a request without a presented name shows the stored name in
        // the notification.
        val presentedFileName = intent?.extras?.getString(FILE_NAME_PRESENTED, fileName) ?: fileName
        val request = Request(fileUrl, filePath)
        // The tag keeps the stored name for storeFile, while the extras carry the display name for
        // the notification.
        request.tag = fileName
        request.extras = Extras(mapOf(FILE_NAME to presentedFileName))
        request.networkType = NetworkType.ALL
        fetch.enqueue(request)
        return START_STICKY
    }

    override fun onDestroy() {
        // The listener is removed before close and then cleared, so this service gets no further
        // events.
        fetchListener?.let { fetch.removeListener(it) }
        fetchListener = null
        fetch.close()
        notificationManager?.cancelAll()
        notificationManager = null
        super.onDestroy()
    }

    private fun setupListener() {
        if (fetchListener != null) return
        fetchListener = object : FetchListener {
            override fun onAdded(download: Download) {
                notification.setContentText(
                    download.extras.getString(FILE_NAME, "")
                )
                // Every added download re-promotes the service under the same id, so the
                // notification text shows the most recently added name.
                startForeground(NOTIFICATION_ID, notification.build())
            }

            override fun onCancelled(download: Download) {
                mediaService.removeFile(download.file)
                stopIfNeeded()
            }

            override fun onCompleted(download: Download) {
                // Sets the bar to full before the file is handed to the gallery and the service
                // may stop.
                updateProgress(100)
                storeFile(download)
                stopIfNeeded()
            }

            override fun onDeleted(download: Download) {
                mediaService.removeFile(download.file)
                stopIfNeeded()
            }

            override fun onDownloadBlockUpdated(
                download: Download,
                downloadBlock: DownloadBlock,
                totalBlocks: Int
            ) {
            }

            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                mediaService.removeFile(download.file)
                stopIfNeeded()
            }

            override fun onPaused(download: Download) {
            }


            override fun onProgress(
                download: Download,
                etaInMilliSeconds: Long,
                downloadedBytesPerSecond: Long
            ) {
                updateProgress(download.progress)
            }

            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            }

            override fun onRemoved(download: Download) {
                mediaService.removeFile(download.file)
                stopIfNeeded()
            }

            override fun onResumed(download: Download) {
            }

            override fun onStarted(
                download: Download,
                downloadBlocks: List<DownloadBlock>,
                totalBlocks: Int
            ) {
                // Sets the bar to 1 of 100 as soon as the transfer begins, before the first
                // progress event arrives.
                updateProgress(1)
            }

            override fun onWaitingNetwork(download: Download) {
            }

        }.also {
            fetch.addListener(it)
        }
    }

    private fun updateProgress(progress: Int) {
        // The bar is determinate with a maximum of 100, so a progress of 45 fills it to 45 of 100.
        notification.setProgress(100, progress, false)
        notificationManager?.notify(
            NOTIFICATION_ID,
            notification.build()
        )
    }

    private fun stopIfNeeded() {
        // The check runs asynchronously, and true counts added downloads as active. The service
        // therefore stops only when nothing is queued or running.
        fetch.hasActiveDownloads(true) { hasActiveDownloads ->
            if (!hasActiveDownloads) {
                stopSelf()
            }
        }
    }

    private fun storeFile(download: Download) {
        // Uses the request tag, which onStartCommand set to the stored file name; a null tag
        // becomes an empty string.
        mediaService.storeVideoToGallery(
            download.file,
            download.tag ?: ""
        )
    }

    private fun provideConfiguration(context: Context): FetchConfiguration {
        // A concurrency limit of 1 runs queued downloads one at a time. Each file is created when
        // it is enqueued, retried up to twice automatically, and retried again when the network
        // returns.
        return FetchConfiguration.Builder(context)
            .setNamespace("com.tonyodev.fetch2")
            .setGlobalNetworkType(NetworkType.ALL)
            .createDownloadFileOnEnqueue(true)
            .enableRetryOnNetworkGain(true)
            .enableAutoStart(true)
            .setDownloadConcurrentLimit(1)
            .setAutoRetryMaxAttempts(2)
            .build()
    }


}
