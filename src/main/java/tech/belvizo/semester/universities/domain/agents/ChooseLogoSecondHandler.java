/*
 * Forwards a UniversitySearchAgentState to
 * UniversityResearchAgent$chooseLogo$2.invokeSuspend$lambda$4 and returns the resulting state. It
 * keeps no fields of its own.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

public final class ChooseLogoSecondHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitySearchAgentState $this$updateState = (UniversitySearchAgentState) obj;
        UniversitySearchAgentState obj2 = UniversityResearchAgent$chooseLogo$2.invokeSuspend$lambda$4($this$updateState);
        return obj2;
    }
}
