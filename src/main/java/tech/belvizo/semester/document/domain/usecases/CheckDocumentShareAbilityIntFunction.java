/*
 * Casts the single Object argument to Integer and forwards it to pageLabel, returning that call's
 * result unchanged.
 */
package tech.belvizo.semester.document.domain.usecases;

import Yc.l_2;

public final class CheckDocumentShareAbilityIntFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return CheckDocumentShareAbilityUseCase$invoke$2$1.pageLabel((Integer) value);
    }
}
