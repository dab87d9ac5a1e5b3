package tech.belvizo.semester.dashboard.sections;

import androidx.compose.runtime.MutableState;

import compose.SectionState;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

/**
 * Combines an action, a captured object and a MutableState into a no-argument callback. Kind 0
 * hands them to StorageAccessDashBoardSectionKt.j with the object cast to SectionState. Any other
 * kind hands them to UniversityResearchAgentUisKt.b with the object cast to
 * UniversityResearchAgent.
 */
public final class UniversityResearchAgentAction implements Function0 {
    // Selects which of the merged action lambdas this instance runs.
    public final int kind;
    public final Function0 action;
    /**
     * Its type is only checked by the cast in invoke, so a mismatch with kind appears as a
     * ClassCastException when the action runs.
     */
    public final Object first;
    public final MutableState state;

    public UniversityResearchAgentAction(Function0 action, Object first, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                return StorageAccessDashBoardSectionKt.j(this.action, (SectionState) this.first, state);
            default:
                return UniversityResearchAgentUisKt.b(this.action, (UniversityResearchAgent) this.first, state);
        }
    }
}
