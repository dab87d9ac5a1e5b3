/*
 * Declares the contact fields that every support request type implements.
 */
package tech.belvizo.semester.feedback.data.models

import tech.belvizo.semester.utils.Utils

interface UserSupportRequest {
    /**
     * A getter, so each read calls Utils.autoId() again.
     */
    val id get() = Utils.autoId()
    val requesterId: String
    val requesterName: String
    val requesterEmail: String
    val requesterPhone: String
    /**
     * Also a getter: reads the clock on each access.
     */
    val requestDate get() =  System.currentTimeMillis()
    val shouldBeContacted: Boolean
}
