/*
 * Packs one deferred action into an object. The constructor stores a target, a payload and an
 * opcode, and invoke later casts the target and payload to the types that opcode expects and runs
 * that action. The actions copy text to the clipboard, forward a log value to a callback, start
 * the debug, chat or sort screens with intent extras, update a download filter, scroll the explore
 * list, show and record a toast, reset a video long-press speed, or make one of two HTTP/2
 * connection calls. No types are checked before casting, so a caller must pair each opcode with
 * matching arguments or invoke throws ClassCastException.
 */
package io.legado.app.ui.debug

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.flow.FlowLogItem
import app.flow.LogCategory
import app.flow.LogStatus
import app.flow.LogSubCategory
import app.flow.ToastContext
import io.legado.app.App
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.UrlRecord
import io.legado.app.databinding.DialogVideoSettingsBinding
import io.legado.app.help.ActivityHolder
import io.legado.app.help.config.AppConfig
import io.legado.app.model.VideoPlaybackState
import io.legado.app.ui.dict.rule.DictRuleDebugActivity
import io.legado.app.ui.dict.rule.DictRuleEditDialog
import io.legado.app.ui.download.DownloadFilter
import io.legado.app.ui.download.DownloadManageViewModel
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.ui.main.community.CommunityChatActivity
import io.legado.app.ui.main.community.CommunityUserProfileActivity
import io.legado.app.ui.main.explore.ExploreAdapter
import io.legado.app.ui.main.explore.ExploreFragment
import io.legado.app.ui.main.rss.RssFragment
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.ui.video.VideoPlayerActivity
import io.legado.app.ui.video.config.SettingsDialog
import io.legado.app.utils.ClipboardUtils
import io.legado.app.utils.ToastRecordLambda
import io.legado.app.utils.ToastUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/**
 * Implements () -> Any?, so an instance can go wherever a no-argument function is expected. The
 * target and payload are untyped and only get a meaning through the opcode.
 */
class DebugActionRunnable(val target: Any?, val payload: Any?, val opcode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Opcodes 0 to 15 each evaluate to Unit. Opcode 16 returns whatever the
        // Http2Connection.ReaderRunnable call returns, and any other opcode, including a negative
        // one, falls into the else branch instead of failing.
        return when (opcode) {
            0 -> { ClipboardUtils.copyToClipboard(target as Context, (payload as TestResult).detailText); Unit }
            1 -> { ClipboardUtils.copyToClipboard(target as Context, payload as String); Unit }
            // Opcodes 2 to 5 cast the target to a one-argument function and call it with the
            // payload. The generic cast is unchecked, so a mismatched parameter type only fails
            // inside the callback.
            2 -> { (target as (LogSubCategory) -> Any?).invoke(payload as LogSubCategory); Unit }
            3 -> { (target as (LogCategory) -> Any?).invoke(payload as LogCategory); Unit }
            4 -> { (target as (FlowLogItem) -> Any?).invoke(payload as FlowLogItem); Unit }
            5 -> { (target as (LogStatus) -> Any?).invoke(payload as LogStatus); Unit }
            // Passes the rule's name, urlRule and showRule as separate string extras, so the debug
            // screen never gets the DictRule object itself.
            6 -> { val f = target as DictRuleEditDialog; val r = payload as DictRule; val i = Intent(f.requireContext(), DictRuleDebugActivity::class.java); i.putExtra("name", r.name); i.putExtra("urlRule", r.urlRule); i.putExtra("showRule", r.showRule); f.startActivity(i); Unit }
            7 -> { val m = target as DownloadManageViewModel; val q = payload as DownloadFilter; val d = m.filterState; d.value = q; Unit }
            8 -> { val d = target as FontSelectDialog; val p = payload as String; d.selectFont(ClipboardUtils.fromFile(File(p))); Unit }
            // The receiver id is read from the profile activity itself, and the payload supplies
            // only the receiver name.
            9 -> { val a = target as CommunityUserProfileActivity; val n = payload as String; val it = Intent(a, CommunityChatActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); putExtra("receiverId", a.profileUserId()); putExtra("receiverName", n) }; a.startActivity(it); Unit }
            // Scrolls only when findPosition returns a position, and then puts that item at the
            // top with offset 0. The pendingKey is cleared whenever it equals the requested url,
            // even if no position was found. The callback must be an ExploreFragment whose list
            // uses a LinearLayoutManager.
            10 -> { val a = target as ExploreAdapter; val u = payload as String; val p = a.findPosition(u); if (p != null) { val l = a.callBack; val i = p.toInt(); val m = (l as ExploreFragment).binding.rvFind.layoutManager; (m as LinearLayoutManager).scrollToPositionWithOffset(i, 0) }; if (a.pendingKey == u) a.pendingKey = null; Unit }
            11 -> { val f = target as RssFragment; val s = payload as RssSource; val iz = Intent(f.requireContext(), RssSortActivity::class.java); iz.putExtra("sourceUrl", s.sourceUrl); f.startActivity(iz); Unit }
            // Unlike opcodes 0, 1 and 13, this branch writes through the system ClipboardManager
            // directly, under the clip label URL, and then shows a short toast.
            12 -> { val ctx = target as Context; val r = payload as UrlRecord; val cm = ctx.getSystemService("clipboard"); (cm as ClipboardManager).setPrimaryClip(ClipData.newPlainText("URL", r.url)); Toast.makeText(ctx, "URL已复制", Toast.LENGTH_SHORT).show(); Unit }
            13 -> { val a = target as VideoPlayerActivity; val u = payload as String; ClipboardUtils.copyToClipboard(a, u); Unit }
            // Reuses the shared toast by changing its text and duration, unless none exists yet or
            // AppConfig.recreateToast is set; in that case a new long toast replaces it. A
            // non-blank message is also recorded on the IO dispatcher in GlobalScope, tagged with
            // the simple class name of the top activity, which is null when no activity is held.
            // The Result built from the try is not used, so the branch returns Unit even when an
            // exception occurred.
            14 -> { val ctx = target as App; val msg = payload as String; try { if (ToastUtils.toast != null && !AppConfig.recreateToast) { ToastUtils.toast?.setText(msg); ToastUtils.toast?.setDuration(Toast.LENGTH_LONG) } else { ToastUtils.toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG) }; ToastUtils.toast?.show(); if (msg.isNotBlank()) { val currentActivity = ActivityHolder.topActivityRef?.get() as Activity?; val simpleName = currentActivity?.javaClass?.simpleName; GlobalScope.launch(Dispatchers.IO, block = ToastRecordLambda("长", msg, ToastContext(simpleName, null, null, null, null), null)) }; Result.success(Unit) } catch (e: Throwable) { Result.failure<Unit>(e) }; Unit }
            // Writes the long-press speed preference with apply, which commits asynchronously, and
            // then refreshes the label through the dialog's formatSpeed.
            15 -> { val b = target as DialogVideoSettingsBinding; val d = payload as SettingsDialog; VideoPlaybackState.preferences().edit().putInt("longPressSpeed", 30).apply(); b.tvLongPressSpeed.setText(d.formatSpeed(3f)); Unit }
            // Opcode 16 and the else branch pass the connection, plus either a stream or an object
            // reference, to Http2Connection.ReaderRunnable and return its result unchanged.
            16 -> { val c = target as Http2Connection; val s = payload as Http2Stream; Http2Connection.ReaderRunnable.c(c, s) }
            else -> { val c = target as Http2Connection; val r = payload as Ref.ObjectRef<*>; Http2Connection.ReaderRunnable.a(c, r) }
        }
    }
}
