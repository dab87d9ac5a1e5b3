/*
 * Adapts a ChatDataDispatchFunction to java.util.function.Predicate by handing it and each tested
 * element to ChatDataManager.invokeDeleteMessagePredicate.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import java.util.function.Predicate;

// Wrapper class for a Predicate lambda
public final class ChatDataPredicate implements Predicate {
  public final l_2 predicate;

  public ChatDataPredicate(ChatDataDispatchFunction predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object p) {
    // This cast back cannot fail, because the constructor accepts only a ChatDataDispatchFunction.
    return ChatDataManager.invokeDeleteMessagePredicate((ChatDataDispatchFunction) this.predicate, p);
  }
}
