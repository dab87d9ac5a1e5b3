/*
 * Lists the five post-subscription screens that uiFlow puts in order.
 */
package tech.belvizo.semester.app.ui.events

enum class PostSubscriptionUi {
    SUBSCRIBED,
    BENEFITS_SHOWCASE,
    NO_ADS,
    CLAIM_FREE_COINS,
    ENJOY_SEMESTER_AI_PREMIUM
}
