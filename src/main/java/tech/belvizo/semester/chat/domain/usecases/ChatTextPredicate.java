/*
 * Adapts a ChatTextDispatchFunction to java.util.function.Predicate by handing it and each tested
 * element to ChatDataManager.invokeUpdateSessionPredicate.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import java.util.function.Predicate;

// Wrapper class for a Predicate lambda
public final class ChatTextPredicate implements Predicate {
  public final l_2 predicate;

  public ChatTextPredicate(ChatTextDispatchFunction predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object p) {
    // This cast back cannot fail, because the constructor accepts only a ChatTextDispatchFunction.
    return ChatDataManager.invokeUpdateSessionPredicate((ChatTextDispatchFunction) this.predicate, p);
  }
}
