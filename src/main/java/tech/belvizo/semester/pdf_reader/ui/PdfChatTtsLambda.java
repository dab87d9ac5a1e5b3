/*
 * Holds three untyped objects and a selector, and on each no-argument invoke passes them to either
 * a PDF screen context action or a TTS model selection. The role of each slot depends on kind:
 * fields is a Context in one branch and a ChatUiManager in the other.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.o0_2;

import Yc.a_2;

import android.content.Context;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.tts.domain.models.TtsModel;
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUiKt;

import xe.f_2;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfChatTtsLambda implements a_2 {
    public final Object receiver;
    public final Object fields;
    public final Object target;
    public final int kind;

    public PdfChatTtsLambda(Object receiver, Object fields, Object target, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.fields = fields;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes target first, then receiver, then fields, so the call does not
                // follow field order.
                return PdfScreenKt.viewModelContextAction(
                        (o0_2) target, (PdfScreenViewModel)
                                receiver,
                        (Context)fields
                );
            default:
                return ChatConfigTtsModelSelectionUiKt.selectTtsModel(
                        (f_2)
                                receiver    , (ChatUiManager)fields,
                        (TtsModel)target
                );
        }
    }
}
