/*
 * Adapts one delegate object to many callback, reader and listener interfaces, and each method
 * casts delegate to the one type it needs, so only the methods that match the delegate's type can
 * be called without a ClassCastException. The secondary constructors choose the delegate: a list
 * gets kind 2, a copied EnumMap gets kind 4, and the Int constructor builds a latch, a
 * PermissionRequest, an h1.t object or an empty EnumMap from the kind. Among the methods, only
 * onApplyWindowInsets and toString read kind to pick a branch. Consent state lives in an EnumMap
 * delegate that setConsent, setConsentFromCode, toString and parseConsentString write or read. A
 * permission request is filled through its setters and then placed on PermissionRequestManager's
 * shared stack by enqueuePermissionRequest.
 */
package app.core

import android.app.Service
import android.graphics.Typeface
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.k
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.measurement.internal.g
import com.google.android.gms.measurement.internal.i0_2
import com.google.android.gms.measurement.internal.i1_2
import com.google.android.gms.measurement.internal.v1_2
import com.google.android.gms.measurement.internal.z0_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.k0_2
import com.google.android.material.internal.l0
import com.google.firebase.sessions.j0_2
import io.github.rosemoe.sora.widget.CodeEditor
import app.core.CallbackAdapter
import io.legado.app.lib.permission.PermissionRequest
import io.legado.app.lib.permission.PermissionRequestManager
import io.legado.app.ui.book.search.ClassLookupResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Stack
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.snakeyaml.engine.v2.exceptions.ComposerException
import qd.g0

/**
 * 实现多个回调接口的适配器，具体行为由 kind 与 delegate 的类型决定
 */
