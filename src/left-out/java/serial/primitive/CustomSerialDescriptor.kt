/*
 * Serial descriptor built on BaseSerialDescriptor from a name, a SingleElementArraySerializer and
 * a count of 1.
 */
package serial.primitive

import kotlinx.serialization.ExperimentalSerializationApi

@Suppress("EqualsWithHashCodeExist")
@OptIn(ExperimentalSerializationApi::class)
internal class CustomSerialDescriptor(serialName: String, base: SingleElementArraySerializer): BaseSerialDescriptor(serialName, base, 1) {
    val valid: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomSerialDescriptor) return false
        if (serialName != other.serialName) return false
        // Type parameters must match element by element, not by array identity.
        if (!other.valid || !typeParameters.contentEquals(other.typeParameters)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are matched pairwise by serial name and kind only, not by full descriptor
        // equality.
        if (elementsCount > 0) repeat(elementsCount) {
            if (getElementDescriptor(it).serialName != other.getElementDescriptor(it).serialName) return false
            if (getElementDescriptor(it).kind != other.getElementDescriptor(it).kind) return false
        }
        return true
    }

    /**
     * Derived only from the base class hash, scaled by 31.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
