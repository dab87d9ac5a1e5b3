/*
 * Dispatches a one-argument invoke to one of six unrelated static functions, chosen by the kind
 * fixed at construction, after casting the argument to the type that function expects. Kinds 0 to
 * 4 each have their own case. Any argument of the wrong type for the chosen kind fails its cast
 * before the target is called.
 */
package tech.belvizo.semester.document.ui.local;

import Yc.l_2;

import j0.B_2;

import mb.f_2;

import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.components.ActionItemKt;
import tech.belvizo.semester.profile.ui.onboarding.components.FeatureShowCaseUIKt;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState;

public final class LocalDocumentsDispatchFunction implements l_2 {
    // Selects which lambda body invoke runs.
    public final int kind;

    public LocalDocumentsDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                B_2 it = (B_2) value;
                return LocalDocumentsPageKt.loadingPdfsListItems(it);
            case 1:
                return LearningGameController.applyAddTime((LearningGameState) value);
            case 2:
                return OpenAi.configureRetry((f_2.b_2) value);
            case 3:
                ActionItem actionItem = (ActionItem) value;
                return ActionItemKt.ignoreFourthClick(actionItem);
            case 4:
                return FeatureShowCaseUIKt.identityTutorIndex((Integer) value);
            // Any kind other than 0 to 4, negatives included, lands here; for example kind 7
            // resets a UniversitySearchAgentState just as kind 5 would.
            default:
                UniversitySearchAgentState universitySearchAgentState = (UniversitySearchAgentState) value;
                return UniversityResearchAgent.resetResearchState(universitySearchAgentState);
        }
    }
}
