/*
 * Dispatches a capture-free invoke to one of eight unrelated static callbacks chosen by id. The
 * invoke argument, cast per branch, is the only parameter each callback receives.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBookMarksKt;
import tech.belvizo.semester.presentation.ui.RoutesKt;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.components.ActionItemKt;
import tech.belvizo.semester.profile.ui.onboarding.components.FeatureShowCaseUIKt;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiRouterFunction implements l_2 {
  /**
   * Ids 0 through 6 select explicit cases. Every other value, such as 7 or -1, falls to the
   * default branch.
   */
  public final int id;

  public ChatUiRouterFunction(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p) {
    // No value is captured and id is final, so one instance per id can serve any number of calls.
    // Everything varying arrives in the argument.
    switch(this.id) {
      case 0:
          ChatState state = (ChatState) p;
          return ChatUiManagerImpl.clearProcessingFlags(state);
      case 1:
          // The nested types here and in the next two cases are fully qualified rather than
          // imported.
          return FetchPexelsImagesUseCase.installContentNegotiation((lb.b_2.a_2) p);
      case 2:
          return OpenAi.configureTimeouts((jb.V_2.a_2) p);
      case 3:
          return PdfChatBookMarksKt.negateValue((Integer) p);
      case 4:
          return RoutesKt.documentIdArgument((i4.h_2) p);
      case 5:
          return ActionItemKt.ignoreSecondClick((ActionItem) p);
      case 6:
          return FeatureShowCaseUIKt.negateGameIndex((Integer) p);
      // Reached by every id outside 0 to 6.
      default:
          return UniversityResearchAgent.appendFindingRelevantInfoLog((UniversitySearchAgentState) p);
    }
  }
}
