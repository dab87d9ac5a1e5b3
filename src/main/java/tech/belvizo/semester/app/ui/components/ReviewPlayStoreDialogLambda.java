/*
 * No-argument callback with no captured state whose invoke always returns the result of the
 * dialog's empty dismiss action.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.a_2;

public final class ReviewPlayStoreDialogLambda implements a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ReviewAppOnPlayStoreDialogKt$6.emptyDismissAction();
    }
}
