/*
 * Runs one of four no-argument actions chosen by the stored index, each given two captured
 * objects: launching a permission request, showing the PDF UI and an ad, handling a denied
 * notification permission, or recording a chosen education level. The objects are stored untyped
 * and cast per case.
 */
package tech.belvizo.semester.app.ui.permissions;

import H0.o0_2;

import android.content.Context;

import e.m_2;

import tech.belvizo.semester.core.data.models.EducationLevel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.SelectDocumentTypeLayoutKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForEducationLevelKt;

public final class PermissionContentSupplier implements Yc.a_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;
    public final Object firstArg;
    public final Object secondArg;

    public PermissionContentSupplier(int switchIndex, Object firstArg, Object secondArg) {
        this.switchIndex = switchIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // The argument order differs by case: case 0 expects an e.m_2 then a String, while case 2
        // expects a Context first. Any index outside 0 to 2 goes to the education level call.
        switch (this.switchIndex) {
            case 0:
                return PermissionRequestUIsKt.launchPermissionRequest((m_2) this.firstArg, (String) this.secondArg);
            case 1:
                return PdfChatLayoutKt.showUiAndAd((PdfScreenViewModel) this.firstArg, (Context) this.secondArg);
            case 2:
                return SelectDocumentTypeLayoutKt.onNotificationPermissionDenied((Context) this.firstArg, (o0_2) this.secondArg);
            default:
                return AskForEducationLevelKt.onEducationLevelSelected((NewUserOnBoardingViewModel) this.firstArg, (EducationLevel) this.secondArg);
        }
    }
}
