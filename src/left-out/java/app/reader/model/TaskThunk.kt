/*
 * TaskThunk holds three untyped slots and an integer kind, and invoke runs the body that kind
 * selects. Each body casts the slots to the types it needs. Branch 0 builds a ClickListener.
 * Branches 1 to 3 act on read-record or cover-gallery state and return Unit. Branch 4 decodes from
 * a byte stream. Any other kind resolves a generic Java supertype. A slot whose type does not
 * match its kind fails with ClassCastException when invoke runs.
 */
package app.reader.model

import functions.ComposeNodeFactory
import functions.LogClickHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableLongState
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.ui.book.readRecord.ReadRecordUiState
import io.legado.app.ui.book.readRecord.ReadRecordViewModel
import io.legado.app.ui.config.covergallery.CoverGalleryDefaults
import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import helpers.ImageLoader
import reflection.ClassHierarchyHolder
import naming.TypeDescriptorRef
import core.ReadRecordSessionKey
import storage.StorageHandle
import descriptors.SourceInfo
import deserialization.ProtoDecodeContext

// Zero-argument callback whose body is selected by [kind].
class TaskThunk : ComposeNodeFactory {
    /**
     * Values 0 to 4 have their own branches, and every other value takes the supertype-lookup
     * branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(m: ListenerOwner, m2: StorageHandle, m3: SourceInfo) {
        // The slot order is not the argument order: the handle goes in first, the source info in
        // second and the owner in third, which is what branch 0 reads.
        second = m3
        first = m2
        third = m
        kind = 0
    }

    /**
     * Callers must put values in the slots in the order that the chosen kind's branch casts them.
     */
    constructor(mKind: Int, m2: Any?, m3: Any?, m4: Any?) {
        kind = mKind
        first = m2
        second = m3
        third = m4
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val extensionReceiver = third as ListenerOwner
                val dispatchReceiver = first as StorageHandle
                val extensionReceiver2 = (second as SourceInfo)
                return ClickListener(extensionReceiver, dispatchReceiver, extensionReceiver2)
            }

            1 -> {
                // Runs only when selection mode is off. It switches the mode on and sets the
                // selection to a one-key set built from this record's deviceId, bookName and
                // bookAuthor.
                if (!(first as ReadRecordUiState).isSelectionMode) {
                    (second as ReadRecordViewModel).run {
                        selectionMode.n(null, true)
                        with(third as ReadRecordDetail) {
                            selectedRecordKeys.n(
                                null, ImageLoader.singletonSetOf(
                                    ReadRecordSessionKey(deviceId, bookName, bookAuthor)
                                )
                            )
                        }
                    }
                }
                return Unit
            }

            2 -> {
                (first as LogClickHandler).invoke(
                    LogEntry((second as ReadRecordViewModel), (third as ReadRecordDetail), 6)
                )
                return Unit
            }

            3 -> {
                (third as MutableLongState).longValue = (first as CoverGalleryGroupWithImages).group.id
                (second as ManagedActivityResultLauncher<Any, Any>).launch(CoverGalleryDefaults.launchInput)
                return Unit
            }

            4 -> {
                val extensionReceiver = first as kotlin.reflect.jvm.internal.impl.protobuf.a0_2

                // The decoded value is returned. The extension registry comes from the decode
                // context's component settings.
                return (extensionReceiver as kotlin.reflect.jvm.internal.impl.protobuf.b_2).c((second as ByteArrayInputStream), (third as ProtoDecodeContext).components.settings.extensionRegistry)

            }

            else -> {
                // Finds the generic supertype of the held class that matches the given raw class.
                val t = first as ClassHierarchyHolder
                val superclass = second as Class<*>
                val type = third as TypeDescriptorRef
                val baseClass = t.jClass
                // For example, for class Foo extends Bar<String>, asking for Bar returns the
                // parameterized Bar<String>.
                return if (baseClass.superclass == superclass) {
                    baseClass.genericSuperclass!!
                } else {
                    val interfaces = baseClass.interfaces
                    // Java reflection lists genericInterfaces in the same order as interfaces, so
                    // the raw match's index picks the matching parameterized type.
                    val index = interfaces.indexOf(superclass)
                    if (index >= 0) {
                        baseClass.genericInterfaces[index]!!
                    } else {
                        throw KotlinReflectionInternalError("No superclass of $t in Java reflection for $type")
                    }
                }
            }
        }
    }
}
