/*
 * Rebuilds a string from raw bytes by reading them as little-endian 16-bit character codes, two
 * bytes per character.
 */
package util.bytes;

import java.util.Random;

public abstract class ByteStrings {
    public static final int DEFAULT_FLAG = 0;
    private static final Random RANDOM = new Random();

    public static String decodeBytes(final byte[] bytes) {
        // An odd trailing byte is dropped, and an empty array gives an empty string.
        final char[] chars = new char[bytes.length / 2];
        final StringBuilder stringBuilder = new StringBuilder();
        int value;
        for (int i = 0; i < chars.length; ++i) {
            final int index = i * 2;
            final int byte0 = bytes[index] & 0xff;
            final int byte1 = bytes[index + 1] & 0xff;
            // The second byte is the high half: bytes 0x41 and 0x00 give 0x0041, the letter A.
            value = byte1 << 8 | byte0;
            if (value < 0) {
                value += 65535;
            }
            stringBuilder.append(Character.toChars(value));
        }
        return stringBuilder.toString();
    }
}
