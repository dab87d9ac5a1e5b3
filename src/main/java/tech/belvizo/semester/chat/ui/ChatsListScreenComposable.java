/*
 * Dispatches a two-argument invoke to one of two static calls chosen by id. Each call receives the
 * captured object, the captured changed int, the first argument cast to j_2 and the second unboxed
 * to an int.
 */
package tech.belvizo.semester.chat.ui;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.tutors.ui.ChatConfigurationUiKt;

public final class ChatsListScreenComposable implements p_2 {

  public final int id;

  public final Object captured;

  public final int changed;

  /**
   * This constructor orders its parameters as changed, id, captured, which differs from
   * ChatScreenToolbarComposable.
   */
  public ChatsListScreenComposable(int changed, int id, Object captured) {
    this.id = id;

    this.captured = captured;

    this.changed = changed;

  }

  @Override
  public final Object invoke(Object p1, Object p2) {

    // Both casts run before the switch, so every id needs a j_2 first argument and a non-null
    // Integer second argument.
    j_2 composer = (j_2) p1;

    int flags = (Integer) p2;

    switch (this.id) {

      case 0: {

        i4.l_2 onAction = (i4.l_2) this.captured;

        return ChatsListScreenKt.renderNoChatsLayout(onAction, this.changed, composer, flags);

      }

      // Any id other than 0 reaches this branch, where captured must be a ChatUiManager.
      default: {

        ChatUiManager manager = (ChatUiManager) this.captured;

        return ChatConfigurationUiKt.renderLlmCapabilitiesSelectionUi(manager, this.changed, composer, flags);

      }

    }

  }

}
