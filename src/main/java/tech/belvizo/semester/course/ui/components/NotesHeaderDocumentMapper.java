/*
 * Passes a LocalDocument argument to previewDocumentAction and returns its result; other argument
 * types throw ClassCastException.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.document.data.LocalDocument;

public final class NotesHeaderDocumentMapper implements Yc.l_2 {
    @Override
    public final Object invoke(Object arg) {
        return ComposableSingletons$NotesHeaderKt$1.previewDocumentAction((LocalDocument) arg);
    }
}
