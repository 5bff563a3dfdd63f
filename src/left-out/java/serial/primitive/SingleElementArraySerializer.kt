/*
 * Exposes one child serializer, the element serializer, and no type-parameter serializers, so code
 * that asks for child serializers can learn an array's element type. Its descriptor, serialize and
 * deserialize each throw IllegalStateException through error.
 */
package serial.primitive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class SingleElementArraySerializer(
    val elementSerializer: KSerializer<*>
) : GeneratedSerializer {
    /**
     * A getter, so the error is thrown on each access rather than at construction.
     */
    override val descriptor: SerialDescriptor
        get() = error("unsupported")

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(elementSerializer)

    override fun serialize(encoder: Encoder, value: Any) {
        error("unsupported")
    }

    override fun deserialize(decoder: Decoder): Any {
        error("unsupported")
    }
}
