/*
 * Casts the incoming state to ErrorShareDocumentViewModelState and returns
 * ShareDocumentViewModel$shareDocument$1.mapShareErrorState for it.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import Yc.l_2;

public final class ShareDocumentErrorMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ShareDocumentViewModel$shareDocument$1.mapShareErrorState((ShareDocumentViewModelState.Companion.ErrorShareDocumentViewModelState) state);
    }
}