class TypedWrapper(
    val delegate: Any?,
    val kind: Int
) : c4.a_2<Any?, Any?>, k, k0_2, com.google.android.material.internal.j_2, b5.a_2<Any?, Any?>,
    c4.e_2<Any?>, c4.d, c4.b_2, OnApplyWindowInsetsListener, ec.c<Any?>, c3.n_2, d1.d<Any?>, Callback {

    constructor(list: List<Any?>) : this(list, 2)

    /**
     * Kind 12 gets a latch with count 1, so the first call to d, onSuccess or onFailure(Exception)
     * releases any waiters; kind 22 gets h1.t(500L), kind 28 a PermissionRequest, and every other
     * value an empty EnumMap.
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> CountDownLatch(1)
            22 -> h1.t(500L)
            28 -> PermissionRequest()
            else -> EnumMap<v1_2, g>(v1_2::class.java)
        },
        kind
    ) {
    }

    /**
     * Copies the entries into a new EnumMap, so later setConsent calls do not change the caller's
     * map; kind 4 makes toString serialize it.
     */
    constructor(map: EnumMap<v1_2, g>) : this(EnumMap<v1_2, g>(v1_2::class.java).apply {
        this.putAll(
            map
        )
    }, 4)

    /**
     * Runs after the primary constructor has stored the editor as delegate, then passes z8.e_2's
     * class and a new EditorEventReceiver holding this wrapper to e on z8.q_2(editor.u_2).
     */
    constructor(editor: CodeEditor) : this(editor, 0) {
        z8.q_2(editor.u_2).e(z8.e_2::class.java, EditorEventReceiver(this, 0))
    }

    fun addPermissions(vararg permissions: String) {
        val request = delegate as PermissionRequest
        request.permissions.addAll(listOf(*permissions))
    }

    /**
     * Copies the whole stream into file and returns true only when every read, write and the close
     * finished without IOException; an IOException makes it return false instead of throwing.
     */
    override fun c(o: Any?, file: File, options: d1.k): Boolean {
        val data = o as InputStream
        val arrayPool = delegate as ba.h
        // The buffer comes from the delegate's pool with size 65536 and is handed back through h
        // in finally, whether or not the copy succeeded.
        val buffer = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var fos: FileOutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            var n: Int
            // A read may return fewer bytes than the buffer holds, so only the first n bytes are
            // written; -1 ends the loop.
            while (data.read(buffer).also { n = it } != -1) {
                fos.write(buffer, 0, n)
            }
            fos.close()
            // success is set only after close returns, so a failure while closing also gives
            // false.
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // 确保关闭操作
            try { fos?.close() } catch (_: IOException) { }
            arrayPool.h(buffer)
        }
        return success
    }

    override fun d() {
        delegate as CountDownLatch
        delegate.countDown()
    }

    /**
     * Copies the list delegate into a new mutable list, so v2.b_2.m gets that copy rather than the
     * wrapped list itself.
     */
    override fun e(task: c4.g<Any?>): Any? {
        val updatedSize = mutableListOf<Any?>()
        updatedSize.addAll(this.delegate as List<Any?>)
        return v2.b_2.m(updatedSize)
    }

    override fun f(typeface: Typeface) {
        delegate as com.google.android.material.internal.e_2
        if (delegate.z(typeface)) {
            delegate.l(false)
        }
    }

    /**
     * Stores the bottom, left and right system window insets on the BottomAppBar, each only when
     * its flag (y, z or A) is set, and returns insets unchanged.
     */
    override fun g(v: View, insets: WindowInsetsCompat, initialPadding: l0): WindowInsetsCompat {
        delegate as BottomAppBar
        if (delegate.y) {
            delegate.E = insets.getSystemWindowInsetBottom()
        }

        var leftInsetChanged = false
        if (delegate.z) {
            leftInsetChanged = (delegate.G != insets.getSystemWindowInsetLeft())
            delegate.G = insets.getSystemWindowInsetLeft()
        }

        var rightInsetChanged = false
        if (delegate.A) {
            rightInsetChanged = (delegate.F != insets.getSystemWindowInsetRight())
            delegate.F = insets.getSystemWindowInsetRight()
        }

        // Only a change in the left or right inset cancels d_2 and c and reruns l and k; a bottom
        // change alone is just stored. Example: z set, G was 0 and the left inset is now 24, so
        // leftInsetChanged is true.
        if (leftInsetChanged || rightInsetChanged) {
            if (delegate.d_2 != null) {
                delegate.d_2!!.cancel()
            }
            if (delegate.c != null) {
                delegate.c!!.cancel()
            }
            delegate.l()
            delegate.k()
        }

        return insets
    }

    @Throws(EndOfFileException::class)
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    @Throws(EndOfFileException::class)
    override fun getUInt8(): Short {
        // read gives 0 to 255 or -1, so the returned Short is always in 0 to 255, and end of
        // stream throws instead.
        val byte = (delegate as InputStream).read()
        if (byte == -1) {
            throw EndOfFileException()
        }
        return byte.toShort()
    }

    @Synchronized
    override fun h(any: Any?) {
        delegate as ec.a_2
        delegate.h(any)
    }

    @Synchronized
    fun obtainValue(): Any? {
        return (delegate as ec.a_2).c()
    }

    /**
     * Returns node when it is already an ij.b_2; otherwise looks up the value in node.d in the
     * delegate's c_2 map and returns it if that is an ij.b_2. An absent value or any other node
     * type throws ComposerException carrying delegate.a.f().a.
     */
    fun expectMappingNode(node: ij.c): ij.b_2 {
        delegate as dj.b_2
        return if (node is ij.b_2) {
            node
        } else {
            val toBeComposedOpt = node.d
            if (toBeComposedOpt.isPresent) {
                val toBeComposed = delegate.c_2.get(toBeComposedOpt.get()) as ij.c?
                if (toBeComposed is ij.b_2) {
                    return toBeComposed
                }
            }
            throw ComposerException(
                "Expected mapping node or an anchor referencing mapping",
                delegate.a.f().a
            )
        }
    }

    fun loadClassInfo(classId: df.b_2, metadataVersion: af.f_2): ClassLookupResult? {
        // Turns nested-class dots into '$'. Example: package a.b and class Outer.Inner give
        // a.b.Outer$Inner; when packageFqName.a.c() is true, no package prefix or dot is added.
        val shortClassName = classId.b.a.a.replace('.', '$')

        val fullClassName = buildString {
            val packageFqName = classId.a
            if (!packageFqName.a.c()) {
                append(packageFqName)
                append('.')
            }
            append(shortClassName)
        }

        // A null from the class lookup or from g0.n returns null; a found class is wrapped with
        // false.
        val clazz = q3.e_2.A(delegate as ClassLoader, fullClassName)
        if (clazz != null) {
            val binaryClass = g0.n(clazz)
            if (binaryClass != null) {
                return ClassLookupResult(binaryClass, false)
            }
        }
        return null
    }

    /**
     * The delegate must be an ni.a_2; the StringBuilder is returned only when the delegate is also
     * an ii.t and the builder is not empty, otherwise null.
     */
    fun getTextBuffer(): StringBuilder? {
        delegate as ni.a_2
        val writer = delegate as? ii.t
        return if (writer != null) {
            val buffer = writer.b.b
            if (buffer.isNotEmpty()) buffer else null
        } else null
    }

    /**
     * Gets a factory from the delegate's get(), asks it for a sender named
     * FIREBASE_APPQUALITY_SESSION with "json", and passes sessionDetailsEncoder to d inside a
     * c2.a_2 with c2.c.DEFAULT.
     */
    fun sendSessionEvent(sessionDetailsEncoder: j0_2) {
        val transportFactory = (delegate as i6.a_2<*>).get() as c2.e_2
        (transportFactory as f2.r).a(
            "FIREBASE_APPQUALITY_SESSION",
            c2.b_2("json"),
            cn.hutool.core.lang.g(this)
        ).d(c2.a_2(null, sessionDetailsEncoder, c2.c.DEFAULT))
    }

    /**
     * Success and failure both release the same latch, so a waiter wakes either way but cannot
     * tell from the latch which outcome occurred.
     */
    override fun onSuccess(data: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Writes the interface token, then 0 for null telemetry or 1 followed by the parcelled data,
     * and sends transaction 1 with flag 1 (one-way) and no reply parcel. taskSource is completed
     * with null only after transact returns; if transact throws, it is not completed.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        client as f3.c
        taskSource as c4.h<*>
        val service = client.s() as f3.a_2
        val telemetryData = delegate as TelemetryData?
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.c)
        if (telemetryData == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetryData.writeToParcel(data, 0)
        }
        try {
            service.b.transact(1, data, null, 1)
        } finally {
            // recycle runs in finally, so the parcel goes back to the pool even when transact
            // throws.
            data.recycle()
        }
        taskSource.b(null)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // Kind 14 stores the insets only when fitsSystemWindows is set, else null, and
            // requests a layout only when that stored value changes; the returned insets have
            // their system window part consumed.
            14 -> {
                delegate as CollapsingToolbarLayout
                val insetsToApply = if (delegate.fitsSystemWindows) insets else null
                if (!ObjectsCompat.equals(
                        delegate.Q, insetsToApply
                    )
                ) {
                    delegate.Q = insetsToApply
                    delegate.requestLayout()
                }
                return insets.consumeSystemWindowInsets()
            }

            // Kind 21 copies the bottom, left and right insets into m, n and o before f runs and
            // passes the insets on unconsumed.
            21 -> {
                delegate as g5.h
                delegate.m = insets.systemWindowInsetBottom
                delegate.n = insets.systemWindowInsetLeft
                delegate.o = insets.systemWindowInsetRight
                delegate.f()
                return insets
            }
        }
        // Every other kind treats the delegate as a BottomSheetDialog. The previous callback is
        // removed before a new one is built from these insets, so repeated inset passes replace it
        // instead of stacking more.
        delegate as BottomSheetDialog
        val previousCallback = delegate.r
        if (previousCallback != null) {
            delegate.a.n0.remove(previousCallback)
        }

        if (insets != null) {
            val edgeToEdgeCallback = i4.f_2(delegate.d, insets)
            delegate.r = edgeToEdgeCallback
            edgeToEdgeCallback.e(delegate.window)

            val callbacks = delegate.a.n0
            if (!callbacks.contains(edgeToEdgeCallback)) {
                callbacks.add(edgeToEdgeCallback)
            }
        }

        return insets
    }

    /**
     * OkHttp calls exactly one of onFailure or onResponse for each enqueued call, so the
     * continuation is resumed once.
     */
    override fun onFailure(call: Call, e: IOException) {
        (delegate as CancellableContinuation<Response>).resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        (delegate as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }

    /**
     * The caller's callback is wrapped in a CallbackAdapter of kind 3 before it is stored on the
     * request.
     */
    fun setCallback(callback: jd.a_2) {
        delegate as PermissionRequest
        val adapter = CallbackAdapter(callback, 3)
        delegate.callback = adapter
    }

    fun setMessageRes(messageRes: Int) {
        delegate as PermissionRequest
        // The string is resolved now, when this is called, not when the request is shown.
        delegate.rationale = pj.a_2.c().getString(messageRes)
    }

    /**
     * Does nothing for a null delegate. Otherwise it puts the request on top of the shared stack
     * and starts the top request only when none is current or the current one began more than 5000
     * ms ago; in any other case the request waits on the stack.
     */
    fun enqueuePermissionRequest() {
        val request = delegate as PermissionRequest?
        if (request == null) {
            return
        }

        if (PermissionRequestManager.requests == null) {
            PermissionRequestManager.requests = Stack()
        }
        val permissionQueue = PermissionRequestManager.requests ?: return

        val existingIndex = permissionQueue.indexOf(request)
        if (existingIndex >= 0) {
            // 将已有对象交换到栈顶位置
            if (existingIndex != permissionQueue.size - 1) {
                // Swapping keeps the stack size the same. Example: with [A, B, C] and request A at
                // index 0, the stack becomes [C, B, A].
                Collections.swap(PermissionRequestManager.requests, existingIndex, permissionQueue.size - 1)
            }
        } else {
            // 新对象直接压入栈
            permissionQueue.push(request)
        }

        if (!permissionQueue.empty()) {
            val lastPair = PermissionRequestManager.current
            // Example: requestTime 1000 and now 7000 give 6000 > 5000, so the top is popped and
            // made current.
            if (lastPair == null || System.currentTimeMillis() - lastPair.requestTime > 5000L) {
                // 取出下一个权限请求
                val requestResult = permissionQueue.pop() as PermissionRequest
                PermissionRequestManager.current = requestResult
                // 发送Handler异步执行
                PermissionRequestManager.handler.post(PermissionRequestManager.requestRunnable)
            }
        }
    }

    @Throws(EndOfFileException::class)
    override fun read(data: ByteArray, target: Int): Int {
        var totalBytesRead = 0
        var bytesRead = 0
        while (totalBytesRead < target && (delegate as InputStream).read(data, totalBytesRead, target - totalBytesRead).also { bytesRead = it } != -1) {
            totalBytesRead += bytesRead
        }
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw EndOfFileException()
        }
        return totalBytesRead
    }

    /**
     * Returns the number of bytes actually skipped, or 0 for a negative target. When skip makes no
     * progress, reading one byte tells end of stream apart from a stall. Example: target 5 with 3
     * bytes left: skip gives 3, then 0, read gives -1, so it returns 3.
     */
    override fun skip(target: Long): Long {
        val stream = delegate as InputStream
        if (target < 0) return 0L
        var remaining = target
        while (remaining > 0) {
            val skipped = stream.skip(remaining)
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break
                }
                remaining -= 1
            } else {
                remaining -= skipped
            }
        }
        return target - remaining
    }

    /**
     * Picks one of the delegate's W() loggers by priority; for ERROR and WARN, isPscv2 wins over
     * noTcf, and unlisted priorities use x. Zero args, or more than three, log only the message.
     */
    fun logEvent(priority: la_2, message: String, args: List<*>, isPscv2: Boolean, noTcf: Boolean) {
        delegate as z0_2
        val logger =
            when (priority) {
                la_2.DEBUG -> delegate.W().y
                la_2.ERROR -> if (isPscv2) delegate.W().i else if (noTcf) delegate.W().g else delegate.W().r
                la_2.WARN -> if (isPscv2) delegate.W().v else if (noTcf) delegate.W().u_2 else delegate.W().w
                la_2.VERBOSE -> delegate.W().z
                else -> delegate.W().x
            }
        when (args.size) {
            3 -> {
                logger.d(message, args[0], args[1], args[2])
            }
            2 -> {
                logger.a(args[0], args[1], message)
            }
            1 -> {
                logger.b(args[0], message)
            }
            else -> {
                logger.c(message)
            }
        }
    }

    fun getAnalytics(): i0_2 {
        val analytics =
            i1_2.c(this.delegate as Service, null, null).u_2
        i1_2.f(analytics)
        return analytics
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                // Produces '1' followed by one char per v1_2 value in declaration order, with
                // missing entries written as g.UNSET, so the result is always one char longer than
                // v1_2.values(); parseConsentString reads this form back.
                val builder = StringBuilder("1")
                for (v1 in v1_2.values()) {
                    var source = (delegate as EnumMap<v1_2, g>)[v1]
                    if (source == null) {
                        source = g.UNSET
                    }
                    builder.append(g.zza(source))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    fun setConsentFromCode(v1: v1_2, code: Int) {
        // Both 0 and -20 map to API, and any unlisted code, such as 10, stores UNSET and
        // overwrites the current entry.
        val status = when (code) {
            0 -> g.API
            30 -> g.INITIALIZATION
            -10 -> g.MANIFEST
            -20 -> g.API
            -30 -> g.TCF
            else -> g.UNSET
        }
        (delegate as EnumMap<v1_2, g>)[v1] = status
    }

    fun setConsent(v1: v1_2, g1: g) {
        (delegate as EnumMap<v1_2, g>)[v1] = g1
    }

    companion object {
        @JvmStatic
        fun parseConsentString(consentString: String): TypedWrapper {
            val consentMap = EnumMap<v1_2, g>(v1_2::class.java)
            // Only a leading '1' followed by at least one char per v1_2 value is accepted, and
            // extra trailing chars are ignored; any other input, including an empty string, yields
            // an empty map with kind 4.
            if (consentString.length > v1_2.values().size && consentString[0] == '1') {
                for ((i, v1) in v1_2.values().withIndex()) {
                    consentMap[v1] = g.zza(consentString[i + 1])
                }
                return TypedWrapper(consentMap)
            }
            return TypedWrapper(4)
        }

        @JvmStatic
        fun removeDuplicateKeys(
            list: List<ij.d>,
            visitedAnchors: HashSet<String>
        ): ff.p {
            val size = list.size
            val keptAnchors = HashSet<String>(size)
            val filteredChildren = ArrayList<ij.d>(size)

            // Children whose a is not an ij.f_2 are always kept; an ij.f_2 child is kept, and its
            // anchor h recorded in keptAnchors, only when visitedAnchors does not hold h.
            // visitedAnchors is read but never changed.
            for (child in list) {
                if (child.a is ij.f_2) {
                    val anchor = (child.a as ij.f_2).h
                    if (!visitedAnchors.contains(anchor)) {
                        filteredChildren.add(child)
                        keptAnchors.add(anchor)
                    }
                } else {
                    filteredChildren.add(child)
                }
            }

            return ff.p(filteredChildren, keptAnchors, 28)
        }
    }
}
