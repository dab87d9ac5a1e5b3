/*
 * Each invoke() returns the result of previewAction, with no captured state.
 */
package tech.belvizo.semester.course.ui.components;

public final class NotesHeaderPreviewProvider implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$NotesHeaderKt$1.previewAction();
    }
}
