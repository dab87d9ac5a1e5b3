/*
 * Returns the result of one of three parameterless action functions from the shape, paywall or
 * default-reader code, chosen by the stored index.
 */
package tech.belvizo.semester.app.ui.theme;

import tech.belvizo.semester.monetization.ui.PayWallLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;

// Dispatches to one of several no-argument lambda bodies selected by index.
public final class ThemeDefaultsSupplier implements Yc.a_2 {
    public final int index;

    public ThemeDefaultsSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ShapeKt.shapeAction();
            case 1:
                return PayWallLayoutKt.payWallAction();
            // Every index besides 0 and 1 ends up here.
            default:
                return MakeSemesterDefaultReaderKt.defaultReaderAction();
        }
    }
}
