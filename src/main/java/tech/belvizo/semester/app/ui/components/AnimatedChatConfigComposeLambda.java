/*
 * Holds the arguments of one of two composable calls and replays that call when invoke receives a
 * composer and changed flags. kind picks the target, and first and second are cast to the types
 * that target expects. They must therefore be built to match kind, because a mismatch fails only
 * at invoke.
 */
package tech.belvizo.semester.app.ui.components;

import B1.J_2;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.tutors.ui.ChatConfigurationUiKt;

// Composable restart lambda: kind 0 restarts the animated text switcher,
// any other kind the chat configuration UI.
public final class AnimatedChatConfigComposeLambda implements p_2 {
  /**
   * Only 0 selects the text switcher; every other value, negatives included, selects the chat
   * configuration UI.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final int flags;
  public final int extra;

  public AnimatedChatConfigComposeLambda(final Object first, final Object second,
      final int flags, final int extra, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.flags = flags;
    this.extra = extra;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    switch (kind) {
      case 0: {
        j_2 $composer = (j_2) p0;
        // Unboxing throws NullPointerException if p1 is null, and a non-Integer p1 fails the cast.
        int $changed = (Integer) p1;
        return AnimatedTextSwitcherKt.animatedTextSwitcherEntry((String) first, (J_2) second, flags, extra, $composer, $changed);
      }
      default: {
        j_2 $composer = (j_2) p0;
        int $changed = (Integer) p1;
        return ChatConfigurationUiKt.renderChatConfigurationUi((ChatUiManager) first, (androidx.compose.ui.e_2) second, flags, extra, $composer, $changed);
      }
    }
  }
}
