/*
 * Pairs an unchecked integer score and a comment with the shared requester contact fields.
 */
package tech.belvizo.semester.feedback.data.models

data class NetPromoterScore(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,
    val score: Int,
    val feedback: String,
) : UserSupportRequest
