package tech.belvizo.semester.feedback.data.models

/**
 * Collaboration request - A suggestion made to collaborate with the developers of the
 *  application.
 */
data class CollaborationRequest(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,

    val collaborationType: String,
    val collaborationDescription: String,
) : UserSupportRequest
