// Stand-in for the Fetch2 download manager (not served here): the members the app calls. It
// downloads one request at a time with OkHttp into the request's file and reports to the
// listeners on the main thread.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2core.Func
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

enum class NetworkType { ALL }

enum class Error { UNKNOWN, REQUEST_NOT_SUCCESSFUL }

class Request(val url: String, val file: String) {
    var tag: String? = null
    var extras = Extras(emptyMap())
    var networkType = NetworkType.ALL
}

interface Download {
    val file: String
    val tag: String?
    val extras: Extras
    val progress: Int
}

interface FetchListener {
    fun onAdded(download: Download)
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onWaitingNetwork(download: Download)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    fun onCancelled(download: Download)
    fun onRemoved(download: Download)
    fun onDeleted(download: Download)
}

class FetchConfiguration private constructor(val createFileOnEnqueue: Boolean) {
    /**
     * In this stub every Builder setter except createDownloadFileOnEnqueue ignores its argument,
     * unlike Fetch2, where setDownloadConcurrentLimit sets how many downloads run in parallel and
     * setAutoRetryMaxAttempts retries failed ones; here downloads run one at a time on a single
     * thread and a failure is never retried.
     */
    class Builder(context: Context) {
        private var createFileOnEnqueue = false
        fun setNamespace(namespace: String) = this
        fun setGlobalNetworkType(networkType: NetworkType) = this
        fun createDownloadFileOnEnqueue(create: Boolean) = apply { createFileOnEnqueue = create }
        fun enableRetryOnNetworkGain(enabled: Boolean) = this
        fun enableAutoStart(enabled: Boolean) = this
        fun setDownloadConcurrentLimit(limit: Int) = this
        fun setAutoRetryMaxAttempts(attempts: Int) = this
        fun build() = FetchConfiguration(createFileOnEnqueue)
    }
}

class Fetch private constructor(private val configuration: FetchConfiguration) {

    private class Item(request: Request) : Download {
        override val file = request.file
        override val tag = request.tag
        override val extras = request.extras
        override var progress = 0
        val url = request.url
    }

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<FetchListener>()
    private var active = 0

    fun addListener(listener: FetchListener) = main.post { listeners += listener }

    fun removeListener(listener: FetchListener) = main.post { listeners -= listener }

    fun hasActiveDownloads(includeAddedDownloads: Boolean, func: Func<Boolean>) = main.post { func.call(active > 0) }

    fun enqueue(request: Request) {
        val item = Item(request)
        if (configuration.createFileOnEnqueue) File(item.file).apply { parentFile?.mkdirs() }.createNewFile()
        main.post {
            active++
            listeners.forEach { it.onAdded(item); it.onQueued(item, false) }
        }
        executor.execute { download(item) }
    }

    private fun download(item: Item) {
        report { it.onStarted(item, emptyList(), 1) }
        try {
            client.newCall(okhttp3.Request.Builder().url(item.url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return finish { it.onError(item, Error.REQUEST_NOT_SUCCESSFUL, null) }
                }
                val total = body.contentLength()
                var done = 0L
                File(item.file).outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    body.byteStream().use { input ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                item.progress = (done * 100 / total).toInt()
                                // The ETA and bytes-per-second arguments are always -1 in this
                                // stub, while Fetch2 passes its running estimates.
                                report { it.onProgress(item, -1, -1) }
                            }
                        }
                    }
                }
                item.progress = 100
                finish { it.onCompleted(item) }
            }
        } catch (e: Exception) {
            finish { it.onError(item, Error.UNKNOWN, e) }
        }
    }

    fun close() {
        executor.shutdownNow()
        if (instance === this) instance = null
    }

    private fun report(call: (FetchListener) -> Unit) = main.post { listeners.toList().forEach(call) }

    private fun finish(call: (FetchListener) -> Unit) {
        main.post {
            active--
            listeners.toList().forEach(call)
        }
    }

    companion object {
        private var instance: Fetch? = null

        fun getInstance(configuration: FetchConfiguration): Fetch =
            instance ?: Fetch(configuration).also { instance = it }
    }
}
