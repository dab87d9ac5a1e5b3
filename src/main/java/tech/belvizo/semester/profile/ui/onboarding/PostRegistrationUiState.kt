/*
 * Holds one immutable snapshot of a multi-step post-registration screen: step progress, loading
 * and error values, the user's profile answers, and the tutors, AI actions, games and topics to
 * display.
 */
package tech.belvizo.semester.profile.ui.onboarding

import tech.belvizo.semester.ai_actions.domain.models.AiAction
import tech.belvizo.semester.core.data.models.EducationLevel
import tech.belvizo.semester.core.data.models.UserType
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.tutors.domain.models.Tutor

/**
 * Every property has a default, so PostRegistrationUiState() starts at step 0 as a STUDENT with
 * empty lists and isLoading false; as a data class, copy() can change single fields.
 */
data class PostRegistrationUiState(
    val error: String = "",
    val currentStep: Int = 0,
    val newUserCoinReward: Int = 0,
    val userType: UserType = UserType.STUDENT,

    val careerField: String = "",
    val tutors: List<Tutor> = emptyList(),
    val actions: List<AiAction> = emptyList(),
    val games:List<LearningGame> = emptyList(),

    val educationLevel: EducationLevel = EducationLevel.EMPTY,
    val preferredTopics: List<String> = emptyList(),
    val marketingSources: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val allTopics: List<String> = emptyList()
)
