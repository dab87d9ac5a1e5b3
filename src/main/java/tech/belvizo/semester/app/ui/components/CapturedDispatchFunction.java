/*
 * Binds two captured values to one of five static functions and calls it with the single argument
 * passed to invoke. kind, fixed at construction, chooses the function. first, second and the
 * argument are then cast to that function's parameter types, so a mismatched set fails with
 * ClassCastException at call time rather than at construction.
 */
package tech.belvizo.semester.app.ui.components;

import P1.b_2;

import Yc.l_2;

import common.o0_2;
import common.p0_2;
import common.q0_2;
import common.r0_2;
import common.t_2;

import com.google.firebase.auth.FirebaseAuth;

import i4.F_2;
import i4.H_2;

import q1.u_2;

import tech.belvizo.semester.app.ui.navigation.AppNavigationKt;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.game_controllers.FillInTheBlanksGameController;
import tech.belvizo.semester.monetization.ui.components.ShopHeaderSectionKt;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

// One-argument function with two captured values: kind selects which static
// function gets the captured values and the argument.
public final class CapturedDispatchFunction implements l_2 {
  /**
   * Values 0 to 3 each pick one case; 4 and every other value, negatives included, pick the
   * university name handler.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public CapturedDispatchFunction(final int kind, final Object first, final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke(final Object p0) {
    switch (kind) {
      case 0: {
        t_2 scope = (t_2) p0;
        // Each captured value is cast twice, first through o0_2 to p0_2 and second through q0_2 to
        // r0_2, so a non-null value must be an instance of both types in its pair.
        return AnimatedTextSwitcherKt.contentTransform((p0_2) (o0_2) first, (r0_2) (q0_2) second, scope);
      }
      case 1: {
        F_2 entry = (F_2) p0;
        return AppNavigationKt.buildNavGraph((H_2) first, (FirebaseAuth) second, entry);
      }
      case 2: {
        GameQuestion question = (GameQuestion) p0;
        // The two captured strings come first and the question last, the same
        // captured-values-then-argument order used by every case.
        return FillInTheBlanksGameController.withAnswerText((String) first, (String) second, question);
      }
      case 3: {
        u_2 layout = (u_2) p0;
        return ShopHeaderSectionKt.onTextLaidOut((b_2) first, (H0.o0_2) second, layout);
      }
      default: {
        String name = (String) p0;
        // Both captured values are read as H0.o0_2 here, unlike case 3, where first must be a b_2.
        return UniversityResearchAgentUisKt.onUniversityNameChanged((H0.o0_2) first, (H0.o0_2) second, name);
      }
    }
  }
}
