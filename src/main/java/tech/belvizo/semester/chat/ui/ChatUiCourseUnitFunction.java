/*
 * Routes each invoke to one of two static callbacks chosen by id, with the captured value first
 * and the invoke argument second.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.course_unit.ui.components.CourseUnitInfoKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiCourseUnitFunction implements l_2 {
  public final int id;
  /**
   * Must be a User for id 0 and a CourseUnit for any other id, or invoke throws
   * ClassCastException.
   */
  public final Object captured;

  public ChatUiCourseUnitFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatUiManagerImpl.withUser((User) this.captured, (ChatState) p);
      // Every id except 0 runs this branch. m0.A_2 is fully qualified and is not imported.
      default:
          return CourseUnitInfoKt.addSkillItems((CourseUnit) this.captured, (m0.A_2) p);
    }
  }
}
