/*
 * Maps an integer kind to one branch of a when expression. Each branch casts the stored target to
 * the type it expects and returns that branch's result, so one object can stand for many
 * zero-argument callbacks. Nothing is cached, and every invoke call runs the branch again.
 */
package eldania

import a.FailureFactory
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import io.legado.app.ui.book.searchContent.SearchContentAction
import jd.ComposeNodeFactory
import kotlin.jvm.internal.j0_2
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem
import pg.ContextDescriptor
import pg.ObjectBuilder
import pg.ObjectKind
import pg.PolymorphicDescriptor
import pg.PolymorphicKind
import pg.SerialDescriptor
import qa.BookSource2
import rg.SerializerLookup
import rg.UnitSerializer
import sa.BookMetadata
import sa.PublicationData
import wc.Unit

/** Runs one of several deferred computations on [target], chosen by [kind]. */
class DispatchingThunk(@JvmField val target: Any?, @JvmField val kind: Int) : ComposeNodeFactory {
    /**
     * Casts use as, so a target of another type throws instead of yielding null. Kind and target
     * must match when the object is built.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val serializer = target as PolymorphicSerializer<*>
            // Builds a descriptor named kotlinx.serialization.Polymorphic with OPEN kind and no
            // element descriptors, then pairs it with the serializer's base class.
            val descriptor = FailureFactory.create("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf<SerialDescriptor>(), SearchContentAction(serializer, 27))
            ContextDescriptor(descriptor, serializer.baseClass)
        }
        1 -> ConnectPlan.b(target as Handshake)
        2 -> Http2Connection.g(target as Http2Connection)
        3 -> RealWebSocket.b(target as RealWebSocket)
        4 -> RealWebSocket.a(target as WebSocketWriter)
        5 -> RealWebSocket.c(target as j0_2)
        6 -> ResourceFileSystem.b(target as ResourceFileSystem)
        7 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
        8 -> {
            val descriptor = target as PolymorphicDescriptor
            // The descriptor supplies both lookup arguments, itself and its own key.
            SerializerLookup.lookup(descriptor, descriptor.key)
        }
        9 -> {
            val source = target as BookSource2
            val publication: PublicationData = source.healthRepository
            val metadataService = source.metadataService as Map<*, *>
            // Each field falls back when the map lacks the key or holds another type. Title and
            // language fall back to the publication's defaults, creator and subject to empty
            // lists, and the rest to empty strings. For example, a numeric title yields
            // defaultTitle.
            BookMetadata(publication.id.toString(), (metadataService["title"] as? String) ?: publication.defaultTitle, (metadataService["creator"] as? List<*>) ?: emptyList<Any?>(), (metadataService["publisher"] as? String) ?: "", (metadataService["language"] as? String) ?: publication.defaultLanguage, (metadataService["date"] as? String) ?: "", (metadataService["description"] as? String) ?: "", (metadataService["subject"] as? List<*>) ?: emptyList<Any?>(), (metadataService["rights"] as? String) ?: "")
        }
        10 -> {
            val serializer = target as UnitSerializer<*>
            // Same construction as kind 0, but with OBJECT kind and no context wrapper.
            FailureFactory.create("kotlin.Unit", ObjectKind.OBJECT, arrayOf<SerialDescriptor>(), ObjectBuilder(serializer, 1))
        }
        else -> {
            (target as MutableFloatState).floatValue = 0.0f
            // Any other kind, including negatives, zeroes the float state and returns the imported
            // Unit.
            Unit
        }
    }
}
