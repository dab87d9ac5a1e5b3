/*
 * Runs a no-argument action chosen by kind. Kind 0 calls AppScreenEventsKt.launchEventAction with
 * the captured f_2 and the Context in extra. Any other kind calls
 * EmailVerificationKt.logOutToSignIn with an EmailVerificationUseCase and an i4.l_2.
 */
package tech.belvizo.semester.app.ui.events;

import android.content.Context;

import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase;
import tech.belvizo.semester.profile.ui.EmailVerificationKt;

import xe.f_2;

public final class AppEventThunk implements Yc.a_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final Object captured;
    public final Object extra;

    public AppEventThunk(int kind, Object captured, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.extra;
                f_2 scope = (f_2) this.captured;
                return AppScreenEventsKt.launchEventAction(scope, context);
            default:
                // Both objects are cast only here, so a pairing that does not match the kind
                // throws ClassCastException when invoked, not when built.
                return EmailVerificationKt.logOutToSignIn((EmailVerificationUseCase) this.captured, (i4.l_2) this.extra);
        }
    }
}
