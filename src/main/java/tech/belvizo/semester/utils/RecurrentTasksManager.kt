/*
 * Decides whether a named recurring task should run, keeping per-task state in DataStore: a
 * dismissed-forever flag, a last-recorded time and a completion count. Each check reads that
 * state, may record a completion through onCompleteTask, and combines the time test with the flag.
 */
package tech.belvizo.semester.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import tech.belvizo.semester.core.data.repositories.DataStoreRepository

@Suppress("unused")
class RecurrentTasksManager(private val ds: DataStoreRepository) {

  /**
   * The task name is interpolated into each key, so every distinct name gets its own three entries
   * and equal names share them.
   */
  private fun dismissedForeverKey(taskName: String) = booleanPreferencesKey("Dismiss${taskName}Forever")
  private fun lastExecutionTimeKey(taskName: String) = longPreferencesKey("LastTime${taskName}WasDismissed")
  private fun timesCompletedKey(taskName: String) = intPreferencesKey("Times${taskName}WasDismissed")

  @Suppress("MemberVisibilityCanBePrivate")
  suspend fun dismissForever(name: String) {
    ds.saveData(dismissedForeverKey(name), true)
  }

  @Suppress("MemberVisibilityCanBePrivate")
  suspend fun onCompleteTask(name: String) {
    // A missing count starts at 0, so the first completion stores 1; the time is written after the
    // count.
    val currentValue = ds.getData(timesCompletedKey(name)) ?: 0
    ds.saveData(timesCompletedKey(name), currentValue + 1)
    ds.saveData(lastExecutionTimeKey(name), System.currentTimeMillis())
  }

  suspend fun shouldExecuteDaily(name: String): Boolean {
    val lastExecutionTime = ds.getData(lastExecutionTimeKey(name)) ?: 0L
    val dismissedForever = ds.getData(dismissedForeverKey(name)) ?: false
    // Records a completion on every call, before returning, so a second check the same day reads
    // the time just stored.
    onCompleteTask(name)
    return !lastExecutionTime.isToday() && !dismissedForever
  }

  suspend fun shouldExecuteInIntervals(name: String, days: Int): Boolean {
    val lastExecutionTime = ds.getData(lastExecutionTimeKey(name)) ?: 0L
    val dismissedForever = ds.getData(dismissedForeverKey(name)) ?: false
    val due = lastExecutionTime.greaterThanDaysAgo(days.toLong())
    if (due) onCompleteTask(name)
    return due && !dismissedForever
  }

  suspend fun shouldExecuteInIntervalsUntil(name: String, days: Int, times: Int): Boolean {
    val lastExecutionTime = ds.getData(lastExecutionTimeKey(name)) ?: 0L
    val timesCompleted = ds.getData(timesCompletedKey(name)) ?: 0
    val dismissedForever = ds.getData(dismissedForeverKey(name)) ?: false
    val due = lastExecutionTime.greaterThanDaysAgo(days.toLong())
    // The count is read before this increment; with times = 2, counts 0, 1 and 2 pass, allowing
    // three runs. Records only when due, so the interval counts from the last due call.
    if (due) onCompleteTask(name)
    return (due && !dismissedForever)
      .and(timesCompleted <= times)
  }

  /**
   * Once the daily check passes, the task is dismissed forever, so every later call returns false
   * through the flag.
   */
  suspend fun shouldExecuteOnce(name: String) = shouldExecuteDaily(name).also {
    if (it) dismissForever(name)
  }

}
