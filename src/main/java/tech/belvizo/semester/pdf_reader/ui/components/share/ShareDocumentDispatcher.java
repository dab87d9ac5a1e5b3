/*
 * Bundles three unrelated no-argument actions behind one a_2, chosen by variant. Variant 0 shares
 * a Uri with a Context through ChooseDocumentShareDestinationKt.shareDocument. Variant 1 calls
 * runFeedbackEventAction, and any other value calls onProfileInfoHeaderClick with a User and an
 * l_2. Because first and second are stored as Object, a mismatch with the chosen variant shows up
 * only as a ClassCastException when invoke runs.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import E0.r4_2;

import android.content.Context;
import android.net.Uri;

import i4.l_2;

import se.J_2;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;
import tech.belvizo.semester.profile.ui.components.ProfileInfoHeaderKt;

import xe.f_2;

import Yc.a_2;

public final class ShareDocumentDispatcher implements a_2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public ShareDocumentDispatcher(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                return ChooseDocumentShareDestinationKt.shareDocument((Context) first, (Uri) second);
            case 1:
                // first is cast to J_2 and then to f_2, so for variant 1 it must actually be an
                // f_2 instance.
                return PresentationFeedbackEventKt.runFeedbackEventAction((f_2) ((J_2) first), (r4_2) second);
            default:
                return ProfileInfoHeaderKt.onProfileInfoHeaderClick((User) first, (l_2) second);
        }
    }
}
