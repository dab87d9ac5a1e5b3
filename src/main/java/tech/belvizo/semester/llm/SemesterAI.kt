/*
 * Keeps the current user, course, settings and per-screen page text in one shared object, and uses
 * them to build the system prompt for the AI. Call initialize before getSystemMessage, or the
 * prompt is filled from empty default objects. initializeAds waits until a user is loaded, then
 * starts mobile ads for users without a subscription.
 */
package tech.belvizo.semester.llm

import android.content.Context
import com.google.android.gms.ads.MobileAds
import java.util.concurrent.atomic.AtomicBoolean
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isEmpty
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.Utils
import tech.belvizo.semester.utils.toDate

/**
 * Holds the current user, course and settings used to build Semester AI prompts.
 */
object SemesterAI {
    var user = User()
    var course = Course()
    var settings = AppSettings()
    private var adsInitialized = AtomicBoolean(false)
    /**
     * Keyed by app destination; addContext replaces any earlier text for the same key.
     */
    private val pageContext = mutableMapOf<String, String>()

    private fun getPageContent(appDestination: String): String? {
        return pageContext[appDestination]
    }

    fun addContext(appDestination: String, pageContent: String) {
        pageContext[appDestination] = pageContent
    }

    fun removeContext(appDestination: String): String? {
        return pageContext.remove(appDestination)
    }

    fun getSystemMessage(appDestination: String, tutor: Tutor? = null): AiMessage {
        // Fills each placeholder, using "Semester A.I" when there is no tutor and empty text when
        // enrollment year or country is missing.
        val instructions = settings.systemMessage
            .replace("{{name}}", tutor?.title ?: "Semester A.I")
            .replace("{{course}}", course.title)
            .replace("{{academicYear}}", user.enrollment?.currentYear?.toString() ?: "")
            .replace("{{country}}", user.address?.country ?: "")
            .replace("{{date}}", System.currentTimeMillis().toDate())

        // Sections are separated by blank lines, so a missing tutor prompt still leaves an empty
        // section between them.
        val systemInstructions = "$instructions\n\n${tutor?.prompt ?: ""}\n\n${settings.instructions}"
        // When no page text is stored for this destination, the message ends with an empty
        // section.
        val pageContext = getPageContent(appDestination) ?: ""
        return AiMessage(
            Role.system.toString(),
            content = "$systemInstructions\n\n$pageContext"
        )
    }

    suspend fun initializeAds(context: Context) {
        // Wait until a user has been loaded before deciding on ads
        Utils.waitHereIf { user.isEmpty() }
        // getAndSet returns false only the first time, so MobileAds.initialize runs at most once
        // for the whole process.
        if (user.isNotSubscribed() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(context)
        }
    }

    /**
     * Replaces all three values but leaves the stored page context in place.
     */
    fun initialize(
        user: User,
        course: Course,
        appSettings: AppSettings
    ) {
        this.user = user
        this.course = course
        this.settings = appSettings
    }
}
