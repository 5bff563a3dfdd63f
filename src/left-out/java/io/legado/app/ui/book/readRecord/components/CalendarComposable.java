/*
 * Captures every argument of one HeatmapCalendarComponents.MonthCalendarGrid call and replays that
 * call when invoked with a Composer, so the same month grid can be drawn again with identical
 * inputs. The object is built once with the year-month, the two day maps, the header record, the
 * mode, a date range, the click handler and the saved changed flags, and it holds nothing else.
 */
package io.legado.app.ui.book.readRecord.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import j$.time.LocalDate;
import j$.time.YearMonth;

import java.util.Map;

import functions.k;
import functions.n_2;

import wc.a0_2;

public final class CalendarComposable implements n_2 {
    public final YearMonth yearMonth;
    /**
     * Stored as Object even though the constructor only accepts a Map; invoke casts it back to Map
     * before the call, as it does for countsByDay.
     */
    public final Object countsByDay;
    public final Object markedDays;
    public final ReadRecordData header;
    public final int mode;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final k onDayClick;
    public final int changedBits;

    public CalendarComposable(YearMonth yearMonth, Map map, Map map2, ReadRecordData readRecordData, int mode, LocalDate localDate, LocalDate localDate2, k onDayClick, int changedBits) {
        this.yearMonth = yearMonth;
        this.countsByDay = map;
        this.markedDays = map2;
        this.header = readRecordData;
        this.mode = mode;
        this.startDate = localDate;
        this.endDate = localDate2;
        this.onDayClick = onDayClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is checked only for its type and then ignored, so a null there
        // throws before anything is drawn. The flags actually used are the saved ones with bit 0
        // set, passed through updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Map map = (Map) this.countsByDay;
        Map map2 = (Map) this.markedDays;
        ReadRecordData readRecordData = this.header;
        int mode = this.mode;
        LocalDate localDate = this.startDate;
        LocalDate localDate2 = this.endDate;
        k onDayClick = this.onDayClick;
        HeatmapCalendarComponents.MonthCalendarGrid(this.yearMonth, map, map2, readRecordData, mode, localDate, localDate2, onDayClick, composer, iUpdateChangedFlags);
        return a0_2.a;
    }
}
