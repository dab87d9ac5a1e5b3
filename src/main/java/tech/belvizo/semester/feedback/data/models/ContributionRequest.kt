package tech.belvizo.semester.feedback.data.models

/**
 * Contribution request - An offer of the new resource (reference or edition) to the application DB.
 */
data class ContributionRequest(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,

    val resourceTypes: List<String>,
    val resourceDescription: String,
) : UserSupportRequest
