/*
 * A zero-argument action whose kind picks one of two unrelated jobs. Kind 0 reports a day choice
 * from the read-record calendar through a callback, and any other kind applies an HTTP/2 settings
 * frame through OkHttp's reader. target, flag and value are reinterpreted for each branch and cast
 * at invoke time.
 */
package io.legado.app.ui.book.readRecord.components;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class DateSelectAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object value;

    public DateSelectAction(Object target, boolean flag, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Function1 onSelect = (Function1) this.target;
                // This is java.time.LocalDate, so a j$.time date like the ones the calendar grid
                // holds would fail the cast.
                LocalDate localDate = (LocalDate) this.value;
                // a selected day clears the selection, otherwise the day becomes selected
                onSelect.invoke(this.flag ? null : localDate);
                return Unit.INSTANCE;
            default:
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) this.target;
                Settings settings = (Settings) this.value;
                // flag is forwarded unchanged as the first argument of applyAndAckSettings.
                readerRunnable.applyAndAckSettings(this.flag, settings);
                return Unit.INSTANCE;
        }
    }
}
