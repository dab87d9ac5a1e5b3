/*
 * Begins an agent's research: run flags scraping as pending in the agent's state, then runs the
 * research body on the IO dispatcher.
 */
package tech.belvizo.semester.universities.domain.agents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartResearchAction constructor(private val agent: UniversityResearchAgent) {
    suspend fun run() {
        // Returns early, leaving the state untouched, when no inference data exists yet.
        val inferenceData = agent.mState.value.inferenceData ?: return
        agent.updateState { withResearchStarted(this) }
        withContext(Dispatchers.IO) {
            // Passes the IO coroutine scope and the captured inference data.
            agent.startResearchBody(this, inferenceData)
        }
    }

    companion object {
        // Flags scraping as pending and replaces the research log with the start message
        fun withResearchStarted(state: UniversitySearchAgentState): UniversitySearchAgentState = state.copy(
            awaiting = state.awaiting.copy(scraping = true),
            researchLog = "\nStarting Research"
        )
    }
}
