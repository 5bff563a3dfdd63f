/*
 * Collects shorts in a growable backing array; size counts the filled slots and build copies out
 * just those.
 */
package serial.primitive

internal class ShortArrayBuilder : PrimitiveArrayBuilder() {
    lateinit var data: ShortArray
    var size: Int = 0

    override fun build(): Any = data.copyOf(size)
    override fun ensureCapacity(requested: Int) {
        if (data.size < requested) {
            // Growth is at least twofold: with 4 slots, a request for 5 gives 8, while a request
            // for 20 gives 20.
            val newSize = 2 * data.size
            data = data.copyOf(if (requested < newSize) newSize else requested)
        }
    }
    override fun builderSize(): Int = size
}
