/*
 * Wraps a Context and two a_2 actions so that a later g.a_2 result can be handed, together with
 * them, to handleDeleteResult.
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.a_2;
import Yc.l_2;

import android.content.Context;

public final class LocalDocumentOptionsSheetFunction implements l_2 {
    public final Context context;
    public final a_2 onFirstAction;
    public final a_2 onSecondAction;

    /**
     * The second action comes before the first in the parameter list; callers must keep that
     * order, because handleDeleteResult takes onSecondAction as its first argument.
     */
    public LocalDocumentOptionsSheetFunction(Context context, a_2 secondAction, a_2 firstAction) {
        this.onSecondAction = secondAction;
        this.context = context;
        this.onFirstAction = firstAction;
    }

    @Override
    public final Object invoke(Object value) {
        a_2 firstAction = this.onFirstAction;
        Context context = this.context;
        g.a_2 result = (g.a_2) value;
        return LocalDocumentOptionsBottomSheetKt$LocalDocumentOptionsBottomSheet$1.handleDeleteResult(this.onSecondAction, context, firstAction, result);
    }
}
