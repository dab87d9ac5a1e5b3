/*
 * Holds three untyped objects and a selector as a no-argument function that either calls the PDF
 * screen's launchReaderAction or calls submitProblemsAction from the onboarding components.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.a_2;

import android.content.Context;

import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskProblemsEncounteredWhenReadingKt;

import xe.f_2;

import i4.l_2;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfScreenBuilderLambda implements a_2 {
    public final Object receiver;
    public final Object value;

    public final Object target;

    public final int kind;

    public PdfScreenBuilderLambda(Object receiver, Object value, Object target, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads receiver, value and target as f_2, VerticalPdfReaderState and i4.l_2; other
        // kinds read them as Context, String and NewUserOnBoardingViewModel, so each slot carries
        // unrelated types depending on kind.
        switch (this.kind) {
            case 0:
                return PdfScreenKt.launchReaderAction(
                        (f_2) receiver ,
                        (VerticalPdfReaderState) value,
                        (l_2) target);
            default:
                return AskProblemsEncounteredWhenReadingKt.submitProblemsAction((Context)this.receiver, (String)this.value, (NewUserOnBoardingViewModel)this.target);
        }
    }
}
