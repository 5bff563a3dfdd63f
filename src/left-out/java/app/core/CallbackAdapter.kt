package app.core

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View

import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import analysis.AnalysisReceiver
import analysis.AnalysisResult
import analysis.ResultCallback

import callbacks.Callback

import cn.hutool.core.bean.BeanUtil
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.io.LineHandler
import cn.hutool.core.io.watch.WatchAction
import cn.hutool.core.io.watch.WatchMonitor
import cn.hutool.core.io.watch.WatchServer
import cn.hutool.core.io.watch.Watcher
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.map.MapUtil

import com.google.common.collect.n2_2
import com.google.firebase.encoders.EncodingException

import events.ContextMenuEvent
import events.Event
import events.EventReceiver

import functions.Transformer

import http.HttpRequest

import io.github.rosemoe.sora.R.drawable
import io.github.rosemoe.sora.widget.CodeEditor
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.import_.BaseImportBookActivity
import io.legado.app.ui.book.read.MenuClickWrapper
import io.legado.app.ui.file.FilePickResult

import `j$`.nio.file.Path
import `j$`.nio.file.WatchEvent

import json.JsonEncoder
import json.JsonEncoderContext

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.annotation.Annotation
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.function.Predicate
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import logging.Logging

import logs.LogBatch
import logs.LogResponse

import results.Results

import sources.ResultSource

import tasks.PendingResult
import tasks.ResultContinuation

import transport.HttpResponse
import transport.TransportBackend

class CallbackAdapter(val target: Any, val kind: Int) : EventReceiver, ActivityResultCallback<Any>, CallbackToFutureAdapter.Resolver<Any>, InputConnectionCompat.OnCommitContentListener, Callback, ListenerSet.IterationFinishedEvent<Any>, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer<ParsableByteArray>, Consumer<Any>, WebViewCompat.WebViewStartUpCallback, ResultCallback, Filter<Any>, Editor<Any>, LineHandler, WatchAction, Transformer, com.google.android.material.internal.a0_2, com.google.gson.internal.j_2, ResultContinuation {
    override fun accept(param: Any): Boolean {
        return when (kind) {
            18 -> (target as Predicate<Annotation>).test(param as Annotation)
            22 -> WatchMonitor.b(target as WatchMonitor, param as WatchEvent<*>)
            else -> MapUtil.h(target as Array<Any?>, param as Map.Entry<*, *>)
        }
    }

    override fun consume(time: Long, byteArray: ParsableByteArray) {
        FragmentedMp4Extractor.c(target as FragmentedMp4Extractor, time, byteArray)
    }
    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfoCompat, flags, bundle)
    }
    override fun populateMenu(event: Event) {
        when (kind) {
            0 -> {
            val b = target as CopyTextAction
            event as ContextMenuEvent
            val editor = b.value as CodeEditor
                val context = editor.context
                val items = ArrayList<MenuItemState>()

                // select-all
                val selectAll = MenuItemState(context)
                selectAll.setTitleRes(android.R.string.selectAll)
                selectAll.order = drawable.round_select_all_20

                selectAll.visible = editor.text.textLength != 0
                selectAll.clickListener = MenuClickWrapper(MenuAction(b, 3), 2)

                items.add(selectAll)
                // copy
                val copy = MenuItemState(context)
                copy.setTitleRes(android.R.string.copy)
                copy.order = drawable.round_content_copy_20
                copy.visible = editor.D0.hasSelection()
                copy.clickListener = MenuClickWrapper(MenuAction(b, 1), 2)
                items.add(copy)

                // cut
                val cut = MenuItemState(context)
                cut.setTitleRes(android.R.string.cut)
                cut.order = drawable.round_content_cut_20

                cut.visible = editor.D0.hasSelection()
                cut.clickListener = MenuClickWrapper(MenuAction(b, 2), 2)
                items.add(cut)
                // paste
                val paste = MenuItemState(context)
                paste.setTitleRes(android.R.string.paste)
                paste.order = drawable.round_content_paste_20
                paste.visible = editor.B0.hasPrimaryClip()
                paste.clickListener = MenuClickWrapper(MenuAction(b, 0), 2)
                items.add(paste)
                
                // Add items to menu
                for (item in items) {
                    event.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, item.title).setEnabled(item.visible).setOnMenuItemClickListener(item.clickListener).apply {
                        item.order.takeIf { it != 0 }?.let { setIcon(it) }
                    }
                }
            }
            else -> {
            val b = target as ActionPopup
            val bg = b.window.contentView.background
                if (bg != null) {
                    bg.setTint(b.editor.colorScheme.getColor(4))
                }
            }

        }
    }

    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition
    ): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }
    override fun d(): Any {
        return com.google.gson.internal.b_2.q(target as Constructor<*>)
    }
    override fun accept(value: Any) {
        when (kind) {
            13 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
            else -> (target as n2_2).d(value as CuesWithTiming)
        }
    }
    override fun buildResult(p0: Any): PendingResult {
        return Results.of(target as ResultSource)
    }
    override fun doAction(event: WatchEvent<*>, path: Path) {
        WatchServer.a(target as Watcher, event, path)
    }
    override fun invoke(p0: Any, p1: FlagSet) {
        return SimpleBasePlayer.s(target as SimpleBasePlayer, p0 as Player.Listener, p1)
    }

    override fun edit(p0: Any): Any {
        return when (kind) {
            19 -> BeanUtil.d(target as Set<*>, p0 as String)
            else -> {
                val map = target as Map<*, *>
                CopyOptions.b(p0 as String, map)
            }
        }
    }

    override fun onActivityResult(result: Any) {
        when (kind) {
            2 -> ActivityResultRegistryKt.a(target as State<*>, result)
            else -> {
                val activity = target as BaseImportBookActivity
                val fileResult = result as FilePickResult
                val uri = fileResult.uri
                if (uri != null) {
                    AppConfig.importBookPath = uri.toString()
                    val callback = activity.resultCallback
                    if (callback != null) {
                        callback.invoke(true)
                        return
                    }
                }
                activity.resultCallback?.invoke(false)
            }
        }
    }
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
    override fun onSuccess(value: WebViewStartUpResult) {
        return WebViewCompat.c(target as WebViewCompat.WebViewStartUpCallback, value)
    }
override fun sortItems(type: Int, tracks: Array<Any?>) {
    val t = target as AnalysisReceiver
    val player = t.editor ?: return
    
    val list = arrayListOf<AnalysisResult>()
    for(track in tracks) {
        list.add(track as AnalysisResult)
    }
    java.util.Collections.sort(list)
    
    player.b0(androidx.camera.core.processing.c(12, t, player, list))
}

    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): HttpResponse {
        val backend = target as TransportBackend
        val url = request.url as URL
        if (Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val holder = backend.dataEncoder
                    val body = request.body as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoder = holder.value as JsonEncoder
                    val context = JsonEncoderContext(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues)
                    context.add(body)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
            return HttpResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }
        Logging.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Logging.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    return HttpResponse(responseCode, null, waitMillis)
                }
            }
        }
        val headerField = connection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(headerField), 0L)
    }
    override fun handle(line: String) {
        (target as MutableCollection<String>).add(line)
    }
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        when (kind) {
            3 -> return CameraRepository.b(target as CameraRepository, completer)
            4 -> return LiveDataObservable.a(target as LiveDataObservable<*>, completer)
            else -> {
                return AudioSource.a(target as AudioSource, completer)
            }
        }
    }
    override fun create(type: Int, group: TrackGroup, compatibility: IntArray): List<*> {
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters, type, group, compatibility)
    }
}
