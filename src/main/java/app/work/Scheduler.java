package app.work;

import androidx.annotation.NonNull;

import model.WorkSpecEntry;

/**
 * A target that work specs are handed to. isEnabled() decides whether it gets the slot-limited
 * list or the constraint-tracking list in Schedulers.scheduleEligibleWork.
 */
public interface Scheduler {

    /**
     * Schedules work for every entry in {@code workSpecs}.
     *
     * @param workSpecs The array of {@link WorkSpecEntry}s that need scheduling
     */
    public void schedule(@NonNull WorkSpecEntry... workSpecs);

    /**
     * Cancels work with the given id.
     *
     * @param workSpecId The {@link WorkSpecEntry} id to cancel
     */
    public void cancel(@NonNull String workSpecId);

    /**
     * Tells which list of eligible work this {@link Scheduler} receives.
     * @return {@code true} to receive the work limited by the scheduler limit,
     * {@code false} to receive the remaining eligible work.
     */
    public boolean isEnabled();
}
