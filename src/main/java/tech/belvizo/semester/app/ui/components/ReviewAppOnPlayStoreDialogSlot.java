/*
 * Delegates invoke() to ComposableSingletons$ReviewAppOnPlayStoreDialogKt$6.emptyRatingAction()
 * and returns its result, holding no state.
 */
package tech.belvizo.semester.app.ui.components;

public final class ReviewAppOnPlayStoreDialogSlot implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ReviewAppOnPlayStoreDialogKt$6.emptyRatingAction();
    }
}
