/*
 * Carries a university name, country and course title together with the requester fields that
 * UserSupportRequest declares, so it can be passed wherever a support request is expected.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.feedback.data.models.UserSupportRequest

/**
 * Being a data class, two requests with identical field values compare equal and share a hash
 * code.
 */
data class UniversityRequest(
    val name: String,
    val country: String,
    val courseTitle: String,
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,
) : UserSupportRequest
