/*
 * Forwards a UniversitySearchAgentState to
 * UniversityResearchAgent$startResearch$1$2.invokeSuspend$lambda$3 and returns the new state.
 * Instances hold no data.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

public final class StartResearchNestedHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitySearchAgentState $this$updateState = (UniversitySearchAgentState) obj;
        UniversitySearchAgentState objInvokeSuspend$lambda$3 = UniversityResearchAgent$startResearch$1$2.invokeSuspend$lambda$3($this$updateState);
        return objInvokeSuspend$lambda$3;
    }
}
