/*
 * Captures a list, an o0_2 value and an i4.l_2 value. On invoke it passes them, together with the
 * argument cast to j0.B_2, to ChatsListScreenKt.renderChatsListBody.
 */
package tech.belvizo.semester.chat.ui;

import H0.o0_2;
import H0.p1;

import Yc.l_2;

import java.util.List;

public final class ChatsListScreenFunction implements l_2 {

  public final p1 state;

  public final List items;

  public final i4.l_2 onAction;

  public ChatsListScreenFunction(o0_2 state, i4.l_2 onAction, List items) {
    this.state = state;

    this.items = items;

    this.onAction = onAction;

  }

  @Override
  public final Object invoke(Object p) {

    j0.B_2 scope = (j0.B_2) p;

    i4.l_2 onAction = this.onAction;

    // The field is declared as p1, but it is only set from an o0_2 constructor parameter, so this
    // cast back succeeds.
    o0_2 state = (o0_2) this.state;

    List items = this.items;

    // The call order is items, state, onAction, scope, which differs from the constructor's state,
    // onAction, items.
    return ChatsListScreenKt.renderChatsListBody(items, state, onAction, scope);

  }

}
