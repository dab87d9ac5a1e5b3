package tech.belvizo.semester.utils

import androidx.documentfile.provider.DocumentFile
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Locale

/**
 * Execute the given [block], retrying it with a growing delay if it fails
 *
 * @param T the type of the function's result
 * @param maxTries the maximum number of attempts, defaults to [Int.MAX_VALUE]
 * @param initialDelay the time to wait before the first attempt (in milliseconds), defaults to [Long.MAX_VALUE]
 * @param retryFactor the factor the delay is multiplied by after each failed attempt, defaults to [Int.MAX_VALUE]
 * @param block the function to be executed
 * @return null if an attempt before the last one succeeds, otherwise the result of the last attempt
 */
private suspend fun <T> exponentialRetry(
    maxTries: Int = Int.MAX_VALUE,
    initialDelay: Long = Long.MAX_VALUE,
    retryFactor: Int = Int.MAX_VALUE,
    block: suspend () -> T
): T? {
    var currentDelay = initialDelay
    var attempt = 1
    do {
        // Each attempt waits before running block, the first included, and a failure multiplies
        // the wait, so 100 ms with factor 2 gives waits of 100, 200, then 400 ms. Exceptions from
        // these attempts are dropped here.
        runCatching { delay(currentDelay); block() }.onFailure { currentDelay *= retryFactor }.onSuccess { return null }
    } while (++attempt < maxTries)

    // Last attempt, throw the exception if it fails again
    return block()
}

/**
 * Returns the year of entry from the current year
 */
fun getCohort(year: String): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    var cohort = calendar.get(Calendar.YEAR)
    when {
        // The first matching word wins, and a year naming none of them keeps the current year.
        year.lowercase(Locale.getDefault()).contains("two") -> cohort--
        year.lowercase(Locale.getDefault()).contains("three") -> cohort -= 2
        year.lowercase(Locale.getDefault()).contains("four") -> cohort -= 3
    }
    return cohort
}

/**
 * Retrieves the file name and size from a file [Uri].
 */
fun getFileDetails(uri: Uri, context: Context): FileDetails {
    var size = DocumentFile.fromSingleUri(context, uri)!!.length().sizeEquivalent().orEmpty()
    val name = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val cr: ContentResolver = context.contentResolver
            cr.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null) {
                    // The name is empty when the query returns no cursor or no rows.
                    if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else ""
                } else ""
            }
        }

        else -> uri.path?.substringAfterLast('/', uri.path.toString())
    }.orEmpty()

    return FileDetails(name, size)
}

/**
 * Return a string message after evaluating
 * max streak
 *
 * @param name - current user name
 */
fun getStreakMessage(streak:Int,name:String):String{
    return when(streak){
        0->{"It's a new beginning, $name! Every journey starts with a single step. You've got this!"}
        1->{"Fantastic start $name! You've completed a whole day of focused studying. Keep it up!"}
        2->{"Two days down $name! You're building momentum. Keep the focus rolling!"}
        3->{"Three days in a row $name! You're on fire. Keep that dedication burning!"}
        5->{"High five! A solid 5-day streak. You're making studying a habit."}
        7-> {"One week straight! You're proving that dedication leads to success."}
        10->{"Double digits! $streak days of consistent effort. Keep that momentum going!"}
        14->{"14 days of learning! You're creating a powerful habit. Keep it going!"}
        30->{"A whole month of dedication! You're achieving milestones. Keep it up!"}
        else->{"Congratulations on your $streak-day streak. Your commitment is admirable $name."}
    }
}


/**
 * Counts consecutive days going back from the latest timestamp; stops at the
 * first gap that is shorter than one day or at least two days.
 */
fun getStreak(timestamps:List<Long>):Int{
  return if(timestamps.isEmpty()) 0 else{
      var streak = 0
      var prev = timestamps.last()
       // Walks backwards from the last element, so timestamps must be sorted oldest first. The
       // streak counts gaps, not entries: one timestamp gives 0, and three entries a day apart
       // give 2.
       for (i in (timestamps.size-2)downTo  0){
           val diff = prev-  timestamps[i]
           // A gap counts only if it lasts at least one day and less than two.
           if(diff < 2 * Constants.ONE_DAY && diff >= Constants.ONE_DAY ){
               streak++
               prev = timestamps[i]
           }else break
       }
      streak
  }
}

fun getTimeDifference(timestamp: Long):String{
    val currentTime = System.currentTimeMillis()
    val difference = currentTime - timestamp
    // Weeks, months and years use floor division, with a month as 4 weeks, so 400 days gives 57
    // weeks, 14 months and "1 year ago".
    val days = difference / Constants.ONE_DAY
    val weeks = days / 7
    val months = weeks / 4
    val years = months / 12

    return when {
        years == 1L -> "$years year ago"
        years > 1L -> "$years years ago"
        months == 1L -> "$months month ago"
        months > 1L -> "$months months ago"
        weeks == 1L -> "$weeks week ago"
        weeks > 1L -> "$weeks weeks ago"
        else -> "$days days ago"
    }
}

/**
 * Invokes [call] and passes its value to [onSuccess], or the failure message to [onError].
 */
suspend fun <T> loadData(
    call: suspend () -> Result<T>,
    onError: suspend (message: String) -> Unit = {},
    onSuccess: suspend (data: T) -> Unit = {},
) {
    call().fold(
        onSuccess = { onSuccess(it) },
        onFailure = { onError(it.message ?: "An unexpected error occurred") }
    )
}
