/*
 * Moves eligible work from the database to the registered schedulers in two groups. Inside one
 * transaction it stamps delayed and limited-slot work with the current time and reads the
 * constraint-tracking work; after the transaction, schedulers whose isEnabled() is true get the
 * first group and the rest get the second.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

import logging.Logger2;
import model.WorkSpecEntry;
import model.WorkSpecStore;
import time.Clock;

public final class Schedulers {

    public static final String logTag = Logger2.tagWithPrefix("Schedulers");

    public static void updateLastScheduledTime(WorkSpecStore t,
            Clock clock,
            List<WorkSpecEntry> list) {

        // All entries in a batch share one clock reading; an empty list reads no clock and writes
        // nothing.
        if (list.size() > 0) {
            long now = clock.currentTimeMillis();
            for (WorkSpecEntry kWithIdAndGeneration : list) {
                t.markScheduled(
                        now,
                        kWithIdAndGeneration.id
                );
            }
        }
    }

    public static void scheduleEligibleWork(@NonNull Configuration configuration,
            @NonNull WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        // A null or empty scheduler list returns before the database is touched, so nothing is
        // marked scheduled with no one to receive it.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecStore workSpecDao = workDatabase.workSpecDao();

        // setTransactionSuccessful is reached only if every read and stamp succeeds;
        // endTransaction in finally closes the transaction either way, so a thrown step leaves the
        // stamps uncommitted.
        workDatabase.beginTransaction();
        List<WorkSpecEntry> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpecEntry> eligibleWorkForConstraintTrackers;
        try {

            List<WorkSpecEntry> enqueuedWorkWithKnownDelay = workSpecDao.getScheduledWithKnownDelay();

            // Mark enqueued work as scheduled
            updateLastScheduledTime(workSpecDao,
                    configuration.clock,
                    enqueuedWorkWithKnownDelay);

            // Keep track of work that we need to mark as scheduled
            eligibleWorkSpecsForLimitedSlots = workSpecDao.getEligibleForScheduling(configuration.maxSchedulerLimit);

            updateLastScheduledTime(workSpecDao,
                    configuration.clock,
                    eligibleWorkSpecsForLimitedSlots);

            // Delayed work joins only after its own stamping, so it is not stamped twice; e.g. 3
            // limited-slot and 2 delayed entries give a 5-entry array.
            eligibleWorkSpecsForLimitedSlots.addAll(enqueuedWorkWithKnownDelay);

            eligibleWorkForConstraintTrackers = workSpecDao.getEligibleForConstraintTracking();

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Arrays are built after the transaction closes, so schedulers are called outside it; an
        // empty list skips its loop.
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpecEntry[] eligibleWorkSpecsArray =
                    eligibleWorkSpecsForLimitedSlots.toArray(
                            new WorkSpecEntry[eligibleWorkSpecsForLimitedSlots.size()]);

            // Schedule scheduled work
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isEnabled()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        if (eligibleWorkForConstraintTrackers.size() > 0) {
            WorkSpecEntry[] eligibleWorkSpecsArray =
                    eligibleWorkForConstraintTrackers.toArray(
                            new WorkSpecEntry[eligibleWorkForConstraintTrackers.size()]);

            // Hand the remaining eligible work to the other schedulers
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isEnabled()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }
    }
}
