/*
 * Captures a scope, a Context, a LocalDocument, a state and a dismiss callback; each no-argument
 * invoke passes all five to launchDeleteFile and returns its result.
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.a_2;

import android.content.Context;

import se.J_2;

import tech.belvizo.semester.document.data.LocalDocument;

import xe.f_2;

public final class LocalDocumentOptionsSheetSupplier implements a_2 {
    public final J_2 scope;
    public final Context context;
    public final LocalDocument document;
    public final e.m_2 state;
    public final a_2 onDismiss;

    public LocalDocumentOptionsSheetSupplier(f_2 scope, Context context, LocalDocument localDocument, e.m_2 state, a_2 onDismiss) {
        this.scope = scope;
        this.context = context;
        this.document = localDocument;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        LocalDocument localDocument = this.document;
        // The cast back to f_2 always succeeds, because the final scope field is only ever set
        // from the constructor's f_2 argument.
        return LocalDocumentOptionsBottomSheetKt$LocalDocumentOptionsBottomSheet$1.launchDeleteFile((f_2) this.scope, this.context, localDocument, this.state, this.onDismiss);
    }
}
