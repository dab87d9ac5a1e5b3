/*
 * Extension functions that turn epoch-millisecond timestamps, durations, byte counts and plain
 * numbers into display strings or age checks. The age checks read System.currentTimeMillis() at
 * each call, so the same receiver gives different results over time.
 */
package tech.belvizo.semester.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The receiver is treated as milliseconds and hours wrap at 24. For example, 90,061,000 ms (25h 1m
 * 1s) gives 01:01:01, and below one hour the hours field is dropped, so 61,000 gives 01:01.
 */
fun Long.clockTime(): String {
    val totalSeconds = this / 1000
    val hours = (totalSeconds/3600) % 24
    val minutes = (totalSeconds/60) % 60
    val seconds = totalSeconds % 60

    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}

/**
 * Returns true once at least days worth of milliseconds have passed since the receiver. A future
 * timestamp gives a negative difference, so it returns false for any non-negative days.
 */
fun Long.greaterThanDaysAgo(days: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    val difference = currentTime - this
    val threshold = TimeUnit.DAYS.toMillis(days)
    return difference >= threshold
}
fun Int.isDivisibleBy(num: Int): Boolean {
    // A zero divisor returns false instead of letting % throw ArithmeticException.
    if (num == 0) return false
    return this % num == 0
}

fun Long.isToday(): Boolean {
    val currentTime = System.currentTimeMillis()
    return currentTime - this < Constants.ONE_DAY
}

/**
 * Integer division truncates, so 1,999 gives 1K and 2,500,000 gives 2M. Negative values are always
 * below 1000 and print in full.
 */
fun Int.magnitude(): String {
    return if (this < 1000) {
        this.toString()
    } else if (this < 1000000) {
        "${this / 1000}K"
    } else {
        "${this / 1000000}M"
    }
}

fun Long.sevenDaysAgo(): Boolean {
    val currentTime = System.currentTimeMillis()
    return currentTime - this >= Constants.ONE_WEEK
}

/**
 * Uses decimal units (1,000 rather than 1,024), so 1,500,000 gives 1.50 MB. The default locale
 * decides the decimal separator.
 */
fun Long.sizeEquivalent(): String {
    return when {
        this >= 1_000_000_000 -> {
            val gigabytes = this.toFloat() / 1_000_000_000
            String.format("%.2f GB", gigabytes)
        }
        this >= 1_000_000 -> {
            val megabytes = this.toFloat() / 1_000_000
            String.format("%.2f MB", megabytes)
        }
        this >= 1_000 -> {
            val kilobytes = this.toFloat() / 1_000
            String.format("%.2f KB", kilobytes)
        }
        else -> {
            String.format("%d B", this)
        }
    }
}

fun Long.timeAgo(): String {
    val currentTime = System.currentTimeMillis()
    val timeDifference = currentTime - this

    return when {
        // A future timestamp makes the difference negative and lands here, printing negative
        // seconds.
        timeDifference < TimeUnit.MINUTES.toMillis(1) -> {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference)
            String.format(
                Locale.US,
                "%d second%s ago",
                seconds,
                if (seconds == 1L) "" else "s"
            )
        }

        timeDifference < TimeUnit.HOURS.toMillis(1) -> {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDifference)
            String.format(Locale.getDefault(), "%d minute%s ago", minutes, if (minutes == 1L) "" else "s")
        }

        timeDifference < TimeUnit.DAYS.toMillis(1) -> {
            val hours = TimeUnit.MILLISECONDS.toHours(timeDifference)
            String.format(
                Locale.US,
                "%d hour%s ago",
                hours,
                if (hours == 1L) "" else "s"
            )
        }

        // Anything from 24 to under 48 hours reads Yesterday, so the days branch below starts at
        // 2.
        timeDifference < TimeUnit.DAYS.toMillis(2) -> "Yesterday"
        timeDifference < TimeUnit.DAYS.toMillis(7) -> {
            val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
            String.format(
                Locale.US,
                "%d day%s ago",
                days,
                if (days == 1L) "" else "s"
            )
        }

        else -> {
            // Differences of seven days or more are formatted by getTimeDifference.
            getTimeDifference(this)
        }
    }
}

fun Long.toDate(): String {
    val date = Date(this)
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return format.format(date)
}

fun Number.toDecimalPlaces(decimalPlaces: Int): String {
    val format = "%.${decimalPlaces}f"
    return String.format(format, this)
}
