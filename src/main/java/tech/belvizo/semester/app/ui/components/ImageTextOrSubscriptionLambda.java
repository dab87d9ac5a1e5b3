/*
 * Routes a composer call to ImageTextRowKt.previewContent when caseId is 0. Any other value goes
 * to invokePostSubscriptionEventUis. Either way, the call passes the captured changed value and
 * the unboxed flag.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.app.ui.events.PostSubscriptionEventUisKt;

public final class ImageTextOrSubscriptionLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return ImageTextRowKt.previewContent(this.changed, composer, intValue);
      default:
        return PostSubscriptionEventUisKt.invokePostSubscriptionEventUis(this.changed, composer, intValue);
    }
  }

  /**
   * caseId is not checked here; every nonzero value selects the subscription branch.
   */
  public ImageTextOrSubscriptionLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
