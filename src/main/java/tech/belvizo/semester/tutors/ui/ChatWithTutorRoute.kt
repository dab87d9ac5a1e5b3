/*
 * Fills the tutor ID into the route pattern, so "abc" gives "ChatWithTutor/abc".
 */
package tech.belvizo.semester.tutors.ui

import tech.belvizo.semester.app.ui.navigation.Route

data object ChatWithTutorRoute : Route("ChatWithTutor/{tutorId}") {
    operator fun invoke(tutorId: String) =
        route.replace("{tutorId}", tutorId)
}
