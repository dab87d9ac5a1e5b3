/*
 * Forwards its argument, cast to String, to passThroughCharSequence; a non-String argument throws
 * ClassCastException.
 */
package tech.belvizo.semester.games.domain.usecases;

import kotlin.jvm.functions.Function1;

public final class RandomizedPageContentFunction implements Function1 {
    @Override
    public final Object invoke(Object text) {
        return GenerateGameQuestionsUseCase$getRandomizedPageContents2$2.passThroughCharSequence((String) text);
    }
}
