/*
 * Logs Firebase Analytics events by copying string pairs into a Bundle. logInferenceRequest
 * formats its counts and sends them through logApiCallEvent. logUserEvent adds the user's id and
 * enrollment fields before the caller's pairs. updateUserProperties sets the user id and the user
 * properties that the analytics instance keeps.
 */
package tech.belvizo.semester.firebase.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tech.belvizo.semester.core.data.models.User

fun FirebaseAnalytics.logApiCallEvent(event: String, params: Map<String, String>) {
    logEvent(event, Bundle().apply {
        params.forEach { (k, v) -> putString(k, v) }
    })
}

fun FirebaseAnalytics.logInferenceRequest(
    model: String, tokensUsed: Int,
    promptTokens: Int, inferenceTokens: Int,
    promptLength: Int, inferenceLength: Int
) {
    // Counts are turned into strings by templates, so a tokensUsed of 150 is logged as the string
    // "150".
    logApiCallEvent(
        AnalyticsEvent.OPENAI_CALL, mapOf(
            "model" to model,
            "tokens_used" to "$tokensUsed",
            "prompt_length" to "$promptLength",
            "prompt_tokens" to "$promptTokens",
            "completion_length" to "$inferenceLength",
            "completion_tokens" to "$inferenceTokens"
        )
    )
}

fun FirebaseAnalytics.logUserEvent(
    event: String,
    user: User,
    params: Map<String, String>,
) {
    logEvent(event, Bundle().apply {
        // Add user info
        putString(AnalyticsEvent.USER, user.id)
        // Without an enrollment these values are null. A caller param with the same key is added
        // afterwards and replaces them.
        putString(AnalyticsEvent.COURSE, user.enrollment?.courseName)
        putString(AnalyticsEvent.YEAR, user.enrollment?.currentYear)
        putString(AnalyticsEvent.UNIVERSITY, user.enrollment?.universityId)

        // Add additional params
        params.forEach { (k, v) -> putString(k, v) }
    })
}

fun FirebaseAnalytics.updateUserProperties(user: User) {
    // Set user properties
    setUserId(user.id)
    setUserProperty(AnalyticsEvent.COURSE, user.enrollment?.courseId)
    setUserProperty(AnalyticsEvent.UNIVERSITY, user.enrollment?.universityId)
    setUserProperty(AnalyticsEvent.YEAR, user.enrollment?.currentYear)
}
