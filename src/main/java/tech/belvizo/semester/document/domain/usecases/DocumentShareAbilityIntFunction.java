/*
 * Forwards the argument, cast to Integer, to formatPageTitle and returns that call's result as is.
 */
package tech.belvizo.semester.document.domain.usecases;

import Yc.l_2;

public final class DocumentShareAbilityIntFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return DocumentShareAbilityUseCase$invoke$2$1.formatPageTitle((Integer) value);
    }
}
