/*
 * Holds the full and displayed tutor lists, a loading flag and error text.
 */
package tech.belvizo.semester.ai_actions.ui

import tech.belvizo.semester.tutors.domain.models.Tutor

data class TutorsScreenState(
    val allTutors: List<Tutor> = emptyList(),
    val tutors: List<Tutor> = emptyList(),
    val loading: Boolean= false,
    val error: String = ""
)
