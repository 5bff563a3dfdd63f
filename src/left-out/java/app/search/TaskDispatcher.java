/*
 * Holds the state for dispatching tasks: a pending queue, a running list, a cap of five concurrent
 * tasks, a pause flag, and a lock guarding them. It keeps the Handler and completion callback
 * given to its constructor.
 */
package app.search;

import app.core.CompletionUpdater;

import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import task.TaskHandle;

public final class TaskDispatcher {
    public final CompletionUpdater callback;
    public final ArrayList pendingTasks;
    public TaskHandle pendingDialog;
    public final ArrayList runningTasks;
    public final Handler handler;
    public final int maxConcurrent;
    public boolean paused;
    public final ReentrantLock lock;
    public TaskDispatcher(Handler handler, CompletionUpdater callback) {
        this.handler = handler;
        this.paused = false;
        this.pendingTasks = new ArrayList();
        this.runningTasks = new ArrayList();
        // A fair lock: waiting threads acquire it in the order they arrived.
        this.lock = new ReentrantLock(true);
        this.maxConcurrent = 5;
        this.callback = callback;
    }
}
