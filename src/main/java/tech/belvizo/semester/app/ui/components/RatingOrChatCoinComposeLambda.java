package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.chat.ui.components.ChatCoinDisplayUiKt;

// Composable restart lambda: kind selects the function that receives the
// captured flags together with the composer and changed flags.
public final class RatingOrChatCoinComposeLambda implements p_2 {
  public final int kind;
  public final int flags;

  /**
   * flags comes first and kind second; both are ints, so the compiler cannot catch a swap.
   */
  public RatingOrChatCoinComposeLambda(final int flags, final int kind) {
    this.kind = kind;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    int $changed = (Integer) p1;
    // Only kind 0 reaches the rating preview; every other value runs the chat coin preview.
    switch (_kind) {
      case 0:
        return RatingUisKt.recomposeRatingDisplayPreview(flags, $composer, $changed);
      default:
        return ChatCoinDisplayUiKt.invokePreview(flags, $composer, $changed);
    }
  }
}
