/*
 * Each time invoke runs, calls one of four static functions with the captured target and returns
 * its result. kind chooses the function and the type the target must have: an o0_2 for 0, a
 * ModelEvaluation for 1, an a_2 for 2, and a UniversitiesViewModel for 3 and above.
 */
package tech.belvizo.semester.app.ui.components;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.chat.ui.components.LLMDetailsLayoutKt;
import tech.belvizo.semester.course.ui.components.NotesHeaderKt;
import tech.belvizo.semester.llm.data.ModelEvaluation;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

// No-argument function: kind selects which static function gets the captured target.
public final class ZeroArgDispatchSupplier implements a_2 {
  public final int kind;
  public final Object target;

  /**
   * The constructor takes target before kind, and target is not cast until invoke.
   */
  public ZeroArgDispatchSupplier(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return ExpandableTextKt.toggleExpanded((o0_2) target);
      case 1:
        return LLMDetailsLayoutKt.evaluationScoreToFloat((ModelEvaluation) target);
      case 2:
        return NotesHeaderKt.runCourseUnitsHeaderOnClick((a_2) target);
      default:
        return UniversitiesScreenKt.showRequestFormState((UniversitiesViewModel) target);
    }
  }
}
