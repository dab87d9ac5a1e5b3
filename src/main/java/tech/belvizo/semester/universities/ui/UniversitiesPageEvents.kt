/*
 * A closed set of AppEvent values for the universities page; because the class is sealed, a when
 * over these objects can be exhaustive.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.utils.AppEvent

sealed class UniversitiesPageEvents : AppEvent {
    data object None: UniversitiesPageEvents()
    data object JoinAUniversityOnBoardingEvent: UniversitiesPageEvents()
    data object RequestForUniversityLocationEvent: UniversitiesPageEvents()
}
