/*
 * Serializes ShortArray values through the PrimitiveArraySerializer base. Writing emits each of
 * the first size shorts as an indexed element. Reading works through a ShortArrayBuilder made by
 * toBuilder: readElement appends each decoded short, and the builder's build returns only the
 * filled prefix.
 */
package serial.primitive

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer

internal class ShortArraySerializer(elementSerializer: KSerializer<Short>): PrimitiveArraySerializer(elementSerializer) {

    override fun collectionSize(collection: Any): Int = (collection as ShortArray).size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any) {
        val b = builder as ShortArrayBuilder
        val value = decoder.decodeShortElement(descriptor, index)
        // Uses the default request declared on the base builder, making room at index size before
        // the write.
        b.ensureCapacity()
        b.data[b.size++] = value
    }

    override fun toBuilder(collection: Any): Any {
        val c = collection as ShortArray
        return ShortArrayBuilder().apply {
            // Adopts the given array as storage; ensureCapacity(10) replaces it with a larger copy
            // only if it holds fewer than 10 shorts, e.g. 3 shorts become a 10-slot array with
            // size still 3.
            data = c
            size = c.size
            ensureCapacity(10)
        }
    }

    override fun empty(): Any = ShortArray(0)

    override fun writeContent(encoder: CompositeEncoder, value: Any, size: Int) {
        val c = value as ShortArray
        repeat(size) { i ->
            encoder.encodeShortElement(descriptor, i, c[i])
        }
    }

    companion object {
        /**
         * Shared instance that handles elements with ShortSerializer below.
         */
        val instance = ShortArraySerializer(ShortSerializer)
    }
}
