/*
 * Casts its argument to q_2 and passes it to
 * UniversityResearchAgent$startResearch$1$2$html$1.invokeSuspend$lambda$8$lambda$4. It returns
 * that call's result unchanged.
 */
package tech.belvizo.semester.universities.domain.agents;

import Yc.l_2;

import wc.q_2;

public final class StartResearchHtmlHandler implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        q_2 $this$html = (q_2) obj;
        Object unit = UniversityResearchAgent$startResearch$1$2$html$1.invokeSuspend$lambda$8$lambda$4($this$html);
        return unit;
    }
}
