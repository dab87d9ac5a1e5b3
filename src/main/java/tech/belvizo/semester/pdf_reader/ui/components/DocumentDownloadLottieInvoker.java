/*
 * Stateless no-argument callback that returns whatever emptyAction yields, on every call.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.a_2;

public final class DocumentDownloadLottieInvoker implements a_2 {
    @Override // Yc.a_2
    public final Object invoke() {
        return DocumentDownloadDialogLottieKt$DocumentDownloadDialogLottie$4.emptyAction();
    }
}
