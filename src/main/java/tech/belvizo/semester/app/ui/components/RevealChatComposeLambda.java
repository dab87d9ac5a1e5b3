/*
 * Keeps the arguments of one of two composable calls and replays that call with the composer and
 * changed flags given to invoke. The constructor used fixes kind: the String and Arrow constructor
 * sets 0, and the ChatSession constructor sets 1. So the fields always hold the types that kind's
 * case casts to.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.chat.ui.ChatsListScreenKt;
import tech.belvizo.semester.profile.ui.onboarding.reveal.Arrow;

// Composable restart lambda: kind 0 (text constructor) restarts the reveal
// overlay text, kind 1 (session constructor) the chat session card.
public final class RevealChatComposeLambda implements p_2 {
  public final int kind;
  /**
   * Holds a String for kind 0 and a ChatSession for kind 1.
   */
  public final Object session;
  /**
   * Holds an Arrow for kind 0 and an a_2 for kind 1.
   */
  public final Object callback;
  public final androidx.compose.ui.e_2 modifier;
  public final int index;
  public final int count;

  public RevealChatComposeLambda(final androidx.compose.ui.e_2 modifier, final ChatSession session,
      final a_2 callback, final int index, final int count) {
    this.kind = 1;
    this.modifier = modifier;
    this.session = session;
    this.callback = callback;
    this.index = index;
    this.count = count;
  }

  public RevealChatComposeLambda(final String session, final Arrow callback,
      final androidx.compose.ui.e_2 modifier, final int index, final int count) {
    this.kind = 0;
    this.session = session;
    this.callback = callback;
    this.modifier = modifier;
    this.index = index;
    this.count = count;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        return RevealComponentsKt.recomposeOverlayText((String) session, (Arrow) callback, modifier, index, count, $composer, $changed);
      default:
        // modifier is the first argument here but the third in case 0, because each call keeps its
        // own parameter order.
        return ChatsListScreenKt.renderChatSessionCard(modifier, (ChatSession) session, (a_2) callback, index, count, $composer, $changed);
    }
  }
}
