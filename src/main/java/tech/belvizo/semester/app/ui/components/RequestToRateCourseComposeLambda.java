/*
 * Replays one of two composable calls with a captured owner, callback and flags, plus the composer
 * and changed flags given to invoke. For kind 0, owner must be an i4.l_2 and callback a Yc.l_2.
 * For any other kind, owner must be a CourseViewModel and callback a U9.J_2.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import U9.J_2;

import Yc.p_2;

import i4.l_2;

import tech.belvizo.semester.course.ui.CourseScreenKt;
import tech.belvizo.semester.course.ui.CourseViewModel;

// Composable restart lambda: kind selects the function that receives the
// captured owner, callback and flags together with the composer and changed flags.
public final class RequestToRateCourseComposeLambda implements p_2 {
  public final int kind;
  public final int flags;
  public final Object owner;
  public final Object callback;

  public RequestToRateCourseComposeLambda(final int flags, final Object owner,
      final Object callback, final int kind) {
    this.kind = kind;
    this.flags = flags;
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        // The import makes a bare l_2 mean i4.l_2, so the callback cast must spell out Yc.l_2 to
        // target the other type.
        return RequestToRateUIsKt.recomposeRequestToRateUis((l_2) owner, (Yc.l_2) callback, flags, $composer, $changed);
      default:
        return CourseScreenKt.pageEventsRestart((CourseViewModel) owner, (J_2) callback, flags, $composer, $changed);
    }
  }
}
