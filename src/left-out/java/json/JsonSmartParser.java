/*
 * Parses JSON from an InputStreamReader through one BackupSummaryItem parser, which is built
 * lazily from the stored flags and reused on later calls. Each call swaps the new reader into that
 * shared parser before parsing.
 */
package json;

import mapper.HeatmapMode;
import mapper.LogEntry;

import java.io.InputStreamReader;

import net.minidev.json.parser.ParseException;

public final class JsonSmartParser {
    /**
     * Fixed once at class load: 8128 when the system property JSON_SMART_SIMPLE is set, otherwise
     * -8193.
     */
    public static final int defaultFlags = (System.getProperty("JSON_SMART_SIMPLE") != null ? 8128 : -8193);
    public final int flags;

    public BackupSummaryItem parser;
    public BackupInfoItem contentHandler;

    public JsonSmartParser(int flags) {
        this.flags = flags;
    }

    public final Object parse(InputStreamReader inputStreamReader, LogEntry logEntry) throws ParseException {
        // Built on first use only, so every later parse reuses this parser with the same flags.
        if (this.parser == null) {
            this.parser = new BackupSummaryItem(this.flags);
        }

        BackupSummaryItem backupSummaryItem = this.parser;

        HeatmapMode base = logEntry.base;
        // Replaces any reader left from an earlier call before the parse reads input.
        backupSummaryItem.reader = inputStreamReader;
        Object result = backupSummaryItem.parse(logEntry);

        return result;
    }
}
