/*
 * Bundles eight unrelated one-argument functions behind one Function1, using caseId to choose
 * which static method receives the argument. Cases 0 to 6 go to unwrapIndexB,
 * applyNullableEmptyStringArgType, toBullet, applyUnMute, configureIntNavArgument,
 * replaceHeadingMatch and showEditSheet. Every other caseId calls AudioPlayer.stopUpdate. The
 * argument is cast separately in each branch, so its runtime type must match the branch that
 * caseId selects.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function1;

import i4.h_2;

import tech.belvizo.semester.app.ui.navigation.AppNavigationKt;
import tech.belvizo.semester.course.ui.components.CourseDetailsLayoutKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.ui.NavigationKt;
import tech.belvizo.semester.tts.data.cartesia.CartesiaUtils;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.components.UniversityDetailsTopSectionKt;
import tech.belvizo.semester.utils.AudioPlayer;

import qe.d_2;

public final class EightWayNavigationFunction1 implements Function1 {
  public final int caseId;

  @Override // Yc.Function1
  public final Object invoke(Object arg) {
    switch (this.caseId) {
      case 0:
        // Example: caseId 0 with an Integer argument forwards it to unwrapIndexB, while a
        // non-Integer argument throws ClassCastException before the call.
        return BottomBarKt.unwrapIndexB((Integer) arg);
      case 1:
        return AppNavigationKt.applyNullableEmptyStringArgType((h_2) arg);
      case 2:
        return CourseDetailsLayoutKt.toBullet((String) arg);
      case 3:
        return LearningGameController.applyUnMute((LearningGameState) arg);
      case 4:
        return NavigationKt.configureIntNavArgument((h_2) arg);
      case 5:
        return CartesiaUtils.replaceHeadingMatch((d_2) arg);
      case 6:
        return UniversityDetailsTopSectionKt.showEditSheet((UniversityDetailsUiState) arg);
      default:
        return AudioPlayer.stopUpdate((AudioPlayer.PlayerState) arg);
    }
  }

  public EightWayNavigationFunction1(int caseId) {
    this.caseId = caseId;
  }
}
