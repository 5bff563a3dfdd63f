/*
 * Holds one long and two object slots and serves as the callback for five unrelated interfaces,
 * each of which casts the two slots to the types it expects and reads the long in its own way. The
 * database path records dropped log events: it looks for a row keyed by log source and reason,
 * then either inserts the count or adds it to the stored total. The other paths pass the stored
 * values to a futures helper, an event router, a task queue or an analytics collector. Only the
 * method matching the values given at construction can be called; any other pairing fails at its
 * casts.
 */
package androidx.camera.core.impl.utils.futures;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.util.concurrent.k0_2;

import routing.EventRouter;

import loading.LoadRequest;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import store.QueueRef;
import store.TaskQueue;

/**
 * Shared callback whose stored values are read differently by each interface method.
 */
public final class a_2
        implements CallbackToFutureAdapter.Resolver,
        ListenerSet.Event,
        events.EventSink,
        work.Executable,
        store.Observer {

    public final long a;
    public final Object c;
    public final Object b;

    /**
     * Binds the router, the long and the map used by the routing path.
     */
    public a_2(EventRouter eventRouter, long value, HashMap map) {
        this.b = eventRouter;
        this.a = value;
        this.c = map;
    }

    /**
     * Generic form used by the other paths: the first object goes to b, the second to c.
     */
    public a_2(long value, Object first, Object second) {
        this.b = first;
        this.c = second;
        this.a = value;
    }

    @Override
    public Object apply(Object input) {
        // The slots must hold a String and a DropReason, and the input must be an open
        // SQLiteDatabase.
        String logSource = (String) this.b;
        proto.DropReason reason = (proto.DropReason) this.c;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // The reason is stored and matched by its numeric code, so the same arguments serve the
        // lookup and the update.
        String[] selectionArgs = {logSource, Integer.toString(reason.getNumber())};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        boolean exists = (Boolean) store.TaskQueue.readCursor(cursor, new io.legado.app.ui.config.ConfigLambda(11));
        long value = this.a;
        // A new pair starts at the given count, for example 3, while an existing row at 5 becomes
        // 8.
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reason.getNumber()));
            values.put("events_dropped_count", Long.valueOf(value));
            db.insert("log_event_dropped", null, values);
        } else {
            String update = androidx.compose.foundation.text.input.b_2.n(value, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?");
            // Source and reason stay bound parameters, matched in the same order as the lookup.
            db.execSQL(update, new String[]{logSource, Integer.toString(reason.getNumber())});
        }
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d((k0_2) this.b, (ScheduledExecutorService) this.c, this.a, completer);
    }

    @Override
    public Object handle(events.EventData eventData) {
        EventRouter eventRouter = (EventRouter) this.b;
        HashMap cache = (HashMap) this.c;
        return eventRouter.route(eventData, this.a, cache);
    }

    @Override
    public Object execute() {
        upload.UploadTask uploadTask = (upload.UploadTask) this.b;
        LoadRequest loadRequest = (LoadRequest) this.c;

        QueueRef queueRef = uploadTask.queue;
        // The deadline is the clock's current time plus the stored long, for example 1000 + 500 =
        // 1500.
        long elementsToWaitFor = uploadTask.clock.getTime() + this.a;

        // The queue must be a TaskQueue, or this cast throws.
        TaskQueue taskQueue = (TaskQueue) queueRef;
        taskQueue.submit(new androidx.media3.exoplayer.upstream.experimental.a_2(elementsToWaitFor, loadRequest));
        return null;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.b;
        long value = this.a;
        AnalyticsListener listener = (AnalyticsListener) obj;

        // The c slot is passed on uncast, with the long and the listener.
        DefaultAnalyticsCollector.h0(eventTime, this.c, value, listener);
    }
}
