/*
 * Casts the argument to ShowUiLocalDocumentsList and passes it to showSearch, returning that
 * call's result.
 */
package tech.belvizo.semester.document.ui.local;

import Yc.l_2;

public final class LocalDocumentsListShowSearchFunction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return LocalDocumentsPageKt$LocalPdfDocumentsPage$2$1.showSearch((LocalDocumentsListUiState.ShowUiLocalDocumentsList) value);
    }
}
