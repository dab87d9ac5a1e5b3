/*
 * Returns ComposableSingletons$ToolBarKt$2.emptyNavigateBackAction() on every invoke(), holding no
 * state.
 */
package tech.belvizo.semester.app.ui.components;

public final class ToolBarSlot implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ToolBarKt$2.emptyNavigateBackAction();
    }
}
