/*
 * Holds the chat screen's UI state in one immutable value: the user, course, session, tutor, AI
 * command and action, document and unit lists, loading and onboarding flags, and an optional
 * interstitial ad.
 */
package tech.belvizo.semester.chat.ui

import com.google.android.gms.ads.interstitial.InterstitialAd
import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.tutors.domain.models.Tutor

/**
 * Every field has a default, so ChatScreenState() yields a starting state with null selections,
 * empty lists and messagesBeforeAd at 4. Being a data class, it is changed through copy(), and
 * equality compares every field.
 */
data class ChatScreenState(
    val user: User = User(),
    val error: String = "",
    val course: Course = Course(),
    val showLLMs: Boolean = false,
    val interstitialAd: InterstitialAd? = null,
    val messagesBeforeAd: Int = 4,
    val isLoading: Boolean = false,
    val showOnboarding: Boolean = false,
    val showAdCountDown: Boolean = false,
    val isLoadingPersona: Boolean = false,
    val currentCommand: AICommand? = null,
    val currentAction: AiAction? = null,
    val currentTutor: Tutor? = null,
    val chatSession: ChatSession = ChatSession(),
    val recents: List<RecentDocument> = emptyList(),
    val courseUnits: List<CourseUnit> = emptyList(),
    val actions: List<AiAction> = emptyList()
)
