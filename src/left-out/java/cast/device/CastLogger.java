package cast.device;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import parcel.creators.Checks;

import text.StringFormatter;

import java.util.Locale;

/**
 * 此类提供了一个记录器，该记录器仅在非user版本上处理日志。
 */
public final class CastLogger {
    /**
     * 日志标签。
     */
    public final String tag;

    /**
     * 标签长度是否不超过23。
     */
    public final boolean loggable;

    /**
     * 要在日志消息前面添加的前缀。
     */
    public final String prefix;

    /**
     * 构造新的记录器。
     *
     * @param tag         要使用的标签。
     * @param prefix 要使用的前缀。
     */
    public CastLogger(String tag, String prefix) {
        Checks.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Tags longer than 23 characters skip Log.isLoggable entirely, because older Android
        // releases throw for such tags.
        this.loggable = tag.length() <= 23;
        // An empty or null prefix becomes null. Otherwise "abc" becomes "[abc] ".
        this.prefix = TextUtils.isEmpty(prefix) ? null : StringFormatter.concat("[", prefix, "] ");
    }

    /**
     * 若调试级别可记录，则用格式字符串{@code format}和参数{@code args}构造消息。
     *
     * @param format 格式字符串
     * @param args   参数
     */
    public final void logDebug(String format, Object... args) {
        // On user builds nothing is formatted, whatever level the tag has.
        if (Build.TYPE.equals("user")) {
            return;
        }
        // Level 3 is Log.DEBUG.
        if (loggable && Log.isLoggable(tag, 3)) {
            formatAndLog(format, args);
        }
    }

    /**
     * 若调试级别可记录，则用格式字符串 {@code format} 和参数 {@code args} 构造消息。
     *
     * @param format 格式字符串
     * @param args   参数
     */
    public final void logAtDebugLevel(String format, Object... args) {
        if (Build.TYPE.equals("user")) {
            return;
        }

        if (loggable && Log.isLoggable(tag, 3)) {
            formatAndLog(format, args);
        }
    }

    /**
     * Formats the message and adds all the required decorations to it.
     */
    public final void formatAndLog(String format, Object... args) {
        // With no args the format is used verbatim, so a literal % needs no escaping. With args,
        // Locale.ROOT keeps number formatting independent of the device locale.
        String message = args.length == 0 ? format : String.format(Locale.ROOT, format, args);
        if (!TextUtils.isEmpty(prefix)) {
            message = String.valueOf(prefix).concat(String.valueOf(message));
        }
    }
}
