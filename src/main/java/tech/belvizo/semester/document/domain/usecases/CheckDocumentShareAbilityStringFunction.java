/*
 * Casts the single Object argument to String and forwards it to asCharSequence, returning whatever
 * that call produces.
 */
package tech.belvizo.semester.document.domain.usecases;

import Yc.l_2;

public final class CheckDocumentShareAbilityStringFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return CheckDocumentShareAbilityUseCase$invoke$2$1.asCharSequence((String) value);
    }
}
