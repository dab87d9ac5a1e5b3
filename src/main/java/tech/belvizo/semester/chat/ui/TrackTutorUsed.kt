package tech.belvizo.semester.chat.ui

import android.content.Context
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

/**
 * Logs the "tutor_used" analytics event.
 */
internal fun trackTutorUsed(context: Context) {
    // The instance is discarded; only constructing it matters here.
    AnalyticsEvent(context, "tutor_used")
}
