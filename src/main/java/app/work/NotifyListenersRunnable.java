/*
 * Tells every execution listener of a WorkProcessor that one work id ran, with reschedule always
 * false.
 */
package app.work;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import model.WorkId;

public final class NotifyListenersRunnable implements Runnable {
    public final WorkProcessor scheduler;

    public final WorkId workSpec;

    public final boolean reschedule;

    public NotifyListenersRunnable(
            @NonNull WorkProcessor scheduler,
            @NonNull WorkId workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
        reschedule = false;
    }

    @Override
    public void run() {
        final WorkProcessor scheduler = this.scheduler;
        final WorkId workSpec = this.workSpec;
        final boolean reschedule = this.reschedule;
        // Walking the listeners under scheduler.lock keeps this notification from interleaving
        // with the removal and notification step in ExecutionRunnable, which uses the same lock.
        synchronized (scheduler.lock) {
            for (ExecutionListener schedulerList : (ArrayList<ExecutionListener>) scheduler.executionListeners) {
                schedulerList.onExecuted(workSpec, reschedule);
            }
        }
    }
}
