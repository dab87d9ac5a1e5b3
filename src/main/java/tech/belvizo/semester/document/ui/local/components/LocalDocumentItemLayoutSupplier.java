/*
 * Takes no input and returns the result of emptyCallback on every invoke.
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.a_2;

public final class LocalDocumentItemLayoutSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$LocalDocumentItemLayoutKt$2.emptyCallback();
    }
}
