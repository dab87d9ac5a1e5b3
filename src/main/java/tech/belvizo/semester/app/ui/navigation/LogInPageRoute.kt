/*
 * Login route; invoke fills the nextDestination segment with the given string exactly as passed,
 * without encoding.
 */
package tech.belvizo.semester.app.ui.navigation

data object LogInPageRoute : Route("LogInPage/{nextDestination}") {
    operator fun invoke(nextDestination: String): String {
        return route.replace("{nextDestination}", nextDestination)
    }
}
