/*
 * Holds the event names logged to Firebase Analytics and the parameter keys used inside their
 * Bundles. Its invoke operator lets a caller write AnalyticsEvent(context, name, params) to log
 * one event. The key constants are also read by the extension functions in Analytics.kt. Each
 * invoke copies the pairs into a fresh Bundle and logs it through the FirebaseAnalytics instance
 * for the given context.
 */
package tech.belvizo.semester.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsEvent {
    // Actions
    const val JOINED_COURSE = "joined_a_course"
    const val RESUMED_AN_AI_CHAT = "resumed_an_ai_chat"
    const val USED_CAMERA = "used_camera"
    const val INVITE_FRIENDS = "invite_friends"
    const val MULTIPLE_CHOICE_QUIZ_STARTED = "multiple_choice_quiz_started"
    const val CHAT_ACTIONS_USED = "chat_actions_used"
    const val QUIZ_SELECTED = "quiz_selected"
    const val PDF_ACTIONS_USED = "pdf_actions_used"
    const val SHARED_DOCUMENT_TO_COURSE_SUCCESS = "successfully_shared_document_to_course"
    const val SHARED_DOCUMENT_TO_COURSE_ATTEMPTS = "attempts_to_share_document_to_course"
    const val RATED_APP = "rated_app"
    const val DOCUMENT_OPENED_FROM_FIRESTORE = "document_opened_from_firestore"
    const val ALL_FILES_ACCESS = "enabled_all_files_access"
    const val ON_DEVICE_PDF_OPENED_WITHIN_APP = "local_document_opened_within_app"
    const val ON_DEVICE_PDF_OPENED_FROM_ANOTHER_APP = "local_document_opened_from_another_app"
    const val SET_AS_DEFAULT_READER = "set_up_as_default_reader"
    const val OPENED_PDF_BOOKMARK = "opened_pdf_bookmark"
    const val SHARED_DOCUMENT_TO_ANOTHER_APP = "share_document_to_another_app"
    const val SHARED_INFERENCE_TO_ANOTHER_APP = "shared_inference_to_another_app"
    const val TUTOR_USED = "tutor_used"
    const val CHAT_PERSONALIZED_QUESTIONS_USAGE = "chat_personalized_questions_usage"
    const val IN_APP_PURCHASE_FLOW_STARTED = "in_app_purchase_flow_started"
    const val IN_APP_PURCHASE_FLOW_CANCELLED = "in_app_purchase_flow_cancelled"
    const val IN_APP_PURCHASE_FLOW_ERROR = "in_app_purchase_flow_error"
    const val IN_APP_PURCHASE_COMPLETED = "in_app_purchase_completed"

    // Ad events
    const val REWARDED_AD_LOADED = "ad_rewarded_loaded"
    /**
     * Rewarded ads have only three events: loaded, shown and clicked.
     */
    const val REWARDED_AD_SHOWN = "ad_rewarded_shown"
    const val REWARDED_AD_CLICKED = "ad_rewarded_clicked"

    /**
     * Banner and native ads each have the same five events: loaded, opened, closed, clicked and
     * impression.
     */
    const val BANNER_AD_LOADED = "ad_banner_loaded"
    const val BANNER_AD_OPENED = "ad_banner_opened"
    const val BANNER_AD_CLOSED = "ad_banner_closed"
    const val BANNER_AD_CLICKED = "ad_banner_clicked"
    const val BANNER_AD_IMPRESSION = "ad_banner_impression"

    const val NATIVE_AD_LOADED = "ad_native_loaded"
    const val NATIVE_AD_OPENED = "ad_native_opened"
    const val NATIVE_AD_CLOSED = "ad_native_closed"
    const val NATIVE_AD_CLICKED = "ad_native_clicked"
    const val NATIVE_AD_IMPRESSION = "ad_native_impression"

    // Call OpenAI API
    const val OPENAI_CALL = "OpenAI_call"

    // Additional keys
    const val USER = "user"
    /**
     * logUserEvent and updateUserProperties both read COURSE, YEAR and UNIVERSITY. USER is the
     * parameter key for the user id in logUserEvent.
     */
    const val COURSE = "course"
    const val COURSE_UNIT = "course_unit"
    const val YEAR = "year"
    const val UNIVERSITY = "university"
    const val TITLE = "title"
    const val ID = "id"

    // Logging Event w/ Additional Key-Value pairs
    operator fun invoke(
        context: Context,
        event: String,
        params: Map<String, String> = emptyMap()
    ) {
        // With the default empty map, the Bundle is empty and the event carries no custom
        // parameters.
        val bundle = Bundle().apply {
            params.forEach { (key, value) -> putString(key, value) }
        }
        // The instance is fetched from the context on every call rather than stored in this
        // object.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }
}
