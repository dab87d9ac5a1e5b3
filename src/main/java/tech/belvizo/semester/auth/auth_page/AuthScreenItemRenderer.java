/*
 * Routes a two-argument call to one of three recompose functions, for the registration page, a
 * cloud document item or MakeSemesterDefaultReader. Each receives the stored value, the composer
 * and the unboxed integer.
 */
package tech.belvizo.semester.auth.auth_page;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.document.ui.cloud.components.CloudDocumentItemUiKt;
import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;

// Dispatches a (composer, flags) call to one of several restart lambdas selected by index.
public final class AuthScreenItemRenderer implements p_2 {
    public final int index;
    public final int value;

    /**
     * Value comes first and index second, so AuthScreenItemRenderer(5, 1) stores value 5 and
     * dispatches to the cloud document item.
     */
    public AuthScreenItemRenderer(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int index = this.index;
        j_2 composer = (j_2) o;
        int intValue = (Integer) o2;
        switch (index) {
            case 0:
                return RegistrationPageKt.recomposeRegistrationPage(this.value, composer, intValue);
            case 1:
                return CloudDocumentItemUiKt.recomposeCloudDocumentItem(this.value, composer, intValue);
            // Any index besides 0 and 1 goes here.
            default:
                return MakeSemesterDefaultReaderKt.recomposeMakeSemesterDefaultReader(this.value, composer, intValue);
        }
    }
}
