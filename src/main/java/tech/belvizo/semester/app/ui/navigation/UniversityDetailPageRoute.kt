/*
 * Detail destination with two placeholders, where invoke("42") fills id then the flag, giving
 * "UniversityDetail/42/false".
 */
package tech.belvizo.semester.app.ui.navigation

data object UniversityDetailPageRoute : Route("UniversityDetail/{id}/{showOnboarding}") {
    operator fun invoke(id: String, showOnboarding: Boolean = false) = route
        .replace(
            "{id}",
            id,
        )
        .replace(
            "{showOnboarding}",
            showOnboarding.toString(),
        )
}
