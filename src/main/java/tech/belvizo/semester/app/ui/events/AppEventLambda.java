/*
 * Picks one of two one-argument handlers by kind. Kind 0 casts the argument to N5.k and passes it
 * to AppScreenEventsKt.handleEvent with the captured AppViewModel and the Context held in extra.
 * Any other kind casts the argument to q1.u_2 and passes it to
 * CloudDocumentItemUiKt.onTitleSizeChanged with a b_2 and an o0_2.
 */
package tech.belvizo.semester.app.ui.events;

import H0.o0_2;

import P1.b_2;

import android.content.Context;

import tech.belvizo.semester.app.ui.AppViewModel;
import tech.belvizo.semester.document.ui.cloud.components.CloudDocumentItemUiKt;

public final class AppEventLambda implements Yc.l_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    /**
     * Cast at invoke time: an AppViewModel for kind 0 and a b_2 for every other kind.
     */
    public final Object captured;
    public final Object extra;

    /**
     * Nothing is checked here, so a captured or extra object that does not fit the kind only fails
     * later, with a ClassCastException inside invoke.
     */
    public AppEventLambda(int kind, Object captured, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.extra;
                AppViewModel vm = (AppViewModel) this.captured;
                N5.k state = (N5.k) argument;
                return AppScreenEventsKt.handleEvent(vm, context, state);
            default:
                o0_2 titleMaxWidth$delegate = (o0_2) this.extra;
                b_2 isBottomSheetVisible = (b_2) this.captured;
                q1.u_2 size = (q1.u_2) argument;
                return CloudDocumentItemUiKt.onTitleSizeChanged(isBottomSheetVisible, titleMaxWidth$delegate, size);
        }
    }
}
