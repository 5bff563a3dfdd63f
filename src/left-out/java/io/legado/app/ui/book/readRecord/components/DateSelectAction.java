package io.legado.app.ui.book.readRecord.components;

import j$.time.LocalDate;

import functions.k;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import wc.a0_2;

/**
 * Click callback whose kind picks the body: kind 0 handles a calendar day, and any other kind
 * forwards the flag and settings to the HTTP/2 reader.
 */
public final class DateSelectAction implements jd.a_2 {
    public final int kind;
    public final wc.c target;
    public final boolean flag;
    public final Object value;

    /**
     * kind comes last here, unlike the field order.
     */
    public DateSelectAction(wc.c target, boolean flag, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                k onSelect = (k) this.target;
                LocalDate localDate = (LocalDate) this.value;
                // a selected day clears the selection, otherwise the day becomes selected
                onSelect.invoke(this.flag ? null : localDate);
                return a0_2.a;
            default:
                // For any non-zero kind, target and value must hold these types or the casts
                // throw.
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) this.target;
                Settings settings = (Settings) this.value;
                return Http2Connection.ReaderRunnable.d(readerRunnable, this.flag, settings);
        }
    }
}
