/*
 * Replay route; invoke("s9") fills the session id, giving "ReplayGame/s9".
 */
package tech.belvizo.semester.app.ui.navigation

data object ReplayGameRoute : Route("ReplayGame/{sessionId}") {
    operator fun invoke(sessionId: String): String {
        return route.replace("{sessionId}", sessionId)
    }
}
