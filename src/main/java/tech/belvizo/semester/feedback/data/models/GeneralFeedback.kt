/*
 * Holds a free-text app review plus the shared requester contact fields; the rating is stored as a
 * string, not a number.
 */
package tech.belvizo.semester.feedback.data.models

data class GeneralFeedback(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,
    val currentAppRating: String,
    val whatYouLike: String,
    val whatYouDislike: String,
    val suggestionsForImprovement: String,
) : UserSupportRequest
