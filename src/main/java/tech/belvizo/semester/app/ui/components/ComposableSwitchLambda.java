/*
 * Dispatches a Function2 call to one of three composables selected by caseId: 0 for
 * animatedTextSwitcherPreviewEntry, 1 for previewLottie, and any other value for the chat list
 * loading layout.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.chat.ui.ChatsListScreenKt;

public final class ComposableSwitchLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    // Both casts run before the switch, so a wrong composer type or a null flag fails for every
    // caseId.
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return AnimatedTextSwitcherKt.animatedTextSwitcherPreviewEntry(this.changed, composer, intValue);
      case 1:
        return LottieViewKt.previewLottie(this.changed, composer, intValue);
      default:
        return ChatsListScreenKt.renderChatListLoadingLayout(this.changed, composer, intValue);
    }
  }

  public ComposableSwitchLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
