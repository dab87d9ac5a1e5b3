/*
 * Course details route; invoke("42") fills the id placeholder, giving "CourseDetails/42".
 */
package tech.belvizo.semester.app.ui.navigation

data object CourseDetailsPageRoute : Route("CourseDetails/{id}") {
    operator fun invoke(id: String): String {
        return this.route.replace("{id}", id)
    }
}
