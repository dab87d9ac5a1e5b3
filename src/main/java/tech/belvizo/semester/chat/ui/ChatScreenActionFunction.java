/*
 * Routes each invoke to one of two static callbacks chosen by id. Each callback receives two
 * captured objects plus the invoke argument.
 */
package tech.belvizo.semester.chat.ui;

import H0.o0_2;

import Yc.l_2;

import android.content.Context;

import tech.belvizo.semester.ai_actions.domain.models.AiAction;
import tech.belvizo.semester.universities.ui.components.UniversityRequestFormKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatScreenActionFunction implements l_2 {
  public final int id;
  public final Object primary;
  public final Object secondary;

  /**
   * Unlike the sibling dispatchers, this constructor takes the id first and the captured values
   * after it.
   */
  public ChatScreenActionFunction(int id, Object primary, Object secondary) {
    this.id = id;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          Context context = (Context) this.secondary;
          AiAction action = (AiAction) p;
          return ChatScreenKt.onActionSelected((ChatScreenViewModel) this.primary, context, action);
      // Every id except 0 takes this branch.
      default:
          // Here both captured values are o0_2, so swapping them at construction passes every cast
          // and silently reverses the arguments onPhoneInput receives.
          o0_2 state = (o0_2) this.secondary;
          String text = (String) p;
          return UniversityRequestFormKt.onPhoneInput((o0_2) this.primary, state, text);
    }
  }
}
