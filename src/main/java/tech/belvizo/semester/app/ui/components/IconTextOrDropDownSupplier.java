/*
 * Wraps one captured target in a no-argument function whose invoke calls one of three static
 * methods chosen by caseId. The target is cast to IconText, o0_2 or EditProfileViewModel
 * respectively, and any caseId other than 0 or 1 takes the EditProfileViewModel branch.
 */
package tech.belvizo.semester.app.ui.components;

import H0.o0_2;

import Yc.Function0;

import tech.belvizo.semester.llm.ui.components.LlmDropDownUiKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileViewModel;

public final class IconTextOrDropDownSupplier implements Function0 {
  public final int caseId;
  public final Object target;

  @Override // Yc.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return IconTextRowKt.invokeOnClick((IconText) this.target);
      case 1:
        return LlmDropDownUiKt.toggleExpanded((o0_2) this.target);
      default:
        return EditProfileScreenKt.dismissCourseJoin((EditProfileViewModel) this.target);
    }
  }

  public IconTextOrDropDownSupplier(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }
}
