/*
 * Casts the incoming state to AwaitingShareDocumentViewModelState and returns
 * ShareDocumentViewModel$shareDocument$1.convertAwaitingState for it; any other state type makes
 * the cast throw.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import Yc.l_2;

public final class ShareDocumentAwaitingConverter implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ShareDocumentViewModel$shareDocument$1.convertAwaitingState((ShareDocumentViewModelState.Companion.AwaitingShareDocumentViewModelState) state);
    }
}
