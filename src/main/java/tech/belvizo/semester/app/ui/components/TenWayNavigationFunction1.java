/*
 * Collects ten unrelated one-argument functions behind one Function1 and picks the target by
 * caseId. Cases 0 to 8 go to unwrapIndexA, applyUnitArgType, ignoreFloatDetails, ignoreUnitClick,
 * applyFailure, resetAnswer, configureDefaultNavArgument, onSearchTextChanged and
 * createHeaderItem. Any other value calls resetShowUi with a UniversityDetailsUiState. Each branch
 * casts the argument to its own type, so the caller must pair caseId with a matching argument.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function1;

import i4.h_2;

import k0.t_2;

import tech.belvizo.semester.app.ui.navigation.AppNavigationKt;
import tech.belvizo.semester.chat.ui.components.LLMDetailsLayoutKt;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.dashboard.components.RecentCourseUnitItemKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.domain.game_controllers.OpenEndedQuestionsGameController;
import tech.belvizo.semester.games.ui.NavigationKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentCourseUnitInferenceLayoutKt;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.components.UniversityDetailsTopSectionKt;

public final class TenWayNavigationFunction1 implements Function1 {
  public final int caseId;

  @Override // Yc.Function1
  public final Object invoke(Object arg) {
    switch (this.caseId) {
      case 0:
        // Example: caseId 0 with Integer 2 forwards it to unwrapIndexA, while passing a String
        // instead throws ClassCastException before the call.
        return BottomBarKt.unwrapIndexA((Integer) arg);
      case 1:
        return AppNavigationKt.applyUnitArgType((h_2) arg);
      case 2:
        return LLMDetailsLayoutKt.ignoreFloatDetails((Float) arg);
      case 3:
        return RecentCourseUnitItemKt.ignoreUnitClick((CourseUnit) arg);
      case 4:
        // Cases 4 and 5 both take a LearningGameState but call different controllers.
        return LearningGameController.applyFailure((LearningGameState) arg);
      case 5:
        return OpenEndedQuestionsGameController.resetAnswer((LearningGameState) arg);
      case 6:
        return NavigationKt.configureDefaultNavArgument((h_2) arg);
      case 7:
        return ShareDocumentCourseUnitInferenceLayoutKt.onSearchTextChanged((String) arg);
      case 8:
        return UniversitiesScreenKt.createHeaderItem((t_2) arg);
      default:
        return UniversityDetailsTopSectionKt.resetShowUi((UniversityDetailsUiState) arg);
    }
  }

  public TenWayNavigationFunction1(int caseId) {
    this.caseId = caseId;
  }
}
