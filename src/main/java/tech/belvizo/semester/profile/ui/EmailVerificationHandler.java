/*
 * Captures a coroutine scope, two state holders, a result callback and the email verification use
 * case. On each two-argument invoke, it casts both arguments to String and passes them, after the
 * captured values, to EmailVerificationKt.submitEmailChange$lambda$3, returning its result.
 */
package tech.belvizo.semester.profile.ui;

import H0.l0_2;
import H0.o0_2;

import Yc.p_2;

import se.J_2;

import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase;

import xe.f_2;

public final class EmailVerificationHandler implements p_2 {

    public final l0_2 onResult;

    public final J_2 scope;

    public final o0_2 firstState;

    public final o0_2 secondState;

    public final EmailVerificationUseCase emailVerificationUseCase;

    /**
     * The scope parameter is typed f_2 but stored in a J_2 field, so f_2 must be assignable to
     * J_2.
     */
    public EmailVerificationHandler(f_2 scope, o0_2 firstState, o0_2 secondState, l0_2 onResult, EmailVerificationUseCase emailVerificationUseCase) {
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onResult = onResult;
        this.emailVerificationUseCase = emailVerificationUseCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return EmailVerificationKt.submitEmailChange$lambda$3(this.scope, this.firstState, this.secondState, this.onResult, this.emailVerificationUseCase, (String) obj, (String) obj2);
    }
}
