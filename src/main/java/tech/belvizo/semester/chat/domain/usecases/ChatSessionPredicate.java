/*
 * Adapts a ChatSessionDispatchFunction to java.util.function.Predicate by passing it and each
 * tested element to ChatDataManager.invokeDeleteSessionPredicate.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import java.util.function.Predicate;

// Wrapper class for a Predicate lambda
public final class ChatSessionPredicate implements Predicate {
  public final l_2 predicate;

  public ChatSessionPredicate(ChatSessionDispatchFunction predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object p) {
    // This cast back cannot fail, because the constructor stores only a
    // ChatSessionDispatchFunction.
    return ChatDataManager.invokeDeleteSessionPredicate((ChatSessionDispatchFunction) this.predicate, p);
  }
}
