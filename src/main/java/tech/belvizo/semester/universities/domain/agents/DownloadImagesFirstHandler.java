/*
 * Passes a UniversitySearchAgentState to
 * UniversityResearchAgent$downloadWebsiteImages$2.invokeSuspend$lambda$25 and returns the state
 * that call produces. It holds no fields.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

public final class DownloadImagesFirstHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversitySearchAgentState $this$updateState = (UniversitySearchAgentState) obj;
        UniversitySearchAgentState obj2 = UniversityResearchAgent$downloadWebsiteImages$2.invokeSuspend$lambda$25($this$updateState);
        return obj2;
    }
}
