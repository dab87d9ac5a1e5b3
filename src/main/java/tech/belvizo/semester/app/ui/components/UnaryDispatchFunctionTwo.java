/*
 * Passes the argument of invoke to one of six static functions picked by kind and returns that
 * function's result. The argument is cast per kind: an Integer for 0, a String for 1, a
 * CourseUnitScreenState for 2, a PdfViewUiState for 3, an ActionItem for 4, and a t_2 for 5 or any
 * other value.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import common.t_2;

import tech.belvizo.semester.course.ui.components.CourseStatsContentKt;
import tech.belvizo.semester.course_unit.ui.CourseUnitScreenState;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForProfessionKt;

// One-argument function: kind selects which static function gets the argument.
public final class UnaryDispatchFunctionTwo implements l_2 {
  /**
   * kind is set once, so pairing it with an argument of the wrong type shows up only as a
   * ClassCastException when invoke runs.
   */
  public final int kind;

  public UnaryDispatchFunctionTwo(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(final Object p0) {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return AnimatedTextSwitcherKt.negate((Integer) p0);
      case 1:
        return CourseStatsContentKt.ignoreStatistiPrevireClick((String) p0);
      case 2:
        return CourseUnitViewModel.withCourseNotFoundError((CourseUnitScreenState) p0);
      case 3:
        return PdfScreenViewModel.withOnboardingLoadingState((PdfViewUiState) p0);
      case 4:
        return ProfileScreenKt.onActionItemSelected((ActionItem) p0);
      default:
        return AskForProfessionKt.contentTransform((t_2) p0);
    }
  }
}
