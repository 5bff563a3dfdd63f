/*
 * Serializes IntArray values through the PrimitiveArraySerializer base. Writing emits each of the
 * first size ints as an indexed element. Reading works through an IntArrayBuilder made by
 * toBuilder: readElement appends each decoded int, and the builder's build returns only the filled
 * prefix.
 */
package serial.primitive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal class IntArraySerializer(elementSerializer: KSerializer<Int>): PrimitiveArraySerializer(elementSerializer) {

    override fun collectionSize(collection: Any): Int = (collection as IntArray).size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any) {
        val b = builder as IntArrayBuilder
        val value = decoder.decodeIntElement(descriptor, index)
        // Uses the default request declared on the base builder, making room at index size before
        // the write.
        b.ensureCapacity()
        b.data[b.size++] = value
    }

    override fun toBuilder(collection: Any): Any {
        val c = collection as IntArray
        return IntArrayBuilder().apply {
            // Adopts the given array as storage; ensureCapacity(10) replaces it with a larger copy
            // only if it holds fewer than 10 ints, e.g. 3 ints become a 10-slot array with size
            // still 3.
            data = c
            size = c.size
            ensureCapacity(10)
        }
    }

    override fun empty(): Any = IntArray(0)

    override fun writeContent(encoder: CompositeEncoder, value: Any, size: Int) {
        val c = value as IntArray
        repeat(size) { i ->
            encoder.encodeIntElement(descriptor, i, c[i])
        }
    }

    companion object {
        /**
         * Shared instance that decodes and encodes elements with IntSerializer.
         */
        val instance = IntArraySerializer(IntSerializer)
    }
}
