/*
 * Casts the argument to B_2 and passes it to populateItemList, returning that call's result.
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.l_2;

import j0.B_2;

public final class LocalDocumentItemModifierFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        B_2 it = (B_2) value;
        return LocalDocumentItemLayoutKt.populateItemList(it);
    }
}
