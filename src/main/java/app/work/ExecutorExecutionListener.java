/*
 * Reacts to each finished execution by queueing a ScheduleNotifyRunnable on the background
 * executor, reusing the schedulers, configuration and database given at construction for every
 * event.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import executors.TaskExecutor;
import model.WorkId;

public final class ExecutorExecutionListener implements ExecutionListener {
    public final Executor executor;

    public final List listeners;

    public final Configuration configuration;

    public final WorkDatabase workDatabase;

    public ExecutorExecutionListener(@NonNull TaskExecutor backgroundExecutor,
            @NonNull List<Scheduler> schedulers,
            @NonNull Configuration configuration,
            @NonNull WorkDatabase workDatabase) {
        executor = backgroundExecutor;
        listeners = schedulers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public void onExecuted(@NonNull WorkId workSpec, boolean needsReschedule) {
        ScheduleNotifyRunnable runnable = new ScheduleNotifyRunnable(listeners, workSpec,
                configuration, workDatabase);
        executor.execute(runnable);
    }
}
