/*
 * Shared read-only values: premium feature labels, string keys, millisecond durations,
 * notification identifiers, share-message text, two Android version checks and two Compose color
 * lists. The longer durations are multiples of ONE_DAY, so changing it rescales them all.
 */
package tech.belvizo.semester.utils

import androidx.compose.ui.graphics.Color

import android.os.Build

object Constants {
    val PREMIUM_FEATURES =
        listOf(
            "Unlimited chats",
            "Unlimited tutor sessions",
            "Unlimited document chats",
            "Unlimited Image conversations",
            "Zero Ads",
            "400 free Ai Tokens monthly",
            "Early Access to new features",
        )
    const val DID_USER_JUST_INSTALL = "user_just_installed_the_app"
    const val FCM_NOTIFICATIONS = "Push Notifications"
    /**
     * 24 * 60 * 60 is computed as Int (86,400) and the 1000L makes the product Long: 86,400,000
     * ms.
     */
    const val ONE_DAY = 24 * 60 * 60 * 1000L
    const val ONE_WEEK = 7 * ONE_DAY
    /**
     * A month here is a flat 30 days and a year 365, so neither tracks calendar lengths.
     */
    const val ONE_MONTH = 30 * ONE_DAY
    const val ONE_YEAR = 365 * ONE_DAY
    const val SAMPLE_IMAGE =
        "https://www.google.com/imgres?imgurl=https%3A%2F%2Fwww.troy.edu%2F_assets%2F20-25-strategic-plan%2F_images%2Fstrategic-plan-600-1920-2.jpg&tbnid=5rQt-JNHD59WlM&vet=10CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc..i&imgrefurl=https%3A%2F%2Fwww.troy.edu%2Fabout-us%2Ftroy-campus%2Findex.html&docid=PLqf21LEtOxESM&w=1920&h=600&itg=1&q=University%20campus&ved=0CA4QxiAoAWoXChMI6KyKo5yaiAMVAAAAAB0AAAAAEAc"
    const val WORD_READING_SPEED = 1000

    const val CHANNEL_ID_DEFAULT = "default"
    const val PROGRESS_NOTIFICATION_ID = 10001

    /**
     * True on API 29 only, not on later releases.
     */
    fun isAndroid10() = Build.VERSION.SDK_INT == 29
    /**
     * R is API 30, so this is true on Android 11 itself as well as later.
     */
    fun isPastAndroid11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    val CardBackgroundColors =
        listOf(
            Color(0xFF34C4A7),
            Color(0xFF778CA4),
            Color(0xFF50BF4D),
            Color(0xFF794EBA),
            Color(0xFF3B59B7),
            Color(0xFF41ADF0),
            Color(0xFFEF74C7),
            Color(0xFFE26969),
            Color(0xFFE8B538),
        )
    /**
     * Red opens and closes the list, so a sweep through it ends on the color it starts with.
     */
    val rainbowColors =
        listOf(
            Color.Red,
            Color.Magenta,
            Color.Blue,
            Color.Cyan,
            Color.Green,
            Color.Yellow,
            Color.Red,
        )
    const val SHARE_TEXT =
        "Hi there, \n Come lets study together using Semester AI. Semester AI helps" +
            "keep our course information and resources organized and available making studying easy" +
            "and it provides a wide variety of AI tools to make studying and student life easy. and fun" +
            "Here's a link to get the app from the play store.\n\n https://play.google.com/store/apps/details?id=tech.belvizo.semester \n\n" +
            "Don't get left behind, download the app and enjoy the endless possibilities of A.I "
}
