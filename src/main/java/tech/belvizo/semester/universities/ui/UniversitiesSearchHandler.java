/*
 * Forwards a String argument, the new text, to one of two handlers. The handler is fixed by which
 * constructor is used, since each constructor sets kind itself instead of taking it as a
 * parameter.
 */
package tech.belvizo.semester.universities.ui;

import H0.o0_2;

import Yc.l_2;

import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class UniversitiesSearchHandler implements l_2 {
    // 0: search query handler of the universities screen, 1: text handler of the research agent UI.
    public final int kind;
    public final o0_2 state;
    public final Object arg;

    /**
     * Sets kind 1. Both states later reach UniversityResearchAgentUisKt.onTextChange in this
     * order: state first, then state2.
     */
    public UniversitiesSearchHandler(o0_2 state, o0_2 state2) {
        kind = 1;
        this.state = state;
        this.arg = state2;
    }

    /**
     * Sets kind 0. The view model is kept in arg and cast back to UniversitiesViewModel for
     * UniversitiesScreenKt.onSearchQueryChanged.
     */
    public UniversitiesSearchHandler(UniversitiesViewModel onSearchQueryChanged, o0_2 state) {
        kind = 0;
        arg = onSearchQueryChanged;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // In either branch a non-String argument throws ClassCastException; a null argument passes
        // the cast unchanged.
        switch (kind) {
            case 0: {
                o0_2 stateUi = state;
                Object objInvoke$lambda$5 = UniversitiesScreenKt.onSearchQueryChanged((UniversitiesViewModel) arg, stateUi, (String) obj);
                return objInvoke$lambda$5;
            }
            default: {
                o0_2 stateUi = state;
                Object result = UniversityResearchAgentUisKt.onTextChange(stateUi, (o0_2) arg, (String) obj);
                return result;
            }
        }
    }
}
