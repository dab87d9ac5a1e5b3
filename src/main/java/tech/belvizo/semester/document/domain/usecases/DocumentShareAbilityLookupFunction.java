/*
 * Forwards the argument, cast to Integer, to formatPageLabel; an argument of any other type fails
 * the cast with ClassCastException.
 */
package tech.belvizo.semester.document.domain.usecases;

import Yc.l_2;

public final class DocumentShareAbilityLookupFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return DocumentShareAbilityUseCase$invoke$2$1.formatPageLabel((Integer) value);
    }
}
