/*
 * Holds two SharedValue instances built the same way. The static initializer reads
 * CastPatterns.PATTERN, so loading this class also initializes CastPatterns.
 */
package cast.device;

import shared.SharedValue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * 常量容器。
 */
public abstract class CastConstants {

    public static final SharedValue primaryAdapter = new SharedValue(6);

    public static final SharedValue secondaryAdapter = new SharedValue(6);

    static {
        Charset charset = StandardCharsets.UTF_8;
        Pattern pattern = CastPatterns.PATTERN;
    }
}
