/*
 * Models one app user as a record that kotlinx.serialization can encode and Firestore can map.
 * Every constructor parameter has a default, so a user can be built with no arguments. Two getters
 * derive values on each read: a cohort from the enrollment's current year, and a display name. The
 * companion holds field-name key strings and a builder-style invoke.
 */
package tech.belvizo.semester.core.data.models

import com.google.firebase.firestore.IgnoreExtraProperties
import kotlinx.serialization.Serializable
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.monetization.data.models.Subscription
import tech.belvizo.semester.utils.getCohort

/**
 * A field missing from the input takes its default, so dateJoined and lastEnrollment get the time
 * the object is built. IgnoreExtraProperties makes Firestore skip document fields that have no
 * matching property instead of warning about them.
 */
@Serializable
@IgnoreExtraProperties
data class User(
    val id: String = "0",
    val fcmToken: String = "",
    val email: String = "",
    val alias: String = "",
    val profilePhoto: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val address: Address? = null,
    val phoneNumber: List<String> = ArrayList(),
    val studentOrNot: Boolean = false,
    val educationLevel: EducationLevel = EducationLevel.EMPTY,
    val careerField: String = "",
    val userType: UserType = UserType.STUDENT,
    val enrollment: CourseEnrollment? = null,
    val careerPoints: Int = 0,
    val coins: Int = 0,
    val subscriptions: List<Subscription> = emptyList(),
    val activeSkus: List<String> = emptyList(),
    val lastEnrollment: Long = System.currentTimeMillis(),
    val appVersion: String = "",
    val appVisits: List<Long> = ArrayList(),
    val preferenceTopics: List<String> = ArrayList(),
    val faqs: List<String> = emptyList(),
    val ttsModelId: String = "nFR21kfV9sBk3i5pnX8i",
    val agentsUsed: List<String> = emptyList(),
    val featuresUsed: List<String> = emptyList(),
    val completedAppEvents: List<String> = ArrayList(),
    val featureUsageThreshold: FeatureUsageThreshold = FeatureUsageThreshold(),
    val dateJoined: Long = System.currentTimeMillis(),
) {

    /**
     *      --- computable fields ---*
     */
    val cohort get() = getCohort(enrollment?.currentYear ?: "")

    /**
     * Joins with one space and no trimming, so "Ana" with an empty lastName gives "Ana " and two
     * empty names give " ".
     */
    val name get() = "$firstName ${lastName}"

    /**
     * Most of these strings spell a property name of this class exactly, so they can name the same
     * field in document queries or partial updates.
     */
    companion object {
        const val ID = "id"
        const val FCM_TOKEN = "fcmToken"
        const val EMAIL = "email"
        const val COINS = "coins"
        const val PROFILE_PHOTO = "profilePhoto"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"

        const val USER_TYPE = "userType"
        const val IS_STUDENT = "studentOrNot"
        const val COURSE = "course"
        const val ENROLLMENT = "enrollment"
        const val YEAR = "year"
        const val SEMESTER = "semester"
        const val UNIVERSITY = "university"
        const val ADDRESS = "address"
        const val PHONE_NUMBER = "phoneNumber"
        const val EDUCATION_LEVEL = "educationLevel"
        const val CAREER_FIELD = "careerField"
        const val CAREER_POINTS = "careerPoints"
        const val LAST_ENROLLMENT = "lastEnrollment"
        const val SUBSCRIPTIONS = "subscriptions"
        const val APP_VISITS = "appVisits"
        const val PREFERENCE_TOPICS = "preferenceTopics"
        const val ALIAS = "alias"
        const val TTS_MODEL_ID = "ttsModelId"
        const val COMPLETED_EVENTS = "completedAppEvents"
        const val AGENTS_USED = "agentsUsed"

        // Builds a default user and lets the caller configure it
        operator fun invoke(create: User.() -> Unit): User {
            // All defaults apply here, so id is "0" and both timestamps are the current time.
            val user = User()
            // The block runs with this instance as its receiver, and the same instance is
            // returned.
            user.create()
            return user
        }
    }
}
