/*
 * One-argument callback that casts its argument to String and returns whatever ignoreValue returns
 * for it.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

public final class SelectTextFieldTextLambda implements l_2 {
    @Override
    public final Object invoke(Object p1) {
        return SelectFieldKt$SelectTextField$4.ignoreValue((String) p1);
    }
}
