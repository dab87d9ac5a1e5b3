/*
 * Names the tutors page route, and calling the object returns its route string.
 */
package tech.belvizo.semester.tutors.ui

import tech.belvizo.semester.app.ui.navigation.Route

data object TutorsPageRoute : Route("TutorsPage") {
    operator fun invoke(): String = route
}
