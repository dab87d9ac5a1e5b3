/*
 * Casts the argument to j0.B_2 and returns previewListContent's result for it.
 */
package tech.belvizo.semester.course.ui.components;

public final class NotesHeaderStateMapper implements Yc.l_2 {
    @Override
    public final Object invoke(Object arg) {
        return ComposableSingletons$NotesHeaderKt$2.previewListContent((j0.B_2) arg);
    }
}
