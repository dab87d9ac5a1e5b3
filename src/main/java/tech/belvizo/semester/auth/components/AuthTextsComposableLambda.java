/*
 * Holds the same enabled flag, six labels, six callbacks and view model as the button lambda, plus
 * two captured flag integers. When invoked with a composer and a changed value, it forwards
 * everything to ButtonsAndTextsKt.invokeSubmitButton and returns its result. Unlike
 * AuthButtonsClickLambda, the labels come first as a group and then the callbacks, in both fields
 * and constructor.
 */
package tech.belvizo.semester.auth.components;

import H0.Composer;

import Yc.Function1;
import Yc.Function2;

import tech.belvizo.semester.auth.auth_page.AuthViewModel;

public final class AuthTextsComposableLambda implements Function2 {
    public final boolean enabled;
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;
    public final String label5;
    public final String label6;
    public final Function1 onClick1;
    public final Function1 onClick2;
    public final Function1 onClick3;
    public final Function1 onClick4;
    public final Function1 onClick5;
    public final Function1 onClick6;
    public final AuthViewModel viewModel;
    /**
     * Both captured integers are passed unchanged alongside the changed value supplied at invoke
     * time, so the callee receives three flag values in total.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public AuthTextsComposableLambda(boolean enabled, String label1, String label2, String label3, String label4, String label5, String label6, Function1 onClick1, Function1 onClick2, Function1 onClick3, Function1 onClick4, Function1 onClick5, Function1 onClick6, AuthViewModel viewModel, int changedFlags, int changedFlags1) {
        this.enabled = enabled;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.onClick1 = onClick1;
        this.onClick2 = onClick2;
        this.onClick3 = onClick3;
        this.onClick4 = onClick4;
        this.onClick5 = onClick5;
        this.onClick6 = onClick6;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing fails with a NullPointerException if changedArg is null, and the cast fails
        // with ClassCastException if it is not an Integer.
        int $changed = (Integer) changedArg;
        // Positional arguments must stay in the callee's parameter order. Several neighbours share
        // a type, so a swapped label or callback would still compile.
        return ButtonsAndTextsKt.invokeSubmitButton(enabled, label1, label2, label3, label4, label5, label6, onClick1, onClick2, onClick3, onClick4, onClick5, this.onClick6, viewModel, changedFlags, changedFlags1, composer, $changed);
    }
}
