/*
 * Forwards a UniversitySearchAgentState to
 * UniversityResearchAgent$startResearch$1.invokeSuspend$lambda$4 and returns the resulting state.
 * It has no fields.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

public final class StartResearchHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitySearchAgentState $this$updateState = (UniversitySearchAgentState) obj;
        UniversitySearchAgentState obj2 = UniversityResearchAgent$startResearch$1.invokeSuspend$lambda$4($this$updateState);
        return obj2;
    }
}
