/*
 * Packs one of three composable calls into a single Function2 chosen by caseId: 0 calls
 * CenteredColumnInvoke, 1 calls registrationPageComposable, and any other value calls
 * renderReachOutLayout. The two untyped captured arguments are cast to whatever the chosen call
 * expects, so caseId and the argument types must be matched at construction.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;
import Yc.q_2;
import Yc.Function0;

import i4.l_2;

import tech.belvizo.semester.auth.auth_page.AuthViewModel;
import tech.belvizo.semester.auth.auth_page.RegistrationPageKt;
import tech.belvizo.semester.feedback.ui.ReachOutLayoutKt;

public final class CenteredOrRegistrationLambda implements Function2 {
  public final int caseId;
  public final Object firstArg;
  public final Object secondArg;
  public final int changed;
  public final int defaults;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    // Any caseId other than 0 or 1, including negative values, falls to the reach-out branch.
    switch (this.caseId) {
      case 0:
        return CenteredColumnKt.CenteredColumnInvoke((androidx.compose.ui.Modifier) this.firstArg, (q_2) this.secondArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      case 1:
        // Here firstArg is read as the view model while secondArg is passed first, the reverse of
        // the argument order in the other two branches.
        AuthViewModel authViewModel = (AuthViewModel) this.firstArg;
        return RegistrationPageKt.registrationPageComposable((l_2) this.secondArg, authViewModel, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      default:
        return ReachOutLayoutKt.renderReachOutLayout((l_2) this.firstArg, (Function0) this.secondArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
    }
  }

  public CenteredOrRegistrationLambda(Object firstArg, Object secondArg, int changed, int defaults, int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.changed = changed;
    this.defaults = defaults;
  }
}
