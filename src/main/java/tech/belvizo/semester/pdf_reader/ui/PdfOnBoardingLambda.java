/*
 * Holds a Q_2 receiver, an int and a selector, and on each two-argument invoke forwards them with
 * the arguments to either the PDF screen onboarding content or the feature showcase content.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.j_2;

import U2.Q_2;

import Yc.p_2;

import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.FeatureShowCaseUIKt;

// Runs one of two composable lambda bodies, chosen by kind.
public final class PdfOnBoardingLambda implements p_2 {
    /**
     * Declared as Q_2 but cast to PdfScreenViewModel for kind 0 and to NewUserOnBoardingViewModel
     * otherwise, so the object passed in must be of the type its kind expects.
     */
    public final Q_2 receiver;
    public final int arg;
    public final int kind;

    public PdfOnBoardingLambda(Q_2 receiver, int arg, int kind) {
        this.receiver = receiver;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return PdfScreenOnBoardingKt.pdfScreenOnBoardingContent(
                        (PdfScreenViewModel)
                                receiver, arg, (j_2) p0,
                        (Integer) p1);
            default:
                return FeatureShowCaseUIKt.featureShowCaseContent((NewUserOnBoardingViewModel)
                        receiver, arg, (j_2) p0,
                        (Integer) p1);
        }
    }
}
