/*
 * Gathers seven unrelated single-argument transforms behind one l_2, chosen by kind 0 to 6, with
 * any value below 0 or above 5 running the last. Each case casts its argument to the type its
 * target expects. Together they cover course units, chat state, presentation interaction data and
 * state, the university search agent, and the universities list and detail UI states.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import tech.belvizo.semester.chat.ui.ChatState;
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.presentation.domain.models.PresentationInteractionData;
import tech.belvizo.semester.presentation.domain.usecases.GeneratePresentationInteractionsUseCase;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;

public final class LoadingStateUpdate implements l_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public LoadingStateUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: new LoadingStateUpdate(4).invoke(s) requires s to be a
        // UniversitySearchAgentState and returns UniversityResearchAgent.updateAgentState(s);
        // passing a UniversitiesUiState instead throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CourseUnitsItemKt.noOpCourseUnitAction((CourseUnit) obj);
            case 1:
                return ChatUiManagerImpl.updateState((ChatState) obj);
            case 2:
                return GeneratePresentationInteractionsUseCase.fallbackReason((PresentationInteractionData) obj);
            case 3:
                // Only the Loading subtype of PresentationState is accepted here; any other
                // PresentationState fails the cast.
                return PresentationViewModel.toState((PresentationState.Loading) obj);
            case 4:
                return UniversityResearchAgent.updateAgentState((UniversitySearchAgentState) obj);
            case 5:
                return UniversitiesViewModel.mapUiState((UniversitiesUiState) obj);
            // Reached for kind 6 and for every value outside 0 to 5, negatives included.
            default:
                return UniversityDetailsViewModel.completeSetEditRequest((UniversityDetailsUiState) obj);
        }
    }
}
