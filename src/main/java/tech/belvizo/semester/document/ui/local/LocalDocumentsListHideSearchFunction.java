/*
 * Casts the argument to ShowUiLocalDocumentsList and passes it to hideSearch, returning that
 * call's result.
 */
package tech.belvizo.semester.document.ui.local;

import Yc.l_2;

public final class LocalDocumentsListHideSearchFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LocalDocumentsPageKt$LocalPdfDocumentsPage$2$1.hideSearch((LocalDocumentsListUiState.ShowUiLocalDocumentsList) value);
    }
}
