package tech.belvizo.semester.feedback.data.models

/**
 * The [description] parameter of the bug report must contain an objective description of the bug -
 *  no expectations and/or demands should be mentioned in this parameter.
 */
data class BugReport(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,

    val description: String,
    val whatWereYouDoing: String,
    val whatShouldWeDo: String,
) : UserSupportRequest
