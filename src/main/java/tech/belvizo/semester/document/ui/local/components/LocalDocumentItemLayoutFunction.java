/*
 * Casts the argument to LocalDocument and passes it to emptyDocumentCallback, returning whatever
 * that callback yields.
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.l_2;

import tech.belvizo.semester.document.data.LocalDocument;

public final class LocalDocumentItemLayoutFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$LocalDocumentItemLayoutKt$2.emptyDocumentCallback((LocalDocument) value);
    }
}
