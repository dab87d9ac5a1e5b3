/*
 * Records the "chat_actions_used" analytics event by constructing an AnalyticsEvent with the given
 * context.
 */
package tech.belvizo.semester.chat.ui

import android.content.Context
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

suspend fun ChatScreenViewModel.trackChatActionUsed(context: Context) {
    AnalyticsEvent(context, "chat_actions_used")
}
