/*
 * Carries the arguments of one of two composable calls and replays that call with the composer and
 * changed flags passed to invoke. Each constructor sets kind itself: the List constructor sets 0
 * and the User constructor sets 1. So the stored objects always match the casts in the case that
 * kind selects.
 */
package tech.belvizo.semester.app.ui.components;

import B1.J_2;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;
import Yc.q_2;

import java.util.List;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.course.ui.components.CourseEnrollmentBottomSheetKt;

// Composable restart lambda: kind 0 (list constructor) restarts the fading texts,
// kind 1 (user constructor) the course enrollment bottom sheet.
public final class FadingCourseEnrollmentComposeLambda implements p_2 {
  /**
   * This is only ever 0 or 1, as set by the two constructors; no caller can pass it in.
   */
  public final int kind;
  public final int flags;
  public final Object first;
  /**
   * Holds a J_2 for kind 0 and an a_2 for kind 1; modifier likewise holds an e_2 or a q_2.
   */
  public final Object onClick;
  public final Object modifier;
  public final int index;
  public final int count;

  public FadingCourseEnrollmentComposeLambda(final int flags, final User first,
      final a_2 onClick, final q_2 modifier, final int index, final int count) {
    this.kind = 1;
    this.flags = flags;
    this.first = first;
    this.onClick = onClick;
    this.modifier = modifier;
    this.index = index;
    this.count = count;
  }

  public FadingCourseEnrollmentComposeLambda(final List first, final int flags,
      final J_2 onClick, final androidx.compose.ui.e_2 modifier, final int index, final int count) {
    this.kind = 0;
    this.first = first;
    this.flags = flags;
    this.onClick = onClick;
    this.modifier = modifier;
    this.index = index;
    this.count = count;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        // flags follows the list here, whereas case 1 passes flags before the user; each follows
        // its own constructor's order.
        return FadingTextsKt.recomposeFadingTexts((List) first, flags, (J_2) onClick, (androidx.compose.ui.e_2) modifier, index, count, $composer, $changed);
      default:
        return CourseEnrollmentBottomSheetKt.renderCourseEnrollmentBottomSheet(flags, (User) first, (a_2) onClick, (q_2) modifier, index, count, $composer, $changed);
    }
  }
}
