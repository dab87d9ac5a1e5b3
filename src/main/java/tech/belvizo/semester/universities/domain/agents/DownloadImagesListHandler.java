/*
 * Carries an image list into a later state update. invoke hands the list and the incoming
 * UniversitySearchAgentState to
 * UniversityResearchAgent$downloadWebsiteImages$2.invokeSuspend$lambda$32.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

public final class DownloadImagesListHandler implements l_2 {
    public final List images;

    public DownloadImagesListHandler(ArrayList images) {
        this.images = images;
    }

    @Override
    public final Object invoke(Object obj) {
        UniversitySearchAgentState $this$updateState = (UniversitySearchAgentState) obj;
        // The field is declared as List, but the only constructor accepts an ArrayList, so this
        // cast back to ArrayList cannot fail.
        UniversitySearchAgentState obj2 = UniversityResearchAgent$downloadWebsiteImages$2.invokeSuspend$lambda$32((ArrayList) images, $this$updateState);
        return obj2;
    }
}
