/*
 * Renders either the document info layout (kind 0) or the onboarding gradient pager (any other
 * kind). It carries three untyped payloads plus two int values, flags and defaults. The payloads
 * are cast per kind and passed in stored order, followed by flags, defaults and the two call
 * arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.a_2;
import androidx.compose.ui.e_2;

import java.util.List;

import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.document.data.models.CloudDocument;
import tech.belvizo.semester.profile.ui.onboarding.OnBoarding;
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingGradientPagerKt;

public final class DocumentOrOnBoardingPagerRenderer implements Yc.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int defaults;

    /**
     * Constructor parameters are (first, second, third, flags, defaults, kind); kind comes last.
     */
    public DocumentOrOnBoardingPagerRenderer(Object obj, Object obj2, Object obj3, int flags, int defaults, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects first to be a CloudDocument, second a LocalDocument and third a
                // List. The second call argument is passed as an Integer without unboxing here.
                return DocumentInfoBottomSheetKt.recomposeDocumentInfoLayout((CloudDocument) this.first, (LocalDocument) this.second, (List) this.third, this.flags, this.defaults, (H0.j_2) obj, (Integer) obj2);
            default:
                // Other kinds expect an OnBoarding, an e_2 and an a_2; a mismatch throws
                // ClassCastException.
                return OnBoardingGradientPagerKt.updateGradientPager((OnBoarding) this.first, (e_2) this.second, (a_2) this.third, this.flags, this.defaults, (H0.j_2) obj, (Integer) obj2);
        }
    }
}
