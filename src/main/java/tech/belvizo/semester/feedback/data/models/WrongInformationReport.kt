/*
 * Describes wrong information reported by a user, along with the shared requester contact fields;
 * callers may leave out the five trailing context fields, which then take their defaults.
 */
package tech.belvizo.semester.feedback.data.models

data class WrongInformationReport(
    override val requesterId: String,
    override val requesterName: String,
    override val requesterEmail: String,
    override val requesterPhone: String,
    override val shouldBeContacted: Boolean,
    val elementWithWrongInformation: String,
    val description: String,
    val university: String = "",
    val course: String = "",
    val courseUnit: String = "",
    val notes: String = "",
    val other: String = "",
) : UserSupportRequest
