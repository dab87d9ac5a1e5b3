/*
 * Cancels one work id in every scheduler, then has Schedulers hand all currently eligible work out
 * again, using the configuration and database captured at construction.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

import model.WorkId;

public final class ScheduleNotifyRunnable implements Runnable {

    public final List mListeners;

    public final WorkId mWorkSpec;

    public final Configuration mConfiguration;

    public final WorkDatabase mWorkDatabase;

    public ScheduleNotifyRunnable(
            @NonNull List schedulers,
            @NonNull WorkId workSpec,
            @NonNull Configuration configuration,
            @NonNull WorkDatabase workDatabase) {
        mListeners = schedulers;
        mWorkSpec = workSpec;
        mConfiguration = configuration;
        mWorkDatabase = workDatabase;
    }

    @Override
    public void run() {
        // Cancel first
        for (Scheduler schedulers : (List<Scheduler>) mListeners) {
            // Cancelling first clears the entry each scheduler holds for this id before
            // scheduleEligibleWork runs, so any scheduling of it afterwards starts from that
            // cleared state.
            schedulers.cancel(mWorkSpec.workSpecId);
        }

        // Then reschedule
        Schedulers.scheduleEligibleWork(mConfiguration, mWorkDatabase, mListeners);
    }
}
