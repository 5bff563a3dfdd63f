/*
 * Runs a NanoHTTPD server inside an Android service. onCreate reads the port and starts the
 * server, and only on success publishes the running flag and the address through the companion and
 * an event. onDestroy stops the server, resets both values and posts an empty address.
 */
package io.legado.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.preference.PreferenceManager
import fi.iki.elonen.NanoHTTPD
import io.legado.app.data.appDb
import io.legado.app.utils.GSON
import io.legado.app.utils.postEvent
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The web service: an HTTP server on the device's address (port: the `webPort` setting, 1122 by
 * default) while the my page's `webService` switch is on. `GET /getBookSources` answers the book
 * sources as JSON, `GET /getBackup` the backup as a zip (`api.controller.BackupController`).
 */
class WebService : Service() {

    companion object {
        const val EVENT = "webService"
        /**
         * Written only inside the service: true from a successful start until onDestroy.
         */
        var isRun = false
            private set
        var hostAddress = ""
            private set

        fun start(context: Context) {
            context.startService(Intent(context, WebService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, WebService::class.java))
        }
    }

    private var server: HttpServer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // A missing or non-numeric webPort setting falls back to 1122; for example, "abc" gives
        // 1122.
        val port = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("webPort", null)?.toIntOrNull() ?: 1122
        val httpServer = HttpServer(port)
        try {
            // Starts the server as a daemon with NanoHTTPD's socket read timeout. If the start
            // fails, the service stops before any state is set, so isRun stays false and no event
            // is posted.
            httpServer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        } catch (e: Exception) {
            stopSelf()
            return
        }
        server = httpServer
        isRun = true
        hostAddress = "http://${localAddress()}:${httpServer.listeningPort}"
        postEvent(EVENT, hostAddress)
    }

    override fun onDestroy() {
        server?.stop()
        server = null
        isRun = false
        hostAddress = ""
        // An empty address tells EVENT listeners that the server is no longer running.
        postEvent(EVENT, "")
        super.onDestroy()
    }

    /** The device's first IPv4 address that is not the loopback, else the loopback. */
    private fun localAddress(): String = runCatching {
        // Interfaces are walked in the order the system lists them. Any error while listing them
        // falls back to the loopback address.
        NetworkInterface.getNetworkInterfaces().toList()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
    }.getOrNull() ?: "127.0.0.1"

    private class HttpServer(port: Int) : NanoHTTPD(port) {
        override fun serve(session: IHTTPSession): Response = when (session.uri) {
            "/getBookSources" -> newFixedLengthResponse(
                Response.Status.OK, "application/json", GSON.toJson(appDb.bookSourceDao.all)
            )
            "/getBackup" -> io.legado.app.api.controller.BackupController.packZip().let {
                // The zip bytes are sent with their exact length as the fixed content length.
                newFixedLengthResponse(Response.Status.OK, "application/zip", it.inputStream(), it.size.toLong())
            }
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
        }
    }
}
