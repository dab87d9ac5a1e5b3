/*
 * Casts its one argument to Integer and returns professionIndex of it. A non-Integer argument
 * throws ClassCastException.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import Yc.l_2;

public final class ProfessionIndexLambda implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return AskForProfessionKt$AskForProfession$1$2$1$3.professionIndex((Integer) obj);
    }
}
