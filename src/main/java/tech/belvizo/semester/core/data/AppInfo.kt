/*
 * Holds an app's display name together with its icon drawable.
 */
package tech.belvizo.semester.core.data

import android.graphics.drawable.Drawable

data class AppInfo(
    val appName: String,
    val appIcon: Drawable,
)
