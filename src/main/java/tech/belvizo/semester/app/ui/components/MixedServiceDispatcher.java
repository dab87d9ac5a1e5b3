/*
 * Gathers seven one-argument functions from different features behind one Function1, picking the
 * static target by caseId. Cases 0 to 5 go to ignoreImageClick, contentOf, configureHttpClient,
 * onToolbarHeightChanged, applyResetQuestionTimer and configureContentNegotiation. Any other
 * caseId calls appendNoRelevantInfoLog with a UniversitySearchAgentState. Because the argument
 * type differs per branch, callers must pair each caseId with the matching argument type.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function1;

import cb.f_2;

import lb.b_2;

import P1.e_2;

import tech.belvizo.semester.chat.ui.ChatUiManagerImpl;
import tech.belvizo.semester.core.data.models.ImageItem;
import tech.belvizo.semester.core.domain.usecases.DownloadFileUseCase;
import tech.belvizo.semester.course_unit.ui.components.CourseUnitBannerToolBarSectionKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.llm.data.AiMessage;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState;

public final class MixedServiceDispatcher implements Function1 {
  public final int caseId;

  @Override // Yc.Function1
  public final Object invoke(Object arg) {
    switch (caseId) {
      case 0:
        return HorizontalImagePagerKt.ignoreImageClick((ImageItem) arg);
      case 1:
        return ChatUiManagerImpl.contentOf((AiMessage) arg);
      case 2:
        return DownloadFileUseCase.configureHttpClient((f_2) arg);
      case 3:
        return CourseUnitBannerToolBarSectionKt.onToolbarHeightChanged((e_2) arg);
      case 4:
        return LearningGameController.applyResetQuestionTimer((LearningGameState) arg);
      case 5:
        // The argument is cast to the nested type b_2.a_2, not to b_2 itself.
        return OpenAi.configureContentNegotiation((b_2.a_2) arg);
      default:
        return UniversityResearchAgent.appendNoRelevantInfoLog((UniversitySearchAgentState) arg);
    }
  }

  public MixedServiceDispatcher(int caseId) {
    this.caseId = caseId;
  }
}
