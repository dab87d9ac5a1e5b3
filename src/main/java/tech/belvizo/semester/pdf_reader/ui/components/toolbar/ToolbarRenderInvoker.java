/*
 * Captures an f_2 scope, a state holder, a Context, an m_2 launcher and an l_2 controller so that
 * a no-argument invoke can call PdfScreenToolBarKt.openReaderFile. Two fields are stored under
 * wider types (J_2 and p1) and cast back to f_2 and o0_2 before the call.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.o0_2;
import H0.p1;

import android.content.Context;

import e.m_2;

import se.J_2;

import i4.l_2;

import xe.f_2;

import Yc.a_2;

public final class ToolbarRenderInvoker implements a_2 {

    public final J_2 scope;

    public final p1 state;

    public final Context context;

    public final m_2 launcher;

    public final l_2 controller;

    public ToolbarRenderInvoker(f_2 scope, o0_2 state, Context context, m_2 launcher, l_2 controller) {
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.launcher = launcher;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return PdfScreenToolBarKt.openReaderFile((f_2) this.scope, (o0_2) this.state, this.context, this.launcher, this.controller);
    }
}
