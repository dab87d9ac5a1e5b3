/*
 * Carries a user's feature suggestion together with the requester contact fields required by
 * UserSupportRequest.
 */
package tech.belvizo.semester.feedback.data.models

/**
 * Unlike ContributionRequest's resourceTypes list, references here is a single free-text String.
 */
data class FeatureRequest(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,

    val featureDescription: String,
    val references: String,
) : UserSupportRequest
