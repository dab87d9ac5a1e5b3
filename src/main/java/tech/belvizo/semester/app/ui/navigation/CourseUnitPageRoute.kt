/*
 * Course unit route; invoke("u1") replaces the id placeholder, giving "CourseUnit/u1".
 */
package tech.belvizo.semester.app.ui.navigation

data object CourseUnitPageRoute : Route("CourseUnit/{id}") {
    operator fun invoke(id: String): String = route.replace("{id}", id)
}
