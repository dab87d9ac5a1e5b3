/*
 * Holds an enabled flag, six label and callback pairs and an AuthViewModel, and on a no-argument
 * invoke hands all fourteen values to ButtonsAndTextsKt.validateAndSubmit and returns its result.
 * Nothing is computed here; the object only delays that call until a caller runs it, such as a
 * click handler.
 */
package tech.belvizo.semester.auth.components;

import Yc.Function0;
import Yc.Function1;

import tech.belvizo.semester.auth.auth_page.AuthViewModel;

public final class AuthButtonsClickLambda implements Function0 {
    public final boolean enabled;
    public final String label1;
    public final Function1 onClick1;
    public final String label2;
    public final Function1 onClick2;
    public final String label3;
    public final Function1 onClick3;
    public final String label4;
    public final Function1 onClick4;
    public final String label5;
    public final Function1 onClick5;
    public final String label6;
    public final Function1 onClick6;
    public final AuthViewModel viewModel;

    /**
     * Values are stored as given and never reassigned, so every invoke of one instance passes the
     * same references. A replaced callback needs a new instance.
     */
    public AuthButtonsClickLambda(boolean enabled, String label1, Function1 onClick1, String label2, Function1 onClick2, String label3, Function1 onClick3, String label4, Function1 onClick4, String label5, Function1 onClick5, String label6, Function1 onClick6, AuthViewModel viewModel) {
        this.enabled = enabled;
        this.label1 = label1;
        this.onClick1 = onClick1;
        this.label2 = label2;
        this.onClick2 = onClick2;
        this.label3 = label3;
        this.onClick3 = onClick3;
        this.label4 = label4;
        this.onClick4 = onClick4;
        this.label5 = label5;
        this.onClick5 = onClick5;
        this.label6 = label6;
        this.onClick6 = onClick6;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The argument order interleaves each label with its callback, matching the constructor
        // and not the grouped layout used by AuthTextsComposableLambda.
        return ButtonsAndTextsKt.validateAndSubmit(enabled, label1, onClick1, label2, onClick2, label3, onClick3, label4, onClick4, label5, onClick5, label6, onClick6, viewModel);
    }
}
